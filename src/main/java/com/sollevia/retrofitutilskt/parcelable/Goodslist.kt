/*
 * Parcelable holder of a picture path, count and name; every field is nullable and mutable, so
 * readers must handle null.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class Goodslist(
        var PICPATH: String?,
        var COUNT: Int?,
        var NAME: String?): PaperParcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Goodslist> = PaperParcelGoodslist.CREATOR
    }
}
