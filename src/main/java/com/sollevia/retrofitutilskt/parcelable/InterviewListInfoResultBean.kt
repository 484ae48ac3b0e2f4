/*
 * Holds one interview entry: invitation status, interview date and creation time as Long values,
 * job, company and salary details, a theme color and a latitude/longitude pair. PaperParcel makes
 * it Parcelable. Status, themeColor, latitude and longitude are var, so they can be changed later.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * @Title: InterviewList
 * @Description: 面试列表-返回结果 数据
 */
@PaperParcel
data class InterviewListInfoResultBean(
    var Status: String,          //邀约状态

    val InterViewDate: Long,       //日期
    val CreateDateTime: Long,      //时间
    val Id: Int,             //id
    val JobId: Int,          //工作id
    val JobType: Int,

    val JobRequireDegree: Int,
    val JobName: String,      //岗位信息
    val CorpName: String,     //公司名称
    val InterviewLocation: String, //面试地址

    val Cash: Int,
    val JobSalaryRange: String,      //工资
    val JobRequireWorkYears: String,
    val CityName: String,

    val CorpScale: Int,  //公司规模

    var themeColor: Int,
    //纬度
    var latitude: Double,
    //经度
    var longitude: Double
) : PaperParcelable {

    companion object {
        @JvmField
        val CREATOR = PaperParcelInterviewListInfoResultBean.creator
    }
}
