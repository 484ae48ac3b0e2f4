/*
 * Carries a list of result items, a NewestDate string and a count, parceled through the generated
 * PaperParcelMyFavoriteJobListInfoDataBean class.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class MyFavoriteJobListInfoDataBean(
        val result: List<MyFavoriteJobListInfoDataBeanResult>,
        val NewestDate: String,
        val count: Int
) : PaperParcelable {

    companion object {
        /**
         * Exposed as a Java static field so Android can rebuild the bean.
         */
        @JvmField val CREATOR = PaperParcelMyFavoriteJobListInfoDataBean.CREATOR
    }
}
