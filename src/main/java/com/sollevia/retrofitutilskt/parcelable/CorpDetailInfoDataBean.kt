/*
 * Carries a company's detail data as one PaperParcel-backed Parcelable, so it can be written to
 * and read from an Android Parcel, nested beans and lists included. Only latitude and longitude
 * are var, so they alone can change after construction.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 公司详情信息的实体类
 */
@PaperParcel
data class CorpDetailInfoDataBean(
    val CorpAdvantage: String,
    val CorpId: String,
    val CorpMemberId: String,
    val CorpUrl: String,
    val CorpName: String,
    val CorpNature: String,
    val CorpScale: String,
    val CorpTarget: String,
    val CorpVideo: String,
    val Industry: IndustryDataBean,
    val LinkMan: String,
    val Address: String,
    val About: String,
    val LogoUrl: String,
    val IsBrandCorp: Boolean,
    val IsOpenLogo: Boolean,
    val IsLicenseAuthed: Boolean,
    val Jobs: List<JobDataBean>,
    val BaoJobs: List<BaoJobDataBean>,
    val CitySite: JobBetterCitySiteDataBean,
    val IsGathered: Boolean,
    val StyleView: StyleViewDataBean,
    val Photos: List<String>,

    var latitude: Double,
    var longitude: Double
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelCorpDetailInfoDataBean.CREATOR
    }
}
