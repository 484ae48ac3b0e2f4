/*
 * Pairs a result string with a StsToken value and parcels both through the generated
 * PaperParcelAliyunTSTTokenInfo.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class AliyunTSTTokenInfo(val result: String, val StsToken: StsToken) : PaperParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AliyunTSTTokenInfo> = PaperParcelAliyunTSTTokenInfo.CREATOR
    }
}
