/*
 * Holds a user record read from the server as an immutable value that can travel through an
 * Android Parcel, for example in an Intent or Bundle. Every property is a non-null String except
 * BALANCE, which is a Double. PaperParcel builds PaperParcelUser from the annotation, and
 * PaperParcelable writes through it.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Being a data class, equals, hashCode and copy cover every constructor property.
 */
@PaperParcel
data class User(
        val PAY_PASSWORD: String,
        val CREDIT: String,
        val REALNAME: String,
        val IMG_HEAD: String,
        val PHONE: String,
        val PROMISE_MONEY: String,
        val IMG_HOLD_IDCARD: String,
        val IMG_CAR_FRONT: String,
        val LAST_LOGIN: String,
        val IMG_IDCARD_FRONT: String,
        val HEALTH_CARD_ENDTIME: String,
        val IMG_LICENSE: String,
        val DISTRICT: String,
        val IMG_HEALTH_CARD: String,
        val WALLET: String,
        val IMG_CARNO_FRONT: String,
        val PRAISE: String,
        val CREATE_TIME: String,
        val POSTMAN_ID: String,
        val TYPE: String,
        val AUDIT_TIME: String,
        val REGISTRATION_ID: String,
        val IMG_IDCARD_BACK: String,
        val ISDEL: String,
        val MODEL: String,
        val REVIEW_VEHICLE: String,
        val NAME: String,
        val PARENT_ID: String,
        val FREE_MAN: String,
        val BALANCE: Double,
        val IMG_QRCODE: String,
        val IMG_UNIFORM: String,
        val TAKE_PHONE: String,
        val PASSWORD: String,
        val IMG_CAR_SIDE: String,
        val IMG_VEHICLE: String,
        val AUDIT_USER_ID: String,
        val REVIEW_EXAM: String,
        val ON_WORK: String,
        val IDCARD_NUMBER: String,
        val REVIEW: String,
        val HEALTH_CARD_STARTTIME: String,
        val FROZEN: String,
        val DEVICE_ID: String
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = PaperParcelUser.userCreator
    }
}
