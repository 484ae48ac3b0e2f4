/*
 * Holds one child order in which every field, amounts, coordinates, distances, times and states
 * included, is a nullable String; readers must handle null and convert numbers themselves, and the
 * class keeps no rule tying fields to one another. Being PaperParcelable, it can be written to and
 * rebuilt from a Parcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * The parcel adapter handles the constructor fields in declaration order, as
 * PaperParcelAddressInfo does for its class, so adding or reordering fields changes the parcel
 * layout.
 */
@PaperParcel
data class MyOrderInfoChildList(
        val ORDER_ID: String?,
        val ORDERTYPE: String?,
        val ORDER_NO: String?,
        val ORDER_SON_NO: String?,
        val ORDERLEVEL: String?,
        val SEND_USER: String?,
        val SEND_NAME: String?,
        val SEND_PHONE: String?,
        val SEND_ADDRESS: String?,
        val RECEIVE_NAME: String?,
        val RECEIVE_PHONE: String?,
        val RECEIVE_ADDRESS: String?,
        val GETDAY: String?,
        val GETTIME: String?,
        val GOODTYPE: String?,
        val TYPEVALUE: String?,
        val GOODINSURANCE: String?,
        val SEND_POINT_X: String?,
        val SEND_POINT_Y: String?,
        val RECEIVE_POINT_X: String?,
        val RECEIVE_POINT_Y: String?,
        val TOTAL_MONEY: String?,
        val SURPLUS_MONEY: String?,
        val TRANSPORT_TYPE: String?,
        val EARNEST: String?,
        val TOTAL_DISTANCE: String?,
        val TOTAL_TIME: String?,
        val COUPON_INFO: String?,
        val STATE: String?,
        val INVOICE: String?,
        val CREATE_TIME: String?,
        val LAST_MODIFY_ID: String?,
        val LAST_MODIFY_TIME: String?,
        val LIUSHUI: String?,
        val REMARK: String?,
        val PAY_TYPE: String?,
        val PAY_MONEY: String?,
        val DLSID: String?,
        val HAVE_GOODINSURANCE: String?,
        val ORDER_DISTRICT: String?,
        val ORDER_PROVINCE: String?,
        val CHANNEL: String?,
        val SPAY_MONEY: String?,
        val PARENT_ORDER_ID: String?,
        val WEIGHT: String?,
        val ADD_WEIGHT: String?,
        val CITY: String?,
        val WEATHER: String?
) : PaperParcelable {
    // @JvmField makes CREATOR a real static field, which is where Android looks for a Parcelable's
    // creator.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyOrderInfoChildList> = PaperParcelMyOrderInfoChildList.CREATOR
    }
}
