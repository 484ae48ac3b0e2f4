/*
 * Holds an error code and a list of interview result entries, made Parcelable through
 * PaperParcel's generated creator, which is exposed as a static CREATOR.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class InterviewListInfoDataBean(val ErrorCode: Int,
                            val result: List<InterviewListInfoResultBean>) : PaperParcelable {
    companion object {
        @JvmField val CREATOR = PaperParcelInterviewListInfoDataBean.creator
    }
}
