/*
 * Holds one order-detail record: IDs, handle time, state and remark, all strings.
 */
package com.sollevia.retrofitutilskt.parcelable

data class OrderDetail(
    val ORDERDETAIL_ID: String,
    val ORDER_ID: String,
    val HANDLE_TIME: String,
    val STATE: String,
    val REMARK: String
)
