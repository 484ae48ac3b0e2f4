/*
 * Holds a status flag, a message and a list of data beans, and can be written into an Android
 * Parcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class CashHistoryListInfo(
        val status: Boolean
        , val message: String
        , val data: List<CashHistoryListInfoDataBean>
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelCashHistoryListInfo.CREATOR
    }
}
