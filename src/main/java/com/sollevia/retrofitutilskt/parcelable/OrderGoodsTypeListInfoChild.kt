/*
 * Carries six string fields and becomes Parcelable through PaperParcel, which supplies the
 * CREATOR.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OrderGoodsTypeListInfoChild(
    var LAST_MODIFY_ID: String,
    var GOODSTYPE_ID: String,
    var LAST_MODIFY_TIME: String,
    var CREATE_ID: String,
    var REMARK: String,
    var NAME: String
): PaperParcelable {
    companion object {
        /**
         * JvmField makes CREATOR a real static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderGoodsTypeListInfoChild> = PaperParcelOrderGoodsTypeListInfoChild.CREATOR
    }
}
