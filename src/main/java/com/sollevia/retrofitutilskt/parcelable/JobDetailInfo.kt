/*
 * Wraps a status flag, a message and a JobDetailInfoDataBean payload so the whole response can
 * travel through a Parcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class JobDetailInfo (
        val status: Boolean,
        val message: String,
        val data: JobDetailInfoDataBean
) : PaperParcelable {
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<JobDetailInfo> = PaperParcelJobDetailInfo.CREATOR
        }
}
