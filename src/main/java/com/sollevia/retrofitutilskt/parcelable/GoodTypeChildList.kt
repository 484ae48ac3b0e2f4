/*
 * Bundles a result flag string with the goods and remark lists as one Parcelable, so the whole
 * list response can be passed between Android components.
 */
package com.sollevia.retrofitutilskt.parcelable

import kotlin.jvm.JvmField

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class GoodTypeChildList(
        val result: String,//处理结果 true 成功  false 失败
        val goods: List<GoodTypeChildListDataBean>,
        val remark: List<GoodTypeChildListRemark>
) : PaperParcelable {
    companion object {
        /**
         * The generated CREATOR reads the string and both lists back in constructor order when
         * Android restores the object.
         */
        @JvmField
        val CREATOR = PaperParcelGoodTypeChildList.CREATOR
    }
}
