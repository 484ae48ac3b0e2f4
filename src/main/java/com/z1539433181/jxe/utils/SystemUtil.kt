/*
 * Reads device and package facts from Android, and values kept in the private "UPostMan"
 * preferences under "postmanId", "userToken" and "deviceId"; only getDeviceId ever writes there.
 */
package com.z1539433181.jxe.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import java.util.UUID

/**
 * Device and app facts, and the rider's ids kept in the app's "UPostMan" preferences.
 */
object SystemUtil {
    private fun prefs(context: Context) = context.getSharedPreferences("UPostMan", Context.MODE_PRIVATE)

    /**
     * The Android id; where the device has none, an id made once and kept.
     */
    @JvmStatic
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        // Without an Android id, the first call stores a random UUID with its dashes removed (32
        // hex characters) using apply; later calls read that one back.
        return prefs(context).getString("deviceId", null) ?: UUID.randomUUID().toString().replace("-", "").also {
            prefs(context).edit().putString("deviceId", it).apply()
        }
    }

    @JvmStatic
    fun getUserId(context: Context): String? = prefs(context).getString("postmanId", null)

    @JvmStatic
    fun getUserToken(context: Context): String? = prefs(context).getString("userToken", null)

    /**
     * Null when no rider id is stored; otherwise the package name, "_" and the id, e.g.
     * "<package>_P1001".
     */
    @JvmStatic
    fun getCacheKey(context: Context): String? = getUserId(context)?.let { context.packageName + "_" + it }

    /**
     * ACTION_DIAL only fills in the dialer, and a null phone leaves it empty; NEW_TASK lets a
     * non-activity context start it.
     */
    @JvmStatic
    fun callPhone(context: Context, phone: String?) =
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone ?: ""))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
