/*
 * Carries one interview's job, company, location, reward and status fields as an Android
 * Parcelable. PaperParcel generates the writing and reading code, and the companion exposes its
 * creator.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Status, themeColor, latitude and longitude are var, so they can be set after construction; being
 * data-class properties, they also change equals and hashCode.
 */
@PaperParcel
data class InterviewDetailInfoDataBean(val Id: Int,//面试ID
                                  val InterViewDate: Long,//面试时间/long/
                                  val JobName: String,//职位名称/
                                  val CorpName: String,//公司名称/
                                  val InterviewLocation: String,//面试公司地址/
                                  val Cash: Int,//最高悬赏/
                                  var Status: String,//面试状态/
                                  val JobId: Int,//职位ID/
                                  val JobType: Int,//工作类型/
                                  val JobSalaryRange: Int,//职位月薪范围（大小）/
                                  val JobRequireWorkYears: String,//工作年限/
                                  val JobRequireDegree: Int,//学历要求/
                                  val CityName: String,//城市名称/
                                  val CorpScale: Int,//公司规模/
                                  val CreateDateTime: Long,//创建时间/long/
                                  var themeColor: Int,//状态显示的颜色
                                  var latitude: Double,//地址纬度
                                  var longitude: Double//地址经度
) : PaperParcelable {
    companion object {
        @JvmField val CREATOR = PaperParcelInterviewDetailInfoDataBean.creator
    }
}
