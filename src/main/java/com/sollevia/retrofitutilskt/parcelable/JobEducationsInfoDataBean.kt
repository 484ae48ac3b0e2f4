/*
 * Parcelable record of one education entry: school, degree code, subject, and begin and end year
 * and month as separate integers.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * PaperParcel generates PaperParcelJobEducationsInfoDataBean from this annotation, and the CREATOR
 * below depends on it.
 */
@PaperParcel
data class JobEducationsInfoDataBean (
        val School: String,
        val Degree: Int,
        val Subject: String,
        val BeginYear: Int,
        val BeginMonth: Int,
        val EndYear: Int,
        val EndMonth: Int
) : PaperParcelable {
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<JobEducationsInfoDataBean> = PaperParcelJobEducationsInfoDataBean.CREATOR
        }
}
