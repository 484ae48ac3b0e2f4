/*
 * Carries location callback data (a premium value, a count, coordinates as strings, adCode, city
 * and street) and implements Parcelable so it can be passed between processes. writeToParcel and
 * the Parcel constructor must handle the fields in the same order and with the same types, or
 * values land in the wrong fields. The CREATOR field delegates to that constructor.
 */
package com.z1539433181.jxe.service

import android.os.Parcel
import android.os.Parcelable

data class CallBackInfoDataBean(
        val premium: String?,
        val count: Int,
        val latitude: String,
        val longitude: String,
        val adCode: String,
        val city: String,
        val street: String
) :Parcelable {
    //实现接口CREATOR成员变量,反序列化对象时即调用此变量，如果接口数组size,则调用newArray方法
    companion object {
        @JvmField
        val CREATOR=BeanCreator()
    }
    /**
     * Reads a string, an int, then five strings, matching the write order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())
    //按,其解析顺序或添加到对象中
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(premium)
        parcel.writeInt(count)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(adCode)
        parcel.writeString(city)
        parcel.writeString(street)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * 从序列化后的对象中创建原始对象
     */
    class BeanCreator: Parcelable.Creator<CallBackInfoDataBean> {
        override fun createFromParcel(source:Parcel):CallBackInfoDataBean {
            return createBean(source)
        }
        /**
         * 创建原始对象数组
         */
        override fun newArray(size: Int): Array<CallBackInfoDataBean?>
        {
            return newBeanArray(size)
        }
        fun createBean(parcel: Parcel): CallBackInfoDataBean
        {
            return CallBackInfoDataBean(parcel)
        }
        fun newBeanArray(size: Int): Array<CallBackInfoDataBean?>
        {
            // Returns an array of size elements, all null until the caller fills them.
            return arrayOfNulls(size)
        }
    }
}
