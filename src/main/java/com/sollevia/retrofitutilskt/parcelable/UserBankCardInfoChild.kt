/*
 * Holds one bank card record of fourteen non-null String fields, parcelled by the class
 * PaperParcel generates for it.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserBankCardInfoChild(val PERSONCARD: String, val REALNAME: String, val BANKNAME: String, val PHONE: String, val LAST_MODIFY_ID: String, val LAST_MODIFY_TIME: String,
                                 val BANKCARD_ID: String, val BANKCARD: String, val OPENBANK: String, val postman_id: String, val USER_TYPE: String, val USERID: String,
                                 val realname3: String, val CREATE_TIME: String) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelUserBankCardInfoChild.CREATOR
    }
}
