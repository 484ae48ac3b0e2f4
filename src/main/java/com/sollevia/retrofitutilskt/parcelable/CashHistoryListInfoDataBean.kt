/*
 * Holds one Long and two Int values; it is the element type CashHistoryListInfo parcels inside its
 * data list.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class CashHistoryListInfoDataBean(
        val Created: Long
        , val Deposit: Int
        , val Status: Int
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelCashHistoryListInfoDataBean.CREATOR
    }
}
