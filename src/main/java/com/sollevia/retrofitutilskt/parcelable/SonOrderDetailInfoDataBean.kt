/*
 * Holds two identifier strings, used as the pd field of SonOrderDetailInfo, in a Parcelable that
 * also works on its own.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class SonOrderDetailInfoDataBean(
    val ORDER_ID: String,
    val order_son_id: String
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SonOrderDetailInfoDataBean> = PaperParcelSonOrderDetailInfoDataBean.CREATOR
    }
}
