/*
 * Groups a test's id, title and type with its list of question rows, so parcelling this object
 * also writes each UserTestQuestionDataBean in mx.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserTestQuestions(
        val TESTOL_ID: String,
        val TITLE: String,
        val TYPE: String,
        val mx: List<UserTestQuestionDataBean>
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR= PaperParcelUserTestQuestions.userTestQuestionsCreator
    }
}
