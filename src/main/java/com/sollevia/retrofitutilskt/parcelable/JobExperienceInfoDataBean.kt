/*
 * Holds one work-experience record, CorpName, JobName and Intro, with the begin and end each split
 * into year and month ints, parcelled through its PaperParcel CREATOR.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class JobExperienceInfoDataBean(
        val CorpName: String,
        val JobName: String,
        val beginYear: Int,
        val beginMonth: Int,
        val endYear: Int,
        val endMonth: Int,
        val Intro: String
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobExperienceInfoDataBean> = PaperParcelJobExperienceInfoDataBean.CREATOR
    }
}
