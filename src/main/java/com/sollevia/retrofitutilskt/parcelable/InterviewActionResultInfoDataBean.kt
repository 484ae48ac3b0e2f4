/*
 * Wraps a single integer ErrorCode, the nested data of InterviewActionResultInfo, and exposes a
 * PaperParcel-generated creator so Android can parcel it.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class InterviewActionResultInfoDataBean(val ErrorCode: Int) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterviewActionResultInfoDataBean> = PaperParcelInterviewActionResultInfoDataBean.creator
    }
}
