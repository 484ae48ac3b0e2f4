/*
 * Four-string Parcelable record, nested in ServicePhoneInfo, holding DISTRICT, MEMBERORDER,
 * ROLE_TYPE and USER_ID as text.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ServicePhoneInfoPd(

	val DISTRICT: String,

	val MEMBERORDER: String,

	val ROLE_TYPE: String,

	val USER_ID: String


) : PaperParcelable {

	companion object {
		@JvmField
		val CREATOR = PaperParcelServicePhoneInfoPd.CREATOR
	}
}
