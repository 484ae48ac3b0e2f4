/*
 * Invite reward data for one user: a TYPE, a USER_ID and its reward items, each item parcelled the
 * same way.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 邀请收益的 Bean.
 */
@PaperParcel
data class InviteRewardListInfoDataBean(
        val TYPE: String,
        val USER_ID: String,
        val balanceList: List<InviteRewardListItem>) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelInviteRewardListInfoDataBean.CREATOR
    }
}
