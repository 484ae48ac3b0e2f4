/*
 * Immutable login result holding a status flag, message and data string; its Parcelable support
 * comes from the PaperParcel-generated CREATOR.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class LoginCommonResultInfo(
    val status:Boolean,
    val message:String,
    val data:String):PaperParcelable{
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<LoginCommonResultInfo> = PaperParcelLoginCommonResultInfo.CREATOR
    }
}
