/*
 * Immutable record of location, user and type identifiers plus child entries, parcelled through
 * PaperParcel-generated code.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OrderWeightInfoDataBean(
        val DISTRICT: String,
        val CITY: String,
        val DLSID: String,
        val USER_TYPE: String,
        val TYPEID: String,
        val list: List<OrderWeightInfoChild>,
        val FULLNAME: String
): PaperParcelable
{
    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable lookup needs.
         */
        @JvmField val CREATOR = PaperParcelOrderWeightInfoDataBean.CREATOR
    }
}
