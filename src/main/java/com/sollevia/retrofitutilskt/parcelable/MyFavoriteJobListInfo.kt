/*
 * Wraps a status flag, a message and a nested data bean; since the bean is itself PaperParcelable,
 * the whole response can go into one parcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class MyFavoriteJobListInfo(
        val status: Boolean,
        val message: String,
        val data: MyFavoriteJobListInfoDataBean) : PaperParcelable {

    companion object {
        /**
         * Static CREATOR field that Android needs to unparcel this class.
         */
        @JvmField val CREATOR = PaperParcelMyFavoriteJobListInfo.CREATOR
    }
}
