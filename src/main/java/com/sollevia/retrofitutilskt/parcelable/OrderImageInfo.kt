/*
 * Pairs a non-null result string with a nested OrderImageInfoDataBean, parcelled through code that
 * PaperParcel generates.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OrderImageInfo(
        val result:String,
        val pd:OrderImageInfoDataBean
): PaperParcelable{
        companion object {
                /**
                 * The generated creator is exposed as a static field so Parcel can find it.
                 */
                @JvmField val CREATOR: Parcelable.Creator<OrderImageInfo> = PaperParcelOrderImageInfo.CREATOR
        }
}
