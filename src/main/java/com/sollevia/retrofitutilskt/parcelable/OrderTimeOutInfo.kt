/*
 * Pairs a result string with an OrderTimeOutInfoDataBean payload, parceled together through the
 * generated PaperParcelOrderTimeOutInfo creator.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OrderTimeOutInfo(
    val result: String,
    val pd: OrderTimeOutInfoDataBean
) : PaperParcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderTimeOutInfo> = PaperParcelOrderTimeOutInfo.CREATOR
    }
}
