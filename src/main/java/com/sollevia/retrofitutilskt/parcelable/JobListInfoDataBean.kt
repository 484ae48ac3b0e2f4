/*
 * Immutable job-listing record that Android can pass through a Parcel, with the marshalling code
 * generated by PaperParcel and reached through PaperParcelable and CREATOR.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class JobListInfoDataBean(
	val JobId: Int,
	val JobName: String,
	val CorpName: String,
	val SalaryRange: Int,
	val CorpHtmlFileName: String,
	val HtmlFileName: String,
	val Refreshed: String,
	val MemberId: Int,
	val SourceUrl: String,
	val EmailStatus: Int,
	val isBaoJob: Int,
	val Bonus: Int,
	val CorpLogo: String,
	val ZoneName: String,
	val RequireWorkYears: Int,
	val RequireDegree: Int,
	val JobTreatment: String,
	val NeedSourcePost: Boolean
) : PaperParcelable {
	companion object {
		@JvmField
		val CREATOR = PaperParcelJobListInfoDataBean.CREATOR
	}
}
