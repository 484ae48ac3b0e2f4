/*
 * Holds one withdrawal amount as text and makes it Parcelable through the creator that PaperParcel
 * generates.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserWithdrawInfoDataBean(
        val REQUESTMONEY: String      //提现金额//可提现的钱数
        ) : PaperParcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserWithdrawInfoDataBean> = PaperParcelUserWithdrawInfoDataBean.userWithdrawInfoDataBeanCreator
    }
}
