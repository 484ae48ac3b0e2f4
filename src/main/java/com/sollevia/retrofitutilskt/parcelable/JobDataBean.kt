/*
 * One job posting (ids, names and links of the job and its company, salary and refresh text, and
 * several flags), made Parcelable by PaperParcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 招聘的 Bean.
 */
@PaperParcel
data class JobDataBean(
        val JobId: String,
        val JobName: String,
        val JobUrl: String,
        val CorpId: String,
        val CorpName: String,
        val CorpUrl: String,
        val IsEmergency: Boolean,
        val IsNew: Boolean,
        val SalaryRange: String,
        val RefreshDate: String,
        val NeedPerson: String,
        val IsGather: Boolean): PaperParcelable {
    companion object {
        /**
         * Delegates to the generated creator so Android can rebuild this bean from a Parcel.
         */
        @JvmField
        val CREATOR = PaperParcelJobDataBean.CREATOR
    }
}
