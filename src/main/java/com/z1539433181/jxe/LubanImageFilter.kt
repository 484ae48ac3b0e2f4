/*
 * Luban compression predicate that accepts only non-null, non-empty paths not ending in ".gif", in
 * any letter case.
 */
package com.z1539433181.jxe

import android.text.TextUtils
import top.zibin.luban.CompressionPredicate

object LubanImageFilter : CompressionPredicate {

    override fun apply(path: String?): Boolean {
         return !TextUtils.isEmpty(path) && !path!!.toLowerCase().endsWith(".gif")
    }
}
