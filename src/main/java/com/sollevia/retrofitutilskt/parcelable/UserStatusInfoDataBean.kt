/*
 * Carries nine string fields of user status as one parcelable value; REVIEW_EXAM and
 * MIN_PROMISE_MONEY are var so callers can change them later, the rest are fixed.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserStatusInfoDataBean(
        val WALLET: String,
        val ON_WORK: String,
        var REVIEW_EXAM: String,
        val PROMISE_MONEY: String,
        val REVIEW: String,
        val FROZEN: String,
        val DEVICE_ID: String,
        val REVIEW_VEHICLE: String,
        var MIN_PROMISE_MONEY: String
) : PaperParcelable {
	companion object {
        /**
         * Static CREATOR delegates to the class PaperParcel generates from the annotation.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserStatusInfoDataBean> = PaperParcelUserStatusInfoDataBean.CREATOR
    }
}
