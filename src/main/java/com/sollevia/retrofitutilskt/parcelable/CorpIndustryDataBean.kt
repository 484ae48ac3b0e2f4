/*
 * Holds one industry's numeric Id and Name as a PaperParcel-backed Parcelable.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 公司详情信息中的行业的实体类
 */
@PaperParcel
data class CorpIndustryDataBean(
    val Id: Int,
    val Name: String
): PaperParcelable{
    companion object {
        @JvmField
        val CREATOR = PaperParcelCorpIndustryDataBean.CREATOR
    }
}
