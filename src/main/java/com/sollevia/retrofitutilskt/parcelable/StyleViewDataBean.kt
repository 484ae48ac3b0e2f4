/*
 * Pairs a view name with its CSS text in a Parcelable data class.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class StyleViewDataBean(
    val ViewName: String,
    val ViewCss: String
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StyleViewDataBean> = PaperParcelStyleViewDataBean.CREATOR
    }
}
