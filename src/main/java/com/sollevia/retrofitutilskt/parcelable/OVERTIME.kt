/*
 * Carries one named time setting across Android Parcels; all its fields are non-null strings, and
 * PaperParcel handles writing and reading.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OVERTIME(
        val UNIT: String,
        val LAST_MODIFY_ID: String,
        val TIME: String,
        val LAST_MODIFY_TIME: String,
        val REMARK: String,
        val TYPE: String,
        val TIMESET_ID: String,
        val NAME: String
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OVERTIME> = PaperParcelOVERTIME.CREATOR
    }

}
