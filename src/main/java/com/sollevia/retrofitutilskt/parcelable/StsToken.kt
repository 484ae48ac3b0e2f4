/*
 * Carries the five string fields of a token response as a Parcelable; Expiration stays a plain
 * string and is never parsed here.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class StsToken(
    val Secret: String,
    val RequestId: String,
    val Expiration: String,
    val Token: String,
    val Id: String
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StsToken> = PaperParcelStsToken.CREATOR
    }
}
