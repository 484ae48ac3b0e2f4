/*
 * Pairs an integer Id with a Name in a data class that Android can parcel through the creator
 * PaperParcel generates.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class IndustryDataBean(val Id: Int, val Name: String) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IndustryDataBean> = PaperParcelIndustryDataBean.creator
    }
}
