/*
 * Pairs a non-null result string with a nested OrderGoodsTypeListInfoDataBean, parcelled through
 * the PaperParcel-generated CREATOR exposed as a static field.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 *    fun:分级信息
 */
@PaperParcel
data class OrderGoodsTypeListInfo(val result: String, val pd: OrderGoodsTypeListInfoDataBean) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelOrderGoodsTypeListInfo.CREATOR
    }
}
