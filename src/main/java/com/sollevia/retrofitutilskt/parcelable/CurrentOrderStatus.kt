/*
 * Pairs a result string with an order-status bean in pd, which PaperParcel can write because that
 * bean is itself PaperParcelable.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Description:订单状态查询
 */
@PaperParcel
data class CurrentOrderStatus(
    val result: String,
    val pd: CurrentOrderStatusDataBean
) : PaperParcelable {
   companion object {
      @JvmField val CREATOR = PaperParcelCurrentOrderStatus.CREATOR
   }
}
