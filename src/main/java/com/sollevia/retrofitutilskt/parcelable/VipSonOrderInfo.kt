/*
 * Serves as a mutable holder for one child order: every property starts null and INDEX starts at
 * 0, and nothing is checked or derived, so any property not set is still null when the order is
 * read.
 */
package com.sollevia.retrofitutilskt.parcelable

/**
 * A child order filled in field by field before submitSonOrder. The 42 strings are its
 * parameters in the same order; INDEX is the child's position under the parent order.
 */
class VipSonOrderInfo {
    var ORDER_ID: String? = null
    var ORDERTYPE: String? = null
    var ORDER_NO: String? = null
    var detailJSON: String? = null
    var ORDERLEVEL: String? = null
    var MEMBER_ID: String? = null
    var RECEIVE_NAME: String? = null
    var RECEIVE_PHONE: String? = null
    var RECEIVE_ADDRESS: String? = null
    /**
     * startAddress and startAddressDetail sit beside SEND_ADDRESS with no link between them; each
     * must be set on its own.
     */
    var startAddress: String? = null
    var startAddressDetail: String? = null
    var goodsTypeId: String? = null
    var GETTIME: String? = null
    var GOODTYPE: String? = null
    var TYPEVALUE: String? = null
    var GOODINSURANCE: String? = null
    var SEND_POINT_X: String? = null
    var SEND_POINT_Y: String? = null
    var RECEIVE_POINT_X: String? = null
    var RECEIVE_POINT_Y: String? = null
    /**
     * Amounts such as TOTAL_MONEY are text here; whoever fills them chooses the number format.
     */
    var TOTAL_MONEY: String? = null
    var PARENT_ORDER_ID: String? = null
    var ORDER_SON_NO: String? = null
    var TOTAL_DISTANCE: String? = null
    var TOTAL_TIME: String? = null
    var INTEGRAL_USED: String? = null
    var INTEGRAL_MONEY: String? = null
    var INTEGRAL_INFO: String? = null
    var COUPON_INFO: String? = null
    var COUPON_MONEY: String? = null
    var EXTERA: String? = null
    var REMARK: String? = null
    var SEND_USER: String? = null
    var SEND_NAME: String? = null
    var SEND_PHONE: String? = null
    var SEND_ADDRESS: String? = null
    var GETDAY: String? = null
    var WEIGHT: String? = null
    var ADD_WEIGHT: String? = null
    var CITY: String? = null
    var VIPIMG: String? = null
    var WEATHER: String? = null
    /**
     * An Int, unlike the rest, so an unset INDEX reads the same as an explicit 0.
     */
    var INDEX: Int = 0
}
