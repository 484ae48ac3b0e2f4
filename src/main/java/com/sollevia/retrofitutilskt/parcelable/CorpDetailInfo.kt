/*
 * Holds a status flag, a message and one CorpDetailInfoDataBean, which is parcelled as a nested
 * object inside it.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class CorpDetailInfo(
        val status: Boolean
        , val message: String
        , val data: CorpDetailInfoDataBean
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelCorpDetailInfo.CREATOR
    }
}
