/*
 * Parcelable response wrapper holding a result string and the nested deposit payload in pd.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserDepositListInfo(val result: String, val pd: UserDepositListInfoDataBean) : PaperParcelable {
    companion object {
        /**
         * Exposes CREATOR as a static field, as Android's Parcelable lookup expects.
         */
        @JvmField
        val CREATOR = PaperParcelUserDepositListInfo.CREATOR
    }
}
