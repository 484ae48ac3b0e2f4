/*
 * Wraps a job-intention response: a status flag and message beside one JobIntentionInfoDataBean,
 * which is parcelled as a nested field.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class JobIntentionInfo(
        val status: Boolean,
        val message: String,
        val data: JobIntentionInfoDataBean
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobIntentionInfo> = PaperParcelJobIntentionInfo.CREATOR
    }
}
