/*
 * Carries one sign-in or sign-out record with its date, time, IDs, device and duration, and makes
 * it Parcelable through a creator that PaperParcel generates.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Status flags are stored as Strings, so callers compare them against text such as "0" rather than
 * numbers.
 */
@PaperParcel
data class UserWorkingInfoDataBean(
    val SIGN_TYPE: String, //签到状态：0登陆1为签退
    val DATE: String,
    val SIGN_TIME: String,
    val ON_WORK: String, //是否在岗：0在1离岗
    val SIGN_ID: String,
    val POSTMAN_ID: String,
    val CREATE_ID: String,
    val DEVICE_ID: String,
    val LONG_TIME: String
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserWorkingInfoDataBean> = PaperParcelUserWorkingInfoDataBean.userWorkingInfoDataBeanCreator
    }
}
