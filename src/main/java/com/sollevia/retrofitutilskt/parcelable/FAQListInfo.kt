/*
 * Parcelable FAQ response holding a result string and an ordered list of FAQListInfoDataBean
 * entries.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class FAQListInfo (
        val result: String,
        val pdList: List<FAQListInfoDataBean>
) : PaperParcelable{
   companion object {
      @JvmField val CREATOR = PaperParcelFAQListInfo.CREATOR
   }
}
