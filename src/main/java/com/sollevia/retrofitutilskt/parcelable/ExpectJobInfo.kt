/*
 * Parcelable expected-industry lookup result: one ExpectJob string plus five integer HopeJob
 * slots, all written and read by the generated PaperParcelExpectJobInfo.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Description:期望行业查询结果
 */
@PaperParcel
data class ExpectJobInfo(
        val ExpectJob: String,
        val HopeJob1: Int,
        val HopeJob2: Int,
        val HopeJob3: Int,
        val HopeJob4: Int,
        val HopeJob5: Int
        ) : PaperParcelable{
   companion object {
      @JvmField val CREATOR = PaperParcelExpectJobInfo.CREATOR
   }
}
