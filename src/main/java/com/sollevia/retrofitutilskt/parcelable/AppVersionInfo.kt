/*
 * Pairs a result string with a Varsion value and parcels both through the generated
 * PaperParcelAppVersionInfo.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class AppVersionInfo(val result: String, val varsion: Varsion) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppVersionInfo> = PaperParcelAppVersionInfo.CREATOR
    }
}
