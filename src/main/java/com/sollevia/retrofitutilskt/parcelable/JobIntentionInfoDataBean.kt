/*
 * Holds a job-intention payload: three Boolean work-type flags, hopeSalary, five hopeJob slots and
 * hopeZone1, all plain Ints with no mapping to names in this class, parcelled through PaperParcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class JobIntentionInfoDataBean(
        val hopeFullTime: Boolean,
        val hopePartTime: Boolean,
        val hopePractice: Boolean,
        val hopeSalary: Int,
        val hopeJob1: Int,
        val hopeJob2: Int,
        val hopeJob3: Int,
        val hopeJob4: Int,
        val hopeJob5: Int,
        val hopeZone1: Int
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobIntentionInfoDataBean> = PaperParcelJobIntentionInfoDataBean.CREATOR
    }
}
