/*
 * Holds one balance record of eleven fields, MONEY as a Double and the rest as strings, parcelled
 * through PaperParcel's generated creator.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserBalanceInfoChild(
    val MONEY: Double,
    val ACCOUNT_TYPE: String,
    val PAY_TYPE: String,
    val USER_TYPE: String,
    val BALANCE_ID: String,
    val BZ: String,
    val USER_ID: String,
    val OPERATER_USER_ID: String,
    val TIME: String,
    val ORDER_NO: String,
    val TYPE: String
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBalanceInfoChild> = PaperParcelUserBalanceInfoChild.userBalanceInfoChildCreator
    }

}
