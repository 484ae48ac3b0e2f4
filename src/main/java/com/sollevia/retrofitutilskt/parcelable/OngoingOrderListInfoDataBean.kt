/*
 * Holds paging values startNo and pageSize, a RATIO, a POSTMAN_ID and a list of
 * OngoingOrderDetailInfo, and every field may be null.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OngoingOrderListInfoDataBean (
    var result: String?,
    var startNo: Int?,
    var pageSize: Int?,
    var RATIO: Double?,
    var POSTMAN_ID: String?,
    var list: List<OngoingOrderDetailInfo>?
) : PaperParcelable {
    companion object {
        @JvmField var CREATOR: Parcelable.Creator<OngoingOrderListInfoDataBean> = PaperParcelOngoingOrderListInfoDataBean.CREATOR
    }
}
