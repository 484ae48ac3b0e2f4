/*
 * One reward entry, an amount and a time, both kept as raw strings and parcelled by PaperParcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 邀请收益的单项 Bean.
 */
@PaperParcel
data class InviteRewardListItem(
        val MONEY: String,
        val TIME: String): PaperParcelable {
    companion object {
        /**
         * Delegates to the generated creator, which rebuilds the item from a Parcel.
         */
        @JvmField
        val CREATOR = PaperParcelInviteRewardListItem.CREATOR
    }
}
