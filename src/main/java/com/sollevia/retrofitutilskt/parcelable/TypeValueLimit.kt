/*
 * Holds eight string fields of one record and makes it an Android Parcelable, so it can be written
 * to and rebuilt from a Parcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class TypeValueLimit(
    val MONEY: String,
    val TYPEID: String,
    val LAST_MODIFY_ID: String,
    val USER_ID: String,
    val LAST_MODIFY_TIME: String,
    val TYPEHIGHLIMIT_ID: String,
    val CREATE_TIME: String,
    val CREATE_ID: String

): PaperParcelable
{
    // @JvmField makes CREATOR a real static field, which Android looks up by that exact name when
    // it reads the object back.
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TypeValueLimit> = PaperParcelTypeValueLimit.typeValueLimitCreator
    }
}
