/*
 * Holds a balance listing with paging and time-range strings plus child entries; PaperParcel
 * generates its Parcel code.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserBalanceInfoDataBean(val END_TIME: String, val FROM_TIME: String, val PAGE_SIZE: String, val startNo: Int, val USER_ID: String, val pageSize: Int,
                                   val PAGE: String, val list: List<UserBalanceInfoChild>, val BALANCE: String) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelUserBalanceInfoDataBean.userBalanceInfoDataBeanCreator
    }
}
