/*
 * Parcelable response wrapper with a status flag, message and list of strings; PaperParcel
 * generates its marshalling.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class JobPositionListInfo(
	val status: Boolean,
	val message: String,
	val data: List<String>
) : PaperParcelable {
	companion object {
		@JvmField
		val CREATOR = PaperParcelJobPositionListInfo.CREATOR
	}
}
