/*
 * Carries one job posting's details (company data, job data, nested industry, type, city and
 * interview beans) between Android components as a Parcelable. PaperParcel generates
 * PaperParcelJobDetailInfoDataBean from the annotated constructor, and that generated class
 * supplies the Parcel writing and reading.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * The var properties (applied, favored, theme colour, coordinates) can change after construction,
 * and their current values travel with the parcel.
 */
@PaperParcel
data class JobDetailInfoDataBean(
    val CorpId: String,
    val CorpMemberId: String,
    val CorpName: String,
    val CorpAbout: String,
    val CorpAddress: String,
    val CorpIsLicenseAuthed: Boolean,
    val CorpNature: String,
    val CorpScale: String,
    val CorpIndustry: CorpIndustryDataBean,
    val CorpUrl: String,
    val JobId: String,
    val JobName: String,
    val JobDescription: String,
    val JobRequireOther: String,
    val JobTreatment: String,
    val JobType: JobTypeDataBean,
    val CityJobTypeUrl: String,
    val JobNature: String,
    val JobRefresheDate: String,
    val JobRequireWorkYears: String,
    val JobRequireDegree: String,
    val JobNeedPerson: String,
    val JobSalaryRange: Int,
    val JobWorkZoneId: Int,
    val JobWorkZone: String,
    val JobLinkWay: String,
    val JobUrl: String,
    val SourceUrl: String,
    val IsAudit: Boolean,
    val AuditAdmin: String,
    val CitySite: JobDetailCitySiteDataBean,
    val IsGather: Boolean,
    val Bonus: Int,
    val LogoUrl: String,
    val MobilePhone: String,
    var IsAppliedInterview: Boolean,
    var IsFavorJob: Boolean,
    val CorpPhotos: List<String>,
    val Interview: InterviewDataBean,
    var themeColor: Int,
    var latitude: Double,
    var longitude: Double
) : PaperParcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<JobDetailInfoDataBean> =
            PaperParcelJobDetailInfoDataBean.CREATOR
    }
}
