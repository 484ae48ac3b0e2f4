/*
 * Carries order and device IDs, a Double ratio and a nested OrderDetailInfoDataBeanChild.
 */
package com.sollevia.retrofitutilskt.parcelable

data class OrderDetailInfoDataBean(
    val ORDER_ID: String,
    val RATIO: Double,
    val DEVICE_ID: String,
    val order: OrderDetailInfoDataBeanChild
)
