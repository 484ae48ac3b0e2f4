/*
 * Carries one order-detail record across Android Parcels, with PaperParcel doing the writing and
 * reading.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class MyOrderInfoChildDetail(
    val ORDERDETAIL_ID: String,
    val ORDER_ID: String,
    val YOUDIYUAN: String?,
    val HANDLE_TIME: String,
    val STATE: String,
    val REMARK: String?,
    val IMG1: String?,
    val IMG2: String?,
    val IMG3: String?,
    val RECEIVE_CODE: String?

) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyOrderInfoChildDetail> = PaperParcelMyOrderInfoChildDetail.CREATOR
    }


}
