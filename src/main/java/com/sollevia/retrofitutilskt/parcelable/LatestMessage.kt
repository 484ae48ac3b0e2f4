/*
 * Pairs a result string with a list of LatestMessageDataBean entries so both pass through a Parcel
 * as one object.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class LatestMessage(val result: String,
                         val pdList: List<LatestMessageDataBean>):PaperParcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatestMessage> = PaperParcelLatestMessage.CREATOR
    }
}
