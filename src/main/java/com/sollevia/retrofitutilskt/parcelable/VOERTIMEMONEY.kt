/*
 * Describes one named time setting with unit, remark and creation and modification fields,
 * parcelled through the creator that PaperParcel generates.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Every field is a non-null String, so Kotlin rejects null for any of them at construction.
 */
@PaperParcel
data class VOERTIMEMONEY(
    val UNIT: String,
    val LAST_MODIFY_ID: String,
    val TIME: String,
    val LAST_MODIFY_TIME: String,
    val CREATETIME: String,
    val CREATE_ID: String,
    val REMARK: String,
    val TIMESET_ID: String,
    val NAME: String
        ):PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VOERTIMEMONEY> = PaperParcelVOERTIMEMONEY.voertimemoneyCreator
    }
}
