/*
 * Pairs a result flag with its data bean so both can cross a Parcel through PaperParcel-generated
 * code.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel // 使用的是kotlin版本的PaperParcel
data class OrderGoodsTypeMoneyInfo(
        val result: String, //是否成功
        val pd: OrderGoodsTypeMoneyInfoDataBean //对象
) : PaperParcelable //不要忘记实现这个接口
{
  companion object {
    /**
     * This makes CREATOR the static field that Android reads when it unparcels the object.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<OrderGoodsTypeMoneyInfo> = PaperParcelOrderGoodsTypeMoneyInfo.CREATOR // 这里的代码生成的
  }
}
