/*
 * Carries a boolean status, a message and a nested InterviewActionResultInfoDataBean, all
 * parcelled together through PaperParcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class InterviewActionResultInfo(val status: Boolean, val message: String,
                                     val data: InterviewActionResultInfoDataBean) : PaperParcelable {
    companion object {
        /**
         * The nested bean must itself be parcelable for this creator to rebuild it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InterviewActionResultInfo> = PaperParcelInterviewActionResultInfo.creator
    }
}
