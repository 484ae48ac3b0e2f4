/*
 * Holds one order-timeout record as string fields plus nested VOERTIMEMONEY2 and OVERTIME values,
 * and implements PaperParcelable so it can travel in an Android Parcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OrderTimeOutInfoDataBean2(val DISTRICT: String,
                                     val CITY: String,
                                     val USER_TYPE: String,
                                     val VOERTIMEMONEY: VOERTIMEMONEY2,
                                     val BONUS: String,
                                     val MODEL: String,
                                     val OVERTIME: OVERTIME,
                                     val FULLNAME: String,
                                     val TIMESET_ID: String) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelOrderTimeOutInfoDataBean2.CREATOR
    }
}
