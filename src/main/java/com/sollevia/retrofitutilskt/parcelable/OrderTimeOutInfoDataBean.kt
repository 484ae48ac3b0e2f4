/*
 * Holds a VOERTIMEMONEY value and a TIMESET_ID string; the PaperParcel annotation generates
 * PaperParcelOrderTimeOutInfoDataBean, whose CREATOR rebuilds instances from a Parcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OrderTimeOutInfoDataBean(
    val VOERTIMEMONEY: VOERTIMEMONEY,
    val TIMESET_ID: String
) : PaperParcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderTimeOutInfoDataBean> = PaperParcelOrderTimeOutInfoDataBean.CREATOR
    }
}
