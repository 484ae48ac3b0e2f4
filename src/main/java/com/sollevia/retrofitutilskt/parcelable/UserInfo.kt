/*
 * Parcelable response wrapper pairing a result string with a UserInfoDataBean payload in pd.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserInfo(val result: String, val pd: UserInfoDataBean) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelUserInfo.CREATOR
    }
}
