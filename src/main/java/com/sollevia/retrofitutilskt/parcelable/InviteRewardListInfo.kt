/*
 * Pairs a nested InviteRewardListInfoDataBean with a result String and parcels both through
 * PaperParcel's generated CREATOR.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 邀请奖励列表父类
 *
 * InviteRewardListInfo
 */
@PaperParcel
data class InviteRewardListInfo(
    val pd: InviteRewardListInfoDataBean,
    val result: String
) : PaperParcelable{
    companion object {
        /**
         * Static field lets Android rebuild this type from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InviteRewardListInfo> = PaperParcelInviteRewardListInfo.CREATOR
    }
}
