/*
 * Holds one job type, its sort order, parent id and nested range bean, as a Parcelable value.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel //添加@PaperParcel后，rebuild project后，会自动生成PaperParcelJobTypeDataBean类
data class JobTypeDataBean(val Id: Int,
                           val Name: String,
                           val ListOrder: Int,
                           val ParentId: Int,
                           val ChildrenRange: ChildrenRangeDataBean) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobTypeDataBean> = PaperParcelJobTypeDataBean.CREATOR
    }
}
