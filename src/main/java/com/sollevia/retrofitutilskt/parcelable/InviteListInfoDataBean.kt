/*
 * Carries one Float and one String id across Android parcels, with the read and write logic
 * supplied by PaperParcel's generated class.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 邀请列表数据
 */
@PaperParcel
data class InviteListInfoDataBean(
    val INV_MONEY: Float,
    val INVITE_ID: String
) : PaperParcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteListInfoDataBean> = PaperParcelInviteListInfoDataBean.CREATOR
    }
}
