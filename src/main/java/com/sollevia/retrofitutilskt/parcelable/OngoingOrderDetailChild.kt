/*
 * Carries one order detail entry, with every field a nullable string, and makes it parcelable
 * through PaperParcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class OngoingOrderDetailChild  (
    var ORDERDETAIL_ID: String?,
    var ORDER_ID: String?,
    var YOUDIYUAN: String?,
    var HANDLE_TIME: String?,
    var IMG1: String?,
    var STATE: String?,
    var REMARK: String?
) : PaperParcelable {
    companion object {
        /**
         * Android reads this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField var CREATOR: Parcelable.Creator<OngoingOrderDetailChild> = PaperParcelOngoingOrderDetailChild.CREATOR
    }
}
