/*
 * Keeps ForegroundService alive: it binds to that service when created, and whenever the
 * connection drops it starts the service again, in foreground mode on API 26 and later. It also
 * listens for the close-service broadcast through Utils.CloseServiceReceiver, registered under the
 * same not-exported or permission rule as ForegroundService. Its binder lets a client put this
 * service into the foreground with a notification built by Utils.
 */
package com.z1539433181.jxe.service

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.z1539433181.jxe.service.location.Utils

class HelperService : Service() {

    private val tag = HelperService::class.java.simpleName
    /**
     * Kept so that onDestroy can unbind the same connection object.
     */
    private var serviceConnection: ServiceConnection? = null
    private var closeReceiver: Utils.CloseServiceReceiver? = null
    private var mBinder: HelperBinder? = null

    override fun onCreate() {
        super.onCreate()
        Log.i(tag, "--- HelperService onCreate ---")
        bindForegroundService()
        closeReceiver = Utils.CloseServiceReceiver(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(closeReceiver, Utils.closeServiceIntentFilter(), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(closeReceiver, Utils.closeServiceIntentFilter(), Utils.BROADCAST_PERMISSION, null)
        }
    }

    override fun onDestroy() {
        Log.i(tag, "--- HelperService onDestroy ---")
        // Each resource is released only if it was set, then set to null, so the cleanup never
        // runs twice.
        serviceConnection?.run {
            unbindService(this)
            serviceConnection = null
        }
        closeReceiver?.run {
            unregisterReceiver(this)
            closeReceiver = null
        }
        super.onDestroy()
    }

    private fun bindForegroundService() {
        Log.i(tag, "--- HelperService startBind ---")
        serviceConnection = object : ServiceConnection {
            // Called when the process hosting the bound service dies; the bind itself stays in
            // place, so the restarted service reconnects.
            override fun onServiceDisconnected(name: ComponentName) {
                Log.i(tag, "--- HelperService onServiceDisconnected ---")
                val intent = Intent()
                intent.action = "com.z1539433181.jxe.service.ForegroundService"
                // 将隐式intent转换为显式intent后再启动service
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26 a background start has to use startForegroundService, which
                    // obliges the started service to call startForeground soon.
                    startForegroundService(Utils.getExplicitIntent(applicationContext, intent))
                } else {
                    startService(Utils.getExplicitIntent(applicationContext, intent))
                }
            }

            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                Log.i(tag, "--- HelperService onServiceConnected ---")
            }
        }
        val intent = Intent()
        intent.action = "com.z1539433181.jxe.service.ForegroundService"
        // BIND_AUTO_CREATE creates ForegroundService if it is not already running.
        bindService(Utils.getExplicitIntent(applicationContext, intent), serviceConnection!!, Context.BIND_AUTO_CREATE)
    }

    override fun onBind(intent: Intent?): IBinder {
        // The binder is created once and returned to every client.
        if (mBinder == null) {
            mBinder = HelperBinder()
        }
        return mBinder as HelperBinder
    }

    private inner class HelperBinder : LocationHelperServiceAidl.Stub() {

        override fun setLocationState(id: Int) {
            Log.i(tag, "--- notiId ---" + id)
            // The caller's id becomes the notification id used for startForeground.
            startForeground(id, Utils.buildNotification(applicationContext))
        }
    }
}
