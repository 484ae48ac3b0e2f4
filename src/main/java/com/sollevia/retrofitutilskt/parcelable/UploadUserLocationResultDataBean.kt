/*
 * Holds ten fields of one record as strings and makes it Parcelable through the creator that
 * PaperParcel generates; PREMIUM is the only field that may be null.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UploadUserLocationResultDataBean(
        val POINT_Y: String,
        val DISTRICT: String,
        val TABLE_NAME: String,
        val POINT_X: String,
        val TABLE_SCHEMA: String,
        val USER_TYPE: String,
        val PREMIUM: String?,
        val USER_ID: String,
        val CREATE_TIME: String,
        val FOOTPRINT_ID: String

): PaperParcelable
{
    // This static CREATOR field is what Android's Parcelable contract requires, and it reuses the
    // creator generated in PaperParcelUploadUserLocationResultDataBean.
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UploadUserLocationResultDataBean> = PaperParcelUploadUserLocationResultDataBean.uploadUserLocationResultDataBeanCreator
    }
}
