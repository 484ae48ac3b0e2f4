/*
 * Holds one address with its coordinates and a current-location flag; the companion exposes
 * PaperParcelAddressInfo's CREATOR as a static field so it can travel in a Parcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class AddressInfo(
        val title: String,
        val snippet: String,
        val isCurrent: Boolean,
        val latitude: Double,
        val longitude: Double
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressInfo> = PaperParcelAddressInfo.CREATOR
    }
}
