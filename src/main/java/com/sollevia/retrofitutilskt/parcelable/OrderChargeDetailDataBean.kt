/*
 * Holds one charge line of an order: an Int id, the order id, content text, a price kept as a
 * string, and a remark, all nullable.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OrderChargeDetailDataBean (
    var ORDERCHARGEDETAIL_ID: Int?,
    var ORDER_ID: String?,
    var CONTENT: String?,
    var PRICE: String?,
    var REMARK: String?
) : PaperParcelable {
    companion object {
        /**
         * Delegates parcelling to PaperParcel's CREATOR for this class.
         */
        @JvmField var CREATOR: Parcelable.Creator<OrderChargeDetailDataBean> = PaperParcelOrderChargeDetailDataBean.CREATOR
    }
}
