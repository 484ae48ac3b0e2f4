/*
 * Wraps a single order ID string so it can be written to and read from an Android Parcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class PushOrderInfo(val ORDER_ID: String) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushOrderInfo> = PaperParcelPushOrderInfo.CREATOR
    }
}
