/*
 * Parcelable deposit payload holding an account type, a user ID and the list of
 * UserDepositListInfoChild entries, each parceled in turn.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserDepositListInfoDataBean(
        val ACCOUNT_TYPE: String,
        val USER_ID: String,
        val list: List<UserDepositListInfoChild>
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelUserDepositListInfoDataBean.CREATOR
    }
}
