/*
 * Carries a page of order results, with paging fields and its MyOrderInfoChild list, across
 * Android Parcels via PaperParcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class MyOrderInfoDataBean(
    val result: String,
    val startNo: Int,
    val pageSize: Int,
    val RATIO: Int,
    val PAGE: String,
    val POSTMAN_ID: String,
    val list: List<MyOrderInfoChild>,
    val DEVICE_ID: String
) : PaperParcelable {
    companion object {
        
        @JvmField
        val CREATOR: Parcelable.Creator<MyOrderInfoDataBean> = PaperParcelMyOrderInfoDataBean.CREATOR
    }


}
