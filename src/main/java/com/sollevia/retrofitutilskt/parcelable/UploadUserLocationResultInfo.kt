/*
 * Pairs a result string with an UploadUserLocationResultDataBean in pd, so parceling this object
 * also parcels the nested bean.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UploadUserLocationResultInfo(
        val result: String,
        val pd: UploadUserLocationResultDataBean

) : PaperParcelable {
    /**
     * Android looks for this static CREATOR name to rebuild the object from a Parcel.
     */
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UploadUserLocationResultInfo> = PaperParcelUploadUserLocationResultInfo.uploadUserLocationResultInfoCreator
    }
}
