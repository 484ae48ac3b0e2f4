/*
 * Wraps a result string and a WaitingOrdersCountInfoDataBean payload, and is parceled through
 * PaperParcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class WaitingOrdersCountInfo(
        val result: String,
        val pd: WaitingOrdersCountInfoDataBean
) : PaperParcelable{
    companion object {
        /**
         * Android needs this static CREATOR to rebuild the wrapper.
         */
        @JvmField val CREATOR = PaperParcelWaitingOrdersCountInfo.CREATOR
    }
}
