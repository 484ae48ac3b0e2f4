/*
 * Bundles a result string with the nested pd, pd4addr and order objects into one Parcelable that
 * travels as a single parcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class SonOrderDetailInfo(
    val result: String,
    val pd: SonOrderDetailInfoDataBean,
    val pd4addr: Pd4addr,
    val order: Order
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SonOrderDetailInfo> = PaperParcelSonOrderDetailInfo.CREATOR
    }
}
