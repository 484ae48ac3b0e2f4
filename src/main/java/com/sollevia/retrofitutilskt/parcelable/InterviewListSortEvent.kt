/*
 * Carries a sort status code and a refresh flag as one Parcelable event, with its parcel code
 * generated by PaperParcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * @Title: InterviewListSortEvent
 * @Description: 面试列表单个修改事件
 */
@PaperParcel
data class InterviewListSortEvent(
        val sortStatus: Int,
        val isRefresh: Boolean

) : PaperParcelable {

        companion object {
                @JvmField
                val CREATOR = PaperParcelInterviewListSortEvent.creator
        }

}
