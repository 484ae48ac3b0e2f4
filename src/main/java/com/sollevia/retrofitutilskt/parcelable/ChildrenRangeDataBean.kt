/*
 * Holds two Int values, Begin and End, as a parcelable value.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ChildrenRangeDataBean(
        val Begin: Int
        , val End: Int
) : PaperParcelable {
    companion object {
        /**
         * A static field, which is where Android's Parcel looks for CREATOR.
         */
        @JvmField
        val CREATOR = PaperParcelChildrenRangeDataBean.CREATOR
    }
}
