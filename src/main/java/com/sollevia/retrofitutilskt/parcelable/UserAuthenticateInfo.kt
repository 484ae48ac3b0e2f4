/*
 * Pairs a result string with a UserAuthenticateInfoDataBean in pd and makes the pair Parcelable.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserAuthenticateInfo(
    val result: String,
    val pd: UserAuthenticateInfoDataBean

): PaperParcelable
{
    // CREATOR comes from the generated PaperParcelUserAuthenticateInfo class, so the annotation
    // processor must run before this compiles.
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserAuthenticateInfo> = PaperParcelUserAuthenticateInfo.userAuthenticateInfoCreator
    }
}
