/*
 * Same shape as OrderTimeOutInfo, but its pd field holds an OrderTimeOutInfoDataBean2, so it
 * parcels through its own generated creator.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OrderTimeOutInfo2(
    val result: String,
    val pd: OrderTimeOutInfoDataBean2
) : PaperParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTimeOutInfo2> = PaperParcelOrderTimeOutInfo2.CREATOR
    }
}
