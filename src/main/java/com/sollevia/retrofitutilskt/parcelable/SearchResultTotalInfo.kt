/*
 * Wraps a status flag, a message and a SearchResultTotalInfoDataBean payload in one immutable
 * Parcelable, so the payload type must be parcelable too.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class SearchResultTotalInfo(
    val status: Boolean,
    val message: String,
    val data: SearchResultTotalInfoDataBean
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultTotalInfo> = PaperParcelSearchResultTotalInfo.CREATOR
    }
}
