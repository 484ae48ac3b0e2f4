/*
 * Pairs a result string with an OrderExceptionInfoDataBean, made Parcelable through PaperParcel,
 * whose CREATOR comes from PaperParcelOrderExceptionInfo.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OrderExceptionInfo(val result: String, val pd: OrderExceptionInfoDataBean) : PaperParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderExceptionInfo> = PaperParcelOrderExceptionInfo.CREATOR
    }

}
