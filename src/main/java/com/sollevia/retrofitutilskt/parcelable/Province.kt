/*
 * Holds one province's id, name and city list, parcelled like PostmanInfo so the nested cities
 * travel with it.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
/**适用于一级列表*/
data class Province(
    val areaId: String,
    val areaName: String,
    val cities: List<City>
) : PaperParcelable {
    companion object {
        /**
         * Exposed as the static CREATOR that Android requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Province> = PaperParcelProvince.CREATOR
    }
}
