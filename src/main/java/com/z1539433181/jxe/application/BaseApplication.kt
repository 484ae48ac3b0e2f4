/*
 * Sets up the app process. attachBaseContext installs MultiDex before any other work. onCreate
 * then initialises MobSDK, analytics with a fixed "first" channel and push messaging in debug
 * mode, and starts the two services. ForegroundService is started through startForegroundService
 * from API 26 and through startService below that. The PlayerMusicService start is wrapped so that
 * a refused start does not fail onCreate.
 */
package com.z1539433181.jxe.application

import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.multidex.MultiDex
import android.support.multidex.MultiDexApplication
import cn.jpush.android.api.JPushInterface
import com.mob.MobSDK
import com.mob.tools.proguard.ProtectedMemberKeeper
import com.umeng.analytics.MobclickAgent
import com.z1539433181.jxe.service.ForegroundService
import com.z1539433181.jxe.service.PlayerMusicService
import com.z1539433181.jxe.utils.RxBusKeys

/**
 * Starts both services from onCreate, so they run whenever the process does and the platform allows it.
 */
class BaseApplication : MultiDexApplication(), ProtectedMemberKeeper {
    private val tag = BaseApplication::class.java.simpleName

    public override fun onCreate() {
        super.onCreate()

        MobSDK.init(this, appKey, appSecret)
        MobclickAgent.startWithConfigure(MobclickAgent.UMAnalyticsConfig(this, RxBusKeys.accessKeyValue, "first"))

        //JPush init
        JPushInterface.setDebugMode(true)
        JPushInterface.init(this)

        // On API 26 and up, a service started this way must call startForeground soon after it
        // starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(Intent(this, ForegroundService::class.java))
        } else {
            startService(Intent(this, ForegroundService::class.java))
        }

        try {
            startService(Intent(this, PlayerMusicService::class.java))
        } catch (e: IllegalStateException) {
            // From API 26 this is refused while the app is in the background.
        }
    }

    /**
     * MultiDex must be installed here, before onCreate runs, so that classes in secondary dex
     * files can be loaded.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    /**
     * Read by MobSDK.init in onCreate, together with appSecret.
     */
    protected val appKey: String?
        get() = null

    protected val appSecret: String?
        get() = null
}
