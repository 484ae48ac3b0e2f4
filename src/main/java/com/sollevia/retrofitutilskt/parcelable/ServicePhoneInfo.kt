/*
 * Bundles a Pd record, a result string and a list of user records into one Parcelable reply.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**企业补贴金电话/qq等服务电话  */
@PaperParcel
data class ServicePhoneInfo(
		val pd: ServicePhoneInfoPd,
		val result: String,
		val userList: List<ServicePhoneInfoUser>
) : PaperParcelable {
	companion object {
		@JvmField
		val CREATOR = PaperParcelServicePhoneInfo.CREATOR
	}
}
