/*
 * Pairs a result string with a UserWithdrawInfoDataBean payload in pd; CREATOR gives Android the
 * PaperParcel-generated creator for rebuilding it.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserWithdrawInfo (
        val result: String,
        val pd: UserWithdrawInfoDataBean
) : PaperParcelable{
    companion object {
        @JvmField
        val CREATOR = PaperParcelUserWithdrawInfo.userWithdrawInfoCreator
    }
}
