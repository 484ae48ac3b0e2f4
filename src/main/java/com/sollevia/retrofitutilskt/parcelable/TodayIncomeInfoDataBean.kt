/*
 * Holds one record of string, count and flag fields that can be written into and rebuilt from an
 * Android Parcel. PaperParcel generates the class that does the parcel reading and writing. Only
 * orderCount, isWork, isSure and INV_MONEY can change after construction, and INV_MONEY alone may
 * be null.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class TodayIncomeInfoDataBean(
    val ROB_COUNT: Int,
    var orderCount: Int,
    var isWork: Boolean,
    var isSure: String,
    val START_TIME: String,
    val ACCOUNT_TYPE: String,
    val STARTDATE: String,
    val PROMISE_MONEY: String,
    var INV_MONEY: String?,
    val USER_ID: String,
    val promise: String,
    val REVIEW_VEHICLE: String,
    val ENDDATE: String,
    val result: String,
    val END_TIME: String,
    val WALLET: String,
    val ON_WORK: String,
    val REVIEW_EXAM: String,
    val REVIEW: String,
    val POSTMAN_ID: String,
    val FROZEN: String,
    val LIUSHUI: String
): PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodayIncomeInfoDataBean> = PaperParcelTodayIncomeInfoDataBean.CREATOR
    }
}
