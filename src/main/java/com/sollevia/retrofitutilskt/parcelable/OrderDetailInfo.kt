/*
 * Pairs a result string with its OrderDetailInfoDataBean payload, held in pd.
 */
package com.sollevia.retrofitutilskt.parcelable

data class OrderDetailInfo(
    val result: String,
    val pd: OrderDetailInfoDataBean
)
