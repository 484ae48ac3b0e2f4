/*
 * Carries one order-list record, including a nullable product list, and makes it Parcelable
 * through PaperParcel's generated code.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OrderListInfoDataBean(
    var DISTRICT: String,
    var ORDERTYPE1: String,
    var CITY: String,
    var DLSID: String,
    var STATE: String,
    var RATIO:Double,
    var MODEL: String,
    var list: List<OrderListInfoDataBeanChildren>?,//产品清单
    var DEVICE_ID:String
    ) : PaperParcelable {
    companion object {
        @JvmField var CREATOR: Parcelable.Creator<OrderListInfoDataBean> = PaperParcelOrderListInfoDataBean.CREATOR

    }
}
