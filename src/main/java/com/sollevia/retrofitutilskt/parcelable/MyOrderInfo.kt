/*
 * Parcelable envelope pairing a result string with an order payload; the generated
 * PaperParcelMyOrderInfo writes and reads both fields.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class MyOrderInfo(
    val result: String,
    val pd: MyOrderInfoDataBean
): PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyOrderInfo> =
            PaperParcelMyOrderInfo.CREATOR
    }
}
