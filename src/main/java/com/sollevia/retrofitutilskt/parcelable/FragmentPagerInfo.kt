package com.sollevia.retrofitutilskt.parcelable

import android.support.v4.app.Fragment

/**
 *
 * 功能描述：实体类
 */
data class FragmentPagerInfo(
        val title:String,
        val index:Int,
        val fragment:Fragment
)
