/*
 * Holds one push message as an immutable value that can travel in an Android Parcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class PushMessageInfo(
    /**
     * 消息名称
     */
    val msgName: String,
    /**
     * 消息内容
     */
    val msgContent: String,
    /**
     * 消息类型
     */
    val msgType: Int,
    /**
     * 消息连接地址
     */
    val msgUrl: String,
    /**
     * 时间戳
     */
    val msgTime: Long
) : PaperParcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android finds by that name when it
         * rebuilds the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PushMessageInfo> = PaperParcelPushMessageInfo.CREATOR
    }
}
