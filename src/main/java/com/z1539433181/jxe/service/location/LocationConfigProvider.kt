/*
 * One shared instance returns fixed limits and ignores the context.
 */
package com.z1539433181.jxe.service.location

import android.content.Context

/**
 * How many failed fixes in a row make the helper restart location: never after a good fix, after
 * three failures.
 */
class LocationConfigProvider private constructor() {

    /**
     * 0 is never in 1..fails in LocationHelper.record, so a success only resets the count.
     */
    fun getConfig(context: Context) = 0

    fun getFailConfig(context: Context) = 3

    companion object {
        private val instance = LocationConfigProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}
