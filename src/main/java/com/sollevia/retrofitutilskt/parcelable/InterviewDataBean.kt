/*
 * Holds one interview record and lets Android pass it between components as a Parcelable, with
 * PaperParcel generating the parcel read and write code.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class InterviewDataBean(
        val Id: Int,
        val InterViewDate: Long,
        val JobName: String,
        val CorpName: String,
        val InterviewLocation: String,
        val Cash: Int,
        var Status: Int,
        val JobId: Int,
        val JobType: Int,
        val JobSalaryRange: Int,
        val JobRequireWorkYears: String,
        val JobRequireDegree: Int,
        val CityName: String,
        val CorpScale: Int,
        val CreateDateTime: Long ): PaperParcelable {
    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR = PaperParcelInterviewDataBean.creator
    }
}
