/*
 * Carries one user account record between Android components as a Parcelable, with its parcel code
 * generated by PaperParcel. Most fields are read-only strings; BALANCE and FROZEN_BALANCE are
 * floats, and ISSURE is the only mutable field, defaulting to "0".
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * The annotation makes PaperParcel generate the PaperParcelUserInfoDataBean class. The generated
 * class only sees the constructor's parameters, so the field list and the parcel format change
 * together.
 */
@PaperParcel
data class UserInfoDataBean(val PAY_PASSWORD: String, val CREDIT: String, val FROZEN_BALANCE: Float, val AGENT_ID: String,
                       val REALNAME: String, val IMG_HEAD: String, val PHONE: String, val PROMISE_MONEY: String,
                       val IMG_HOLD_IDCARD: String, val IMG_CAR_FRONT: String, val LAST_LOGIN: String, val IMG_IDCARD_FRONT: String,
                       val HEALTH_CARD_ENDTIME: String, val result: String, val IMG_LICENSE: String, val DISTRICT: String,
                       val GRANDPA_ID: String, val IMG_HEALTH_CARD: String, val WALLET: String, val IMG_CARNO_FRONT: String,
                       val PRAISE: String, val POSTMAN_ID: String, val TYPE: String, val AUDIT_TIME: String,
                       val REGISTRATION_ID: String, val IMG_IDCARD_BACK: String, val ISDEL: String, val MODEL: String,
                       val REVIEW_VEHICLE: String, val NAME: String, val PARENT_ID: String, val FREE_MAN: String,
                       val BALANCE: Float, val IMG_QRCODE: String, val IMG_UNIFORM: String, val TAKE_PHONE: String,
                       val PASSWORD: String, val IMG_CAR_SIDE: String, val IMG_VEHICLE: String, val AUDIT_USER_ID: String,
                       val REVIEW_EXAM: String, val ON_WORK: String, val IDCARD_NUMBER: String, val REVIEW: String,
                       val HEALTH_CARD_STARTTIME: String, val FROZEN: String, var ISSURE: String = "0") : PaperParcelable {

    companion object {
        @JvmField
        val CREATOR = PaperParcelUserInfoDataBean.CREATOR
    }
}
