/*
 * Holds one record of twenty nullable String fields and makes it Parcelable through PaperParcel,
 * whose generated PaperParcelOrderExceptionInfoDataBean class supplies the CREATOR used to rebuild
 * instances. Every value, including those named for money and times, stays a String, so any
 * parsing or null handling falls to the code that reads it.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 *   @Purpose:申诉详情Data
 */
@PaperParcel
data class OrderExceptionInfoDataBean(val COMPLAINT_REMARK: String?,
                                      val POST_STATE: String?,
                                      val REALNAME: String?,
                                      val TAKE_PHONE: String?,
                                      val CAUSE: String?,
                                      val LAST_MODIFY_ID: String?,
                                      val ORDER_TYPE: String?,
                                      val USER_ID: String?,
                                      val STATE: String?,
                                      val LAST_MODIFY_TIME: String?,
                                      val ORDER_STATE: String?,
                                      val GOODINSURANCE: String?,
                                      val PAY_MONEY: String?,
                                      val COMPLAINT_MONEY: String?,
                                      val ORDER_ID: String?,
                                      val ORDER_NO: String?,
                                      val CREATE_TIME: String?,
                                      val POSTMAN_ID: String?,
                                      val REMARK: String?,
                                      val ORDERCOMPLAINTS_ID: String?) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR = PaperParcelOrderExceptionInfoDataBean.CREATOR
    }

}
