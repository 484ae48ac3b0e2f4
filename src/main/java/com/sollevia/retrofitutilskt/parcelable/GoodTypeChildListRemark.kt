/*
 * Carries one record of ids, type, name and remark as a parcelable data class; only isEnable is a
 * var, so it can be changed after parsing.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class GoodTypeChildListRemark(
        val DETAIL_ID: Int,
        val GOODSTYPE_ID: String,
        val USER_ID: String,
        val TYPEVALUE_ID: String,
        val CREATE_TIME: String,
        val CREATE_ID: String,
        val TYPE: Int,
        val REMARK: String,
        var isEnable: Boolean,//是否 显示下划线  true 显示  false 不显示
        val NAME: String): PaperParcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a real static field, which Parcelable needs in order to be
         * unparceled.
         */
        @JvmField val CREATOR:Parcelable.Creator<GoodTypeChildListRemark> = PaperParcelGoodTypeChildListRemark.CREATOR
    }
}
