/*
 * Wraps a result string and an OrderWeightInfoDataBean payload in pd, parcelable through
 * PaperParcel's CREATOR.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OrderWeightInfo(val result: String,
                           val pd: OrderWeightInfoDataBean) : PaperParcelable {
    companion object {
        @JvmField val CREATOR = PaperParcelOrderWeightInfo.CREATOR
    }
}
