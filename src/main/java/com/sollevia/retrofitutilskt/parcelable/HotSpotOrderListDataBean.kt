/*
 * Holds coordinate, time and state strings, paging integers and a list of HotSpotOrderListChild
 * entries. PaperParcel generates the code that writes these fields to an Android Parcel and
 * rebuilds them from one.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class HotSpotOrderListDataBean(val POINT_Y: String, val POINT_X: String, val NOWTIME: String,
                                    val startNo: Int, val STATE: String, val pageSize: Int,
                                    val PAGE: String, val BEFORETIME: String,
                                    val list: List<HotSpotOrderListChild>, val Y1: String,
                                    val X1: String, val Y2: String, val X2: String) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotSpotOrderListDataBean> = PaperParcelHotSpotOrderListDataBean.creator
    }
}
