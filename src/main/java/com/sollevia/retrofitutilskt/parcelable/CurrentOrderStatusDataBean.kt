/*
 * Parcelable pair of an order id and its state, both kept as plain strings.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class CurrentOrderStatusDataBean(
    val ORDER_ID: String,
    val STATE: String
) : PaperParcelable {
   companion object {
      @JvmField val CREATOR = PaperParcelCurrentOrderStatusDataBean.CREATOR
   }
}
