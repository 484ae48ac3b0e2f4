/*
 * Wraps a job-list response: status flag, message and a list of JobListInfoDataBean entries that
 * are parcelled along with it.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class JobListInfo(
        val status: Boolean,
        val message: String,
        val data: List<JobListInfoDataBean>
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobListInfo> = PaperParcelJobListInfo.CREATOR
    }
}
