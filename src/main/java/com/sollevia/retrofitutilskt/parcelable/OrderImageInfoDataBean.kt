/*
 * Holds a non-null order ID, a state and a list of children, made Parcelable by PaperParcel's
 * generated class.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OrderImageInfoDataBean(
        val ORDER_ID: String,
        val STATE: String,
        val list:List<OrderImageInfoChild>
): PaperParcelable{
        companion object {
                @JvmField val CREATOR: Parcelable.Creator<OrderImageInfoDataBean> = PaperParcelOrderImageInfoDataBean.CREATOR
        }
}
