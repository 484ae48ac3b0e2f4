/*
 * Carries a search list header; mSearchTotal alone is a var, so the total can change after
 * construction while type and description stay fixed.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class SearchJobListHead(
    var mSearchTotal: Int,
    val mSearchType: Int,
    val mSearchLastDesc: String
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchJobListHead> = PaperParcelSearchJobListHead.CREATOR
    }
}
