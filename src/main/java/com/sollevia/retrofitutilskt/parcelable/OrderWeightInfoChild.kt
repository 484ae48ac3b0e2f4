/*
 * Holds one overweight-charge entry of string fields and an Int VIP, made parcelable by
 * PaperParcel through its CREATOR.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OrderWeightInfoChild(val CREAT_TIME: String,
                                val MONEY: String,
                                val CHANGE_TIME: String,
                                val CHANGE_USER_ID: String,
                                val TYPEID: String,
                                val OVERWEIGHT_ID: String,
                                val USER_ID: String,
                                val VIP: Int) : PaperParcelable {
    companion object {
        @JvmField val CREATOR = PaperParcelOrderWeightInfoChild.CREATOR
    }
}
