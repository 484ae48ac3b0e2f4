/*
 * Server time reply holding a result string and the current time as raw, unparsed text, made
 * Parcelable through PaperParcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/** 服务器时间返回  */
@PaperParcel
data class ServerTimeInfo(

		val result: String,
		/** 当前时间 */
		val currentTime: String


) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelServerTimeInfo.CREATOR
    }
}
