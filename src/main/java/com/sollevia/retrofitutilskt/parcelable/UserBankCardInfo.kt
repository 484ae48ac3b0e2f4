/*
 * Holds a bank card response as a result string, one detail bean and a list of cards, made
 * Parcelable through PaperParcel's generated creator.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserBankCardInfo(val result: String, val pd: UserBankCardInfoDataBean, val list: List<UserBankCardInfoChild>) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelUserBankCardInfo.userBankCardInfoCreator
    }
}
