/*
 * Holds an order's info string, subject, order number and amount, all as strings, and lets Android
 * pass it between components as a Parcel through code that PaperParcel generates.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class AlipayOrderInfoDataBean(val orderInfo: String,
                                   /**
                                    * 商品描述
                                    */
                                   val SUBJECT: String,
                                   /**
                                    * 订单号
                                    */
                                   val ORDER_NO: String,
                                   /**
                                    * 实付余额
                                    */
                                   val TOTAL_AMOUNT: String) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlipayOrderInfoDataBean> = PaperParcelAlipayOrderInfoDataBean.CREATOR
    }
}
