/*
 * Pairs a result string with a nested UserWorkingInfoDataBean, so both are written to and read
 * from one Parcel as a single object.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserWorkingInfo(
    val result: String,
    val pd: UserWorkingInfoDataBean
    ) : PaperParcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserWorkingInfo> = PaperParcelUserWorkingInfo.userWorkingInfoCreator
    }
}
