/*
 * Parcelable response carrying a status flag, a message and a single JobExperienceInfoDataBean, so
 * an experience lookup result can be passed through a Parcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class JobExperienceInfo(
        val status: Boolean,
        val message: String,
        val data: JobExperienceInfoDataBean
) : PaperParcelable {
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<JobExperienceInfo> = PaperParcelJobExperienceInfo.CREATOR
        }
}
