/*
 * Parcelable response holding a status flag, a message and one JobEducationsInfoDataBean entry,
 * with the Parcel code generated by PaperParcel at compile time.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class JobEducationsInfo(
        val status: Boolean,
        val message: String,
        val data: JobEducationsInfoDataBean
) : PaperParcelable {
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<JobEducationsInfo> = PaperParcelJobEducationsInfo.CREATOR
        }
}
