/*
 * Holds a record of seven nullable strings, so any of them may be absent, and it can be parceled
 * through PaperParcel's generated class.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class TypeValue(
    val MONEY: String?,
    val LAST_MODIFY_ID: String?,
    val TYPEVALUE_ID: String?,
    val MANAGE_ID: String?,
    val LAST_MODIFY_TIME: String?,
    val CREATE_ID: String?,
    val TYPE: String?
) : PaperParcelable {
    companion object {
        /**
         * This makes CREATOR a static Java field, which Android looks up when rebuilding a
         * TypeValue from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TypeValue> = PaperParcelTypeValue.typeValueCreator
    }
}
