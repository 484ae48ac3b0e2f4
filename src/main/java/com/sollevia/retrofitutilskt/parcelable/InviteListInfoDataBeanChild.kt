/*
 * Carries a flat record of twenty values, all String except two Double fields, across Android
 * parcels through PaperParcel's generated reader and writer.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 邀请列表子数据
 */
@PaperParcel
data class InviteListInfoDataBeanChild(
    val PAY_PASSWORD: String,
    val REGISTRATION_ID: String,
    val FROZEN_BALANCE: Double,
    val PHONE: String,
    val ISDEL: String,
    val LAST_LOGIN: String,
    val HEAD_IMAGE: String,
    val LOGIN_COUNT: String,
    val NAME: String,
    val BALANCE: Double,
    val IMG_QRCODE: String,
    val DISTRICT: String,
    val PASSWORD: String,
    val CITY: String,
    val INVITE_ID: String,
    val MEMBER_ID: String,
    val PROVINCE: String,
    val CREATE_TIME: String,
    val VIP: String,
    val FROZEN: String
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteListInfoDataBeanChild> = PaperParcelInviteListInfoDataBeanChild.CREATOR
    }
}
