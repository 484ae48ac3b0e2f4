/*
 * Parcelable holder of one send point's coordinates, which are kept as strings, so callers must
 * parse them before numeric use.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class HotSpotOrderListChild(
        val SEND_POINT_Y: String, //  纬度
        val SEND_POINT_X: String  //  经度
): PaperParcelable {
    companion object {
        /**
         * PaperParcel generates this creator from the constructor.
         */
        @JvmField val CREATOR:Parcelable.Creator<HotSpotOrderListChild> = PaperParcelHotSpotOrderListChild.CREATOR
    }
}
