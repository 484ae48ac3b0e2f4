/*
 * Immutable search summary holding Count and HighSalary integers, passable between Android
 * components as a Parcelable.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/** 搜索总结条数  */
@PaperParcel
data class SearchResultTotalInfoDataBean(

	val Count: Int,

	val HighSalary: Int

) : PaperParcelable {
	companion object {
		@JvmField
		val CREATOR = PaperParcelSearchResultTotalInfoDataBean.CREATOR
	}
}
