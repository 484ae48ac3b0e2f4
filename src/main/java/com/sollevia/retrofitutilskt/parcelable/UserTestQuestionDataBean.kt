/*
 * Holds one question row as six string fields and makes it Parcelable through PaperParcel, whose
 * generated creator is exposed as CREATOR.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserTestQuestionDataBean(
        val TESTOLMX_ID: String,
        val TESTOL_ID: String,
        val TITLE: String,
        val CONTENT: String,
        val IS_ANSWER: String,
        val CREATE_ID: String
) : PaperParcelable{
    companion object {
        @JvmField
        val CREATOR= PaperParcelUserTestQuestionDataBean.userTestQuestionDataBeanCreator
    }

}
