/*
 * Wraps a result string and one HotSpotOrderListDataBean, so parcelling this object also parcels
 * the nested bean.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class HotSpotOrderListInfo(val result: String, val pd: HotSpotOrderListDataBean) : PaperParcelable {
    companion object {
        /**
         * Uses the PaperParcel-generated creator, like the nested bean.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HotSpotOrderListInfo> = PaperParcelHotSpotOrderListInfo.creator
    }
}
