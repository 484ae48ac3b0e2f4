/*
 * Wraps a status flag, a message and an InterviewDetailInfoDataBean payload in a Parcelable whose
 * parcel code PaperParcel generates.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class InterviewDetailInfo(val status:Boolean,
                               val message:String,
                               val data:InterviewDetailInfoDataBean): PaperParcelable {
    companion object {
        /**
         * JvmField makes CREATOR a static field, as Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = PaperParcelInterviewDetailInfo.creator
    }
}
