/*
 * Order response wrapper that pairs a result string with pd. It is Parcelable through the CREATOR
 * below, so it can travel in Intents or Bundles.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * AlipayOrderInfo
 * <p>
 * 订单数据类
 */
@PaperParcel
data class AlipayOrderInfo(
        val result: String,
        val pd: AlipayOrderInfoDataBean) : PaperParcelable {

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<AlipayOrderInfo> = PaperParcelAlipayOrderInfo.CREATOR
    }
}
