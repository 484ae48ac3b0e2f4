/*
 * Pairs a result string with a nested UserBalanceInfoDataBean so the whole response is written to
 * and read back from one Parcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserBalanceInfo(
    val result: String,
    val pd: UserBalanceInfoDataBean
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBalanceInfo> = PaperParcelUserBalanceInfo.userBalanceInfoCreator
    }
}
