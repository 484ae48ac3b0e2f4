/*
 * Answers whether the app's process is running and whether it is in front, and restarts the app
 * from its launcher entry with a notification's extras. registerProcess stores an intent in
 * object-wide state that getAppStatus checks, so before that call getAppStatus answers 3 whatever
 * the process does. launchApp does not use that state.
 */
package com.z1539433181.jxe.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

/**
 * Whether the app is up, and how a push notification reaches it: the launcher registers the
 * intent of the screen it opens after login.
 */
object AppProcessHelper {
    private var mainIntent: Intent? = null

    @JvmStatic
    fun registerProcess(context: Context, intent: Intent) {
        mainIntent = intent
    }

    /**
     * 1: the app is in the foreground; 2: it runs in the background; 3: it is not running.
     */
    @JvmStatic
    fun getAppStatus(context: Context, packageName: String): Int {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses can be null, and only a process named exactly like packageName
        // counts, so either gap leads to 3.
        val process = am.runningAppProcesses?.firstOrNull { it.processName == packageName }
        return when {
            mainIntent == null || process == null -> 3
            process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND -> 1
            else -> 2
        }
    }

    /**
     * Starts the app from its launcher screen, with the given intent's extras.
     */
    @JvmStatic
    fun launchApp(context: Context, intent: Intent) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.putExtras(intent)
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        context.startActivity(launch)
    }
}
