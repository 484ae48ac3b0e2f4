/*
 * Parcelable record of an area's id and name; its Parcel reading and writing comes from the
 * generated PaperParcelCounty.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class County (
        val areaId: String,
        val areaName: String
        ) : PaperParcelable{
     companion object {
         @JvmField val CREATOR = PaperParcelCounty.CREATOR
    }
}
