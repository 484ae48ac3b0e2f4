/*
 * One ServicePhoneInfo user entry: eleven string fields, MONEY and CREATTIME included, all kept as
 * raw text.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ServicePhoneInfoUser(
		val CREATTIME: String,

		val CREAT_ID: String,

		val MEMBERMONEYPARAM_ID: String,

		val MEMBERORDER: String,

		val MONEY: String,

		val NAME: String,
		/** 电话  */
		val PLAT_TELEPHONE: String,

		val REMARK: String,

		val TIMESET_ID: String,

		val USER_ID: String,

		val USER_TYPE: String


) : PaperParcelable {
	companion object {
		@JvmField
		val CREATOR = PaperParcelServicePhoneInfoUser.CREATOR
	}
}
