/*
 * Parcelable line item of an order's charge details, linked to its order by ORDER_ID, with PRICE
 * kept as a String that callers must parse before any arithmetic.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class MyOrderInfoChildChargeDetail(
    val ORDERCHARGEDETAIL_ID: Int,
    val ORDER_ID: String,
    val CONTENT: String,
    val PRICE: String,
    val REMARK: String
): PaperParcelable {
    companion object {
        /**
         * Without a static CREATOR field, Parcel cannot rebuild this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MyOrderInfoChildChargeDetail> =
            PaperParcelMyOrderInfoChildChargeDetail.CREATOR
    }
}
