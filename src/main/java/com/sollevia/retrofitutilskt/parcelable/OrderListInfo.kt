/*
 * Pairs a mutable result string with an OrderListInfoDataBean, parcelled through PaperParcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OrderListInfo(
        var result:String,
        var pd:OrderListInfoDataBean
): PaperParcelable{
        companion object {
                /**
                 * Because this is declared var, CREATOR can be reassigned at runtime.
                 */
                @JvmField var CREATOR: Parcelable.Creator<OrderListInfo> = PaperParcelOrderListInfo.CREATOR
        }
}
