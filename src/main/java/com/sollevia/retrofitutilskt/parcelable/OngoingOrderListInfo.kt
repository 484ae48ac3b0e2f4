/*
 * Pairs a non-null result string with a non-null OngoingOrderListInfoDataBean, so parcelling this
 * object also parcels that bean and its list.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OngoingOrderListInfo (
        var result: String,
        var pd: OngoingOrderListInfoDataBean
) : PaperParcelable {
    companion object {
        @JvmField var CREATOR: Parcelable.Creator<OngoingOrderListInfo> = PaperParcelOngoingOrderListInfo.CREATOR
    }
}
