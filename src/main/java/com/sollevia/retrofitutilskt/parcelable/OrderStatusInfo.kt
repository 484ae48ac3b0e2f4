/*
 * Holds a result string and an OrderStatusInfoDataBean payload so both can travel together through
 * an Android Parcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OrderStatusInfo(
    val result: String,
    val pd: OrderStatusInfoDataBean
) : PaperParcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderStatusInfo> = PaperParcelOrderStatusInfo.CREATOR
    }
}
