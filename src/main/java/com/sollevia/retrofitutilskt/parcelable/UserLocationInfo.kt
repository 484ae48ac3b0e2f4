/*
 * Holds a user's point coordinates, district and creation time, all as strings, in one parcelable
 * data class.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 用户位置信息
 */
@PaperParcel
data class UserLocationInfo(
        var POINT_X: String,
        var POINT_Y: String,
        var DISTRICT: String,
        var CREATE_TIME: String
) : PaperParcelable {
	companion object {
        /**
         * JvmField makes CREATOR a real static field, which Android looks up by reflection when
         * reading a Parcelable back.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserLocationInfo> = PaperParcelUserLocationInfo.CREATOR
    }
}
