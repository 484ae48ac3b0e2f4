/*
 * Both outcomes go through record. record stores the running failure count in the given prefs or,
 * once the count reaches the limit, hands over to resetState.
 */
package com.z1539433181.jxe.service.location

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

/**
 * Keeps the foreground service's location state: counts failed fixes in a row and restarts
 * location once the config's limit is reached; after a restart of the service it resumes
 * location if the rider is at work.
 */
class LocationHelper {
    private val failsKey = "locationFails"

    fun onLocationSuccess(context: Context, status: SharedPreferences, config: Int) = record(context, status, 0, config)

    /**
     * The stored count plus one, starting from 0 when none is stored.
     */
    fun onLocationFail(context: Context, errorCode: Int, status: SharedPreferences, failConfig: Int) =
        record(context, status, status.getInt(failsKey, 0) + 1, failConfig)

    private fun record(context: Context, status: SharedPreferences, fails: Int, restartAfter: Int) {
        // True only when restartAfter is at least 1 and fails has reached it. Example: with a
        // limit of 3 and 2 stored, a failure makes 3, so location restarts and the count goes back
        // to 0.
        if (restartAfter in 1..fails) {
            resetState(context)
        } else {
            status.edit().putInt(failsKey, fails).apply()
        }
    }

    /** Whether the rider was at work when the service last stopped. */
    fun checkState(context: Context) = LocationProvider.getInstance().getStatus(context).getBoolean("isWorking", false)

    /** Clears the failures and (re)starts location in the service. */
    fun resetState(context: Context) {
        // Writes to the UPostMan prefs from LocationProvider, not to the prefs passed to record.
        LocationProvider.getInstance().getStatus(context).edit().putInt(failsKey, 0).apply()
        context.sendBroadcast(Intent("com.z1539433181.jxe.intent.STARTLOCATION"))
    }
}
