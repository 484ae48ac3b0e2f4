/*
 * Person profile payload nested inside PersonInfo, parcelled by PaperParcel-generated code.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class PersonInfoDataBean(
        var FullName: String,
        val MobilePhone: String,
        val Gender: Boolean,
        val Birthday: String,
        val WorkYears: Int,
        val CityName: String
): PaperParcelable
{
    companion object {
        @JvmField val CREATOR = PaperParcelPersonInfoDataBean.CREATOR
    }
}
