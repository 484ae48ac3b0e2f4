/*
 * Parcelable child of JobType; changing categoryName or isCheck changes its data-class equality
 * and hashCode.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class JobTypeChildren(
	val Id: Int,
	val Name: String,
	var categoryName: String,
	var isCheck: Boolean
) : PaperParcelable {
	companion object {
		@JvmField
		val CREATOR = PaperParcelJobTypeChildren.CREATOR
	}
}
