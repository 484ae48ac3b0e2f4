package com.z1539433181.jxe.service.location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.support.v4.app.NotificationCompat
import com.z1539433181.jxe.R

/**
 * Shared by the paired keep-alive services: their foreground notification, the broadcast that
 * closes them, and the explicit intent that binding needs.
 */
object Utils {
    private const val CLOSE_SERVICE_ACTION = "com.z1539433181.jxe.intent.CLOSESERVICE"
    private const val CHANNEL_ID = "location"

    /** The manifest's signature permission: below API 33 the app's receivers take broadcasts only from its holders. */
    const val BROADCAST_PERMISSION = "com.z1539433181.jxe.permission.BROADCAST"

    /** Stops the service it was made for when the close broadcast arrives. */
    class CloseServiceReceiver(private val service: Service) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            service.stopSelf()
        }
    }

    @JvmStatic
    fun closeServiceIntentFilter() = IntentFilter(CLOSE_SERVICE_ACTION)

    @JvmStatic
    fun buildNotification(context: Context): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(NotificationChannel(CHANNEL_ID, "定位服务", NotificationManager.IMPORTANCE_LOW))
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_location_postman)
            .setContentTitle("骑手服务运行中")
            .setOngoing(true)
            .build()
    }

    /** The service that answers the implicit intent's action, named by its component. */
    @JvmStatic
    fun getExplicitIntent(context: Context, implicitIntent: Intent): Intent {
        val info = context.packageManager.queryIntentServices(implicitIntent, 0).firstOrNull()?.serviceInfo
        return Intent(implicitIntent).apply {
            if (info != null) component = ComponentName(info.packageName, info.name) else `package` = context.packageName
        }
    }
}
