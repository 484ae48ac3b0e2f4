/*
 * Holds a location as latitude, longitude, area code and address strings plus an index, in a
 * Parcelable whose properties can be reassigned after creation.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 使用 paper-parcel 需要新建的Bean类
 *  字符串变量可能为空时需声明为可空类型，不然传递空字符串时会报空指针异常
 */
@PaperParcel
data class LocationInfo(var latitude:String,var longitude:String,var adCode:String,var address:String,var index:Int):PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationInfo> = PaperParcelLocationInfo.CREATOR
    }
}
