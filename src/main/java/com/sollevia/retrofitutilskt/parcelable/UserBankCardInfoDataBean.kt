/*
 * Parcelable holder for a single user ID string, with its parceling code generated by PaperParcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserBankCardInfoDataBean(val USERID: String) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelUserBankCardInfoDataBean.CREATOR
    }
}
