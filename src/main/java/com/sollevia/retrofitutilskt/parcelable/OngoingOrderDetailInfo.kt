/*
 * Holds the full detail of one order: nullable String fields plus three nested lists (SONLIST of
 * OrderChildrenList, orderDetailList of OngoingOrderDetailChild, orderChargeDetail of
 * OrderChargeDetailDataBean) and an optional OrderReward, all parcelled together. Any list or
 * REWARD may be null, so readers must handle that. The constructor checks GETTIME against null, so
 * a null there fails at construction instead of at the first read.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * All var: VipOrderDetailActivity refreshes it in place with BeanUtils.copyProperties. GETTIME is
 * non-null because callers use it directly (GETTIME.contains, TimeUtils.parseTime).
 */
@PaperParcel
data class OngoingOrderDetailInfo(
        var ORDER_ID: String?,
        var ORDERTYPE: String?,
        var ORDER_NO: String?,
        var ORDER_SON_COUNT: String?,
        var ORDERLEVEL: String?,
        var SEND_USER: String?,
        var SEND_NAME: String?,
        var SEND_PHONE: String?,
        var SEND_ADDRESS: String?,
        var RECEIVE_ADDRESS_DETAIL: String?,
        var RECEIVE_USER: String?,
        var RECEIVE_NAME: String?,
        var RECEIVE_PHONE: String?,
        var RECEIVE_ADDRESS: String?,
        var SEND_ADDRESS_DETAIL: String?,
        var GETDAY: String?,
        var GETTIME: String,
        var GOODTYPE: String?,
        var TYPEVALUE: String?,
        var GOODINSURANCE: String?,
        var SEND_POINT_X: String?,
        var SEND_POINT_Y: String?,
        var RECEIVE_POINT_X: String?,
        var RECEIVE_POINT_Y: String?,
        var TOTAL_MONEY: String?,
        var SURPLUS_MONEY: String?,
        var TRANSPORT_TYPE: String?,
        var EARNEST: String?,
        var TOTAL_DISTANCE: String?,
        var TOTAL_TIME: String?,
        var INTEGRAL_INFO: String?,
        var COUPON_MONEY: String?,
        var MEMBER_PREFERENCES: String?,
        var STATE: String?,
        var INVOICE: String?,
        var POSTMAN_ID: String?,
        var TAKE_PHONE: String?,
        var POSTMAN_NAME: String?,
        var CREATE_TIME: String?,
        var LAST_MODIFY_ID: String?,
        var LAST_MODIFY_TIME: String?,
        var LIUSHUI: String?,
        var REMARK: String?,
        var PAY_TYPE: String?,
        var PAY_MONEY: String?,
        var DLSID: String?,
        var HAVE_GOODINSURANCE: String?,
        var MARKUP: String?,
        var ORDER_DISTRICT: String?,
        var ORDER_PROVINCE: String?,
        var CHANNEL: String?,
        var SPAY_MONEY: String?,
        var PARENT_ORDER_ID: String?,
        var WEIGHT: String?,
        var ADD_WEIGHT: String?,
        var SONLIST: List<OrderChildrenList>?,
        var orderDetailList: List<OngoingOrderDetailChild>?,
        var orderChargeDetail: List<OrderChargeDetailDataBean>?,
        var REWARD: OrderReward?,
        var CITY: String?,
        var VIPIMG: String?,
        var AGENT_ID: String?,
        var WEATHER: String?,
        var ADDRESSBOOK_ID: String?,
        var GOODS_DESCRIPTION: String?
) : PaperParcelable {
    // Exposes the PaperParcel creator under the static CREATOR name Android reads when rebuilding
    // the order from a Parcel.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OngoingOrderDetailInfo> = PaperParcelOngoingOrderDetailInfo.CREATOR
    }
}
