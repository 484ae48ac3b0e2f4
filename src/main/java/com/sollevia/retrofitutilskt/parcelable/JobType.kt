/*
 * Parcelable job category holding its JobTypeChildren; the mutable selection flags are part of
 * equals and hashCode.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class JobType(
	val Id: Int,
	val Name: String,
	val Children: List<JobTypeChildren>,
	var isSelected: Boolean,
	var isChildrenCheck: Boolean
) : PaperParcelable {
	companion object {
		@JvmField
		val CREATOR = PaperParcelJobType.CREATOR
	}
}
