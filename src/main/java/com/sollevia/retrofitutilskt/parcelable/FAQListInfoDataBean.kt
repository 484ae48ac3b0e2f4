/*
 * Holds one FAQ entry (question, answer, type id and name, create/modify ids and times) as an
 * Android Parcelable, with the write and read code generated by PaperParcel into
 * PaperParcelFAQListInfoDataBean.
 */
package com.sollevia.retrofitutilskt.parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class FAQListInfoDataBean(
        val ANSWER: String,//答案
        val TYPEID: String,//类型id
        val LAST_MODIFY_ID: String,
        val LAST_MODIFY_TIME: String,
        val dNAME: String,//类型名字
        val QUESTIONANSWER_ID: String,
        val CREATE_TIME: String,
        val CREATE_ID: String,
        val NAME: String //问题

) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelFAQListInfoDataBean.CREATOR
    }
}
