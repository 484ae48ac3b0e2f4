/*
 * Pairs a result string with the online exam's question data, the UserTestInfoOLDataBean held in
 * pd.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 获取用户线上考证时的题库信息
 */
@PaperParcel
data class UserTestInfoOL(
        val result: String,
        val pd: UserTestInfoOLDataBean
) : PaperParcelable {
    companion object {
        /**
         * Exposed as a static field so Parcel can find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserTestInfoOL> = PaperParcelUserTestInfoOL.CREATOR
    }
}
