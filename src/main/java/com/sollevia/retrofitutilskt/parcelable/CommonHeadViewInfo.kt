/*
 * Holds a title and a description string; its Parcel code comes from the generated
 * PaperParcelCommonHeadViewInfo class.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class CommonHeadViewInfo(
        val title: String
        , val desc: String
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelCommonHeadViewInfo.CREATOR
    }
}
