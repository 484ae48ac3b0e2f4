/*
 * Parcelable record for one deposit list entry; PaperParcel generates its parceling code and
 * CREATOR.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserDepositListInfoChild(
        val MONEY: Double,
        val ACCOUNT_TYPE: String,
        val PAY_TYPE: String,
        val USER_TYPE: String,
        val BALANCE_ID: String,
        val BZ: String,
        val USER_ID: String,
        val PAY_NO: String,
        val TIME: String,
        val ORDER_NO: String,
        val TYPE: String
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelUserDepositListInfoChild.CREATOR
    }
}
