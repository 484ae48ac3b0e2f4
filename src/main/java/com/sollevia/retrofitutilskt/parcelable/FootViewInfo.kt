/*
 * Carries one optional tips string through a Parcel; it defaults to empty but may also be null.
 */
package com.sollevia.retrofitutilskt.parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class FootViewInfo(
        val tips: String? = ""//加载提示文本
) : PaperParcelable {
    companion object {
        /**
         * CREATOR comes from PaperParcel's generated class, which is built from the constructor.
         */
        @JvmField
        val CREATOR = PaperParcelFootViewInfo.CREATOR
    }
}
