/*
 * Wraps a result string, one pd bean and a pdList of child beans into one Parcelable, using the
 * PaperParcel-generated creator.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * @Title: InviteListInfo
 * @Description: 推荐列表-列表数据
 */
@PaperParcel
data class InviteListInfo(
    val result: String,
    val pd : InviteListInfoDataBean,
    val pdList: List<InviteListInfoDataBeanChild>
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelInviteListInfo.creator
    }
}
