/*
 * Holds an area id, an area name and a list of counties, and parcels the nested list along with
 * it.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class City(
        val areaId: String
        , val areaName: String
        , val counties: List<County>
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelCity.CREATOR
    }
}
