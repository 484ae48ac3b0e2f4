/*
 * Pairs a result string with a UserStatusInfoDataBean so both parcel together through
 * PaperParcel's generated code.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserStatusInfo(
        val result: String,
        val pd: UserStatusInfoDataBean
) : PaperParcelable {
	companion object {
        /**
         * Delegates to the generated PaperParcelUserStatusInfo creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserStatusInfo> = PaperParcelUserStatusInfo.CREATOR
    }
}
