/*
 * Data holder with three nullable fields, made Parcelable by the PaperParcel annotation processor.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OrderGoodsTypeMoneyInfoDataBean(
        val typeValue: TypeValue?,
        val CREATE_ID: String?,
        val TYPE: String?
): PaperParcelable{
        companion object {
                @JvmField val CREATOR: Parcelable.Creator<OrderGoodsTypeMoneyInfoDataBean> = PaperParcelOrderGoodsTypeMoneyInfoDataBean.CREATOR
        }
}
