/*
 * Wraps an interview-list response, made up of a success flag, a message and the data bean, as a
 * Parcelable whose creator PaperParcel generates.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class InterviewListInfo(val status: Boolean,
                             val message: String,
                             val data: InterviewListInfoDataBean) : PaperParcelable {
    companion object {
        @JvmField val CREATOR = PaperParcelInterviewListInfo.creator
    }
}
