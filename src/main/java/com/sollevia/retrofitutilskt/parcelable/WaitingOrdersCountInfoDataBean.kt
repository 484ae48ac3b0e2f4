/*
 * Parcelable data bean holding a district, city, an ID string and a list count; PaperParcel
 * generates its parceling code, and CREATOR exposes it to Android.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class WaitingOrdersCountInfoDataBean(val DISTRICT: String, val CITY: String, val DLSID: String, val listCount: Int) : PaperParcelable{
    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which Android requires to find the creator
         * when it unparcels.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WaitingOrdersCountInfoDataBean> = PaperParcelWaitingOrdersCountInfoDataBean.CREATOR
    }
}
