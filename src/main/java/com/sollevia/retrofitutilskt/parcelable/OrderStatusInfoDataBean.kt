/*
 * Carries eight string fields of one order status record, parceled as the nested pd value inside
 * OrderStatusInfo.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OrderStatusInfoDataBean(
    val ORDER_ID: String,
    val STATE: String,
    val ORDERDETAIL_ID: String,
    val YOUDIYUAN: String,
    val REMARK: String,
    val HANDLE_TIME: String,
    val MONEY: String,
    val defaults: String
) : PaperParcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderStatusInfoDataBean> = PaperParcelOrderStatusInfoDataBean.CREATOR
    }
}
