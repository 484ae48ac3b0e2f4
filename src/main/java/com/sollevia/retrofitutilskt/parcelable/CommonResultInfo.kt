/*
 * Wraps one result string in a data class that an Android Parcel can carry.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class CommonResultInfo(
        val result: String
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelCommonResultInfo.CREATOR
    }
}
