/*
 * Carries a list of image strings and a list of title strings, parcelled through
 * PaperParcel-generated code so Android components can pass them along.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class BannerInfo(val imageList: List<String>,
                      val titleList: List<String>) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerInfo> = PaperParcelBannerInfo.CREATOR
    }
}
