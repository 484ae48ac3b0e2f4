/*
 * One shared instance hands out the private prefs file named UPostMan; the location classes read
 * and write their state through it.
 */
package com.z1539433181.jxe.service.location

import android.content.Context
import android.content.SharedPreferences

/**
 * The location status the service keeps: the app's "UPostMan" prefs, where the rider's working
 * flag and the count of failed fixes in a row live.
 */
class LocationProvider private constructor() {

    /**
     * Android returns the same prefs object for the same name within the process.
     */
    fun getStatus(context: Context): SharedPreferences = context.getSharedPreferences("UPostMan", Context.MODE_PRIVATE)

    companion object {
        private val instance = LocationProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}
