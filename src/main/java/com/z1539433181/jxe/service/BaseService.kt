/*
 * Base Android service that, on each start command, registers a close-service receiver from Utils
 * and returns START_STICKY, then unregisters it in onDestroy. Subclasses call
 * startForegroundNotification to go foreground and, right after, bind over AIDL to a helper
 * service found by an action string. Once connected, the helper is passed this service's
 * notification id. Clients binding to this service get one lazily created HelperBinder.
 */
package com.z1539433181.jxe.service

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import com.z1539433181.jxe.service.location.Utils

open class BaseService : Service() {

    private var closeReceiver: Utils.CloseServiceReceiver? = null
    private val tag = BaseService::class.java.simpleName
    /**
     * The same id is passed to startForeground and sent to the helper through setLocationState.
     */
    private val notificationId = 123321
    private val helperServiceName = "com.z1539433181.jxe.service.HelperService"
    private var connection: ServiceConnection? = null
    private var helperService: LocationHelperServiceAidl? = null
    private var binder: Binder? = null;

    /**
     * A new receiver is created and registered on every start command, and START_STICKY lets the
     * system recreate the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        closeReceiver = Utils.CloseServiceReceiver(this)
        registerReceiver(closeReceiver, Utils.closeServiceIntentFilter())
        return START_STICKY
    }

    override fun onDestroy() {
        closeReceiver?.run {
            unregisterReceiver(this)
            closeReceiver = null
        }
        super.onDestroy()
    }

    /**
     * Protected so that subclasses decide when to go foreground; the helper is bound straight
     * after the notification is shown.
     */
    protected fun startForegroundNotification() {
        startForeground(notificationId, Utils.buildNotification(baseContext))
        bindHelperService()
    }

    fun stopForegroundNotification() {
        // Passing true also removes the notification; the helper binding is left in place.
        stopForeground(true)
    }

    private fun bindHelperService() {
        Log.i(tag, "--- startBindHelperService ---")
        connection = object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName) {
                Log.i(tag, "--- startBindHelperService onServiceDisconnected ---")
            }

            // asInterface turns the raw binder into the AIDL interface; a RemoteException from
            // setLocationState is only printed, and the helper reference is kept.
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                Log.i(tag, "--- startBindHelperService onServiceConnected ---")
                val helper = LocationHelperServiceAidl.Stub.asInterface(service)
                helperService = helper
                try {
                    helper.setLocationState(notificationId)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
        val intent = Intent()
        intent.action = helperServiceName
        // 转换为指定目标Service的显式Intent
        val eintent: Intent = Utils.getExplicitIntent(applicationContext, intent)
        // BIND_AUTO_CREATE starts the helper if it is not already running, and the connection is
        // stored in a field.
        bindService(eintent, connection, BIND_AUTO_CREATE)
    }

    /**
     * Every bind call gets the same binder instance, which is created on the first call.
     */
    override fun onBind(intent: Intent): IBinder? {
        if (null == binder)
            binder = HelperBinder()
        return binder
    }

    /**
     * locate has an empty body, so calls from clients do nothing.
     */
    inner class HelperBinder : LocationServiceAidl.Stub() {
        override fun locate() {
        }
    }
}
