/*
 * Converts between dp and px; a null context or null metrics count as density 1.
 */
package com.z1539433181.jxe.utils

import android.content.Context

/**
 * Conversions between dp and px for the screen of the given context.
 */
object DensityUtils {
    private fun density(context: Context?) = context?.resources?.displayMetrics?.density ?: 1f

    /**
     * Adding 0.5 before truncating rounds the result: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = (dp * density(context) + 0.5f).toInt()

    @JvmStatic
    fun px2dp(context: Context?, px: Float): Int = (px / density(context) + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Float = dp * density(context)
}
