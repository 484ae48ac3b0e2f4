/*
 * Carries one record of money, ids, type and name as a parcelable data class, and PaperParcel
 * generates its Parcel read and write code.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class GoodTypeChildListDataBean(
        val MONEY: Double,
        val DETAIL_ID: Int,//细分类id
        val GOODSTYPE_ID: String,
        val USER_ID: String,
        val TYPEVALUE_ID: String,
        val CREATE_TIME: String,
        val CREATE_ID: String,
        val TYPE: Int,
        val NAME: String): PaperParcelable {
    companion object {
        /**
         * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
         */
        @JvmField val CREATOR:Parcelable.Creator<GoodTypeChildListDataBean> = PaperParcelGoodTypeChildListDataBean.CREATOR
    }
}
