/*
 * Pairs a result string with a list of MessageListInfoDataBean entries; the PaperParcel-generated
 * CREATOR writes and reads the nested beans along with it.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class MessageListInfo(
    val result:String,
    val pdList : List<MessageListInfoDataBean>
):PaperParcelable{
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<MessageListInfo> = PaperParcelMessageListInfo.CREATOR
    }
}
