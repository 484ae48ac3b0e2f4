/*
 * Runs as a long-lived service that answers in-app broadcasts by playing alert sounds and by
 * starting or stopping periodic AMap location updates. Each successful fix goes to
 * fetchWaitingOrdersCount, which stores the server's waiting-order count in listCount. When that
 * request ends, whether it succeeded or failed, it calls uploadLocation with the same coordinates.
 * A successful upload is passed on to the CallBackAidl that a client last registered through
 * onBind, carrying listCount and the fix. The working flag, set in onStartCommand from
 * LocationHelper's saved state, decides whether a fix is also handed to LocationHelper.
 */
package com.z1539433181.jxe.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.DeadObjectException
import android.os.IBinder
import android.os.Process
import android.text.TextUtils
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.UploadUserLocationResultInfo
import com.sollevia.retrofitutilskt.parcelable.WaitingOrdersCountInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.R
import com.z1539433181.jxe.service.location.LocationConfigProvider
import com.z1539433181.jxe.service.location.LocationHelper
import com.z1539433181.jxe.service.location.LocationProvider
import com.z1539433181.jxe.service.location.Utils
import com.z1539433181.jxe.utils.SystemUtil
import java.io.IOException

class ForegroundService : BaseService() {

    /**
     * Created in onCreate and unregistered in onDestroy, so onDestroy relies on onCreate having
     * run first.
     */
    lateinit var mActionReceiver: BroadcastReceiver
    /**
     * Holds the player for the current alert; stopPlayer releases it and sets it to null, so each
     * alert builds a new MediaPlayer.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    /**
     * Only onStartCommand sets this, to true, when LocationHelper.checkState succeeds; nothing in
     * this class sets it back to false.
     */
    private var working: Boolean = false
    /**
     * Last count from a "1true" waiting-order response, sent with every upload callback; if the
     * latest fetch failed, the previous value goes out, which is 0 before any success.
     */
    private var listCount: Int = 0
    var mICallBackAIDL: CallBackAidl? = null
    private val tag = ForegroundService::class.java.simpleName

    private val startWorkAction = "com.z1539433181.jxe.intent.STARTWORKING"
    private val offWorkAction = "com.z1539433181.jxe.intent.OFFWORK"
    private val pushOrderAction = "com.z1539433181.jxe.intent.PUSHORDER"
    private val startLocationAction = "com.z1539433181.jxe.intent.STARTLOCATION"
    private val changeAction = "com.z1539433181.jxe.intent.CHANGE"
    private val assignOrderAction = "com.z1539433181.jxe.intent.ASSIGNORDER"

    private var pendingText: String = ""
    private val workingPref = preferenceDelegate(this, "isWorking", false)
    private val postmanIdPref = preferenceDelegate(this, "postmanId", "")
    private var isWorking by workingPref
    /**
     * Sent as the user identifier with both the waiting-order request and the footprint upload.
     */
    var mPostmanId by postmanIdPref

    private val locationHelper = LocationHelper()
    /**
     * Set on the client in startLocation and called for every fix, whether it succeeded or failed.
     */
    private var locationListener: AMapLocationListener = object : AMapLocationListener {
        override fun onLocationChanged(aMapLocation: AMapLocation) {
            if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                val pointX = aMapLocation.latitude.toString()
                val pointY = aMapLocation.longitude.toString()
                val adCode = aMapLocation.adCode
                val city = aMapLocation.city
                // Uses aoiName when street is null or empty, so the callback always gets some
                // place name field.
                val street = if (aMapLocation.street != null && aMapLocation.street.isNotEmpty()) {
                    aMapLocation.street
                } else aMapLocation.aoiName
                // Server calls happen for every successful fix even when working is false; only
                // the LocationHelper step below is gated.
                fetchWaitingOrdersCount(pointX, pointY, adCode, city, street)

                if(!working) {
                    return
                }
                locationHelper.onLocationSuccess(
                    applicationContext, LocationProvider.getInstance().getStatus(applicationContext), LocationConfigProvider.getInstance().getConfig(applicationContext))
            } else {
                // A failed fix makes no server call; the error code goes to LocationHelper
                // together with the failure config.
                locationHelper.onLocationFail(
                    applicationContext, aMapLocation.errorCode, LocationProvider.getInstance().getStatus(applicationContext), LocationConfigProvider.getInstance().getFailConfig(applicationContext))
            }
        }
    }

    /**
     * Returns the class's simple name and serves only as a log tag.
     */
    fun bindHelperService() = tag

    override fun onCreate() {
        super.onCreate()
        Log.i(tag, "--- init service receiver ---")
        val filter = IntentFilter().apply {
            addAction(startWorkAction)
            addAction(offWorkAction)
            addAction(pushOrderAction)
            addAction(startLocationAction)
            addAction(changeAction)
            addAction(assignOrderAction)
        }
        mActionReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Log.i(bindHelperService(), "--- receiver action ---" + intent.action)

                // Start-work plays a sound and then restarts location, off-work plays a sound and
                // stops it, and the start-location action restarts location without a sound; the
                // other three actions only play their sound.
                when (intent.action) {
                    startWorkAction -> {
                        Log.i(bindHelperService(), "--- start working ---")
                        playAudio(context, R.raw.startworking)
                        startLocation()
                    }
                    offWorkAction -> {
                        playAudio(context, R.raw.offwork)
                        stopLocation()
                    }
                    pushOrderAction -> {
                        playAudio(context, R.raw.push_order)
                    }
                    startLocationAction -> {
                        startLocation()
                    }
                    changeAction -> {
                        playAudio(context, R.raw.change)
                    }
                    assignOrderAction -> {
                        playAudio(context, R.raw.assignorder)
                    }
                }
            }
        }
        // On API 33+ the receiver is registered as not exported; below that, senders must hold the
        // app's signature permission. Either way only this app's broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mActionReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mActionReceiver, filter, Utils.BROADCAST_PERMISSION, null)
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        // Each bind returns a new stub, but all of them write the same mICallBackAIDL field.
        return object: CallActivityMethodAidl.Stub() {
            override fun registerCallback(iCallBackAIDL: CallBackAidl?) {
                // Replaces any earlier callback, and null drops it; uploads dispatch only while one is set.
                mICallBackAIDL = iCallBackAIDL
            }
        }
    }

    /**
     * The foreground notification is shown before anything else. START_STICKY asks the system to
     * recreate the service after its process is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        if (locationHelper.checkState(applicationContext)) {
            working = true
            locationHelper.resetState(applicationContext)
        }
        return Service.START_STICKY
    }

    /**
     * Stops the notification and location updates first, then removes the receiver that could
     * otherwise restart them.
     */
    override fun onDestroy() {
        stopForegroundNotification()
        stopLocation()
        unregisterReceiver(mActionReceiver)
        super.onDestroy()
    }

    fun startLocation() {
        Log.i(tag, "--- startLocation ---")
        // Stopping first keeps repeated start broadcasts from stacking requests; the client is
        // reused, but the option object is rebuilt every time.
        stopLocation()
        if (locationClient == null) {
            locationClient = AMapLocationClient(applicationContext)
        }
        locationOption = AMapLocationClientOption()
        locationOption?.run {
            isOnceLocation = false
            isLocationCacheEnable = false
            // Locate every 40 seconds
            interval = (1 * 40000).toLong()
            // Address data is needed because the listener reads adCode, city and street from each
            // fix.
            isNeedAddress = true
        }

        locationClient?.setLocationOption(locationOption)
        locationClient?.setLocationListener(locationListener)
        locationClient?.startLocation()

    }

    fun stopLocation() {
        // Only stops updates and keeps the client, so a later startLocation can reuse it.
        if (locationClient != null) {
            locationClient?.stopLocation()
        }
    }

    /**
     * Stops playback
     */
    private fun stopPlayer() {
        if (mediaPlayer != null) {
            // stop() is called only while playing; release() always runs for a non-null player.
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
            }
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    /**
     * Sound alert
     */
    fun playAudio(mContext: Context, rawId: Int) {
        Log.i(tag, "--- playAudio ---")
        // A player that is still playing is stopped on the calling thread; playRawSound also
        // releases any leftover player before it creates a new one.
        mediaPlayer?.run {
            if (isPlaying) {
                stopPlayer()
            }
        }
        // Resource loading and the blocking prepare() run on a new thread, not on the thread that
        // received the broadcast.
        Thread { playRawSound(mContext, rawId) }.start()
    }

    private fun playRawSound(context: Context, rawId: Int) {
        Log.i(tag, "--- soundStart ---")
        try {
            if (mediaPlayer != null) {
                stopPlayer()
            }
            // A raw resource sits inside the APK, so the descriptor has to be read together with
            // its start offset and length.
            val file = context.resources.openRawResourceFd(rawId)
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setDataSource(
                file.fileDescriptor,
                file.startOffset, file.length
            )
            // STREAM_RING makes the alert follow the ringer volume.
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_RING)
            mediaPlayer!!.prepare()
            mediaPlayer!!.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Runs after each waiting-order request ends and posts the coordinates, area code and postman
     * id as a footprint.
     */
    fun uploadLocation(pointX: String, pointY: String, adCode: String, city: String, street: String) {
        ApiServiceFactory.createApiService(this)
            .saveFootPrint(pointX, pointY, adCode, mPostmanId)
            .compose(RxSchedulers.ioMainTransformer())
            .doFinally {
            }
            .subscribe(object : BaseObserver<UploadUserLocationResultInfo>() {
                override fun onSuccess(mUploadUserLocationResultInfo: UploadUserLocationResultInfo) {
                    // String.toBoolean accepts only "true", ignoring case, so a value like "1true"
                    // here falls into the branch below.
                    if (mUploadUserLocationResultInfo.result.toBoolean()) {
                        Log.i(bindHelperService(), "--- 位置更新成功 ---")
                        Log.i(bindHelperService(), "--- mPostmanId ---" + mPostmanId)


                        Log.i(bindHelperService(), "--- service pid ---" + Process.myPid())

                        if (mICallBackAIDL != null) {
                            try {
                                // A null or empty PREMIUM value is sent as the string "false".
                                mICallBackAIDL!!.dispatchCallBack(CallBackInfoDataBean(mUploadUserLocationResultInfo.pd.PREMIUM?.run {
                                    if (isNotEmpty()) {
                                        this
                                    } else "false"
                                } ?: "false", listCount, pointX, pointY, adCode, city, street))

                            } catch (e: DeadObjectException) {
                                showToast("进程连接已失效，请重启软件")
                            }
                        }
                    } else if (!TextUtils.isEmpty(mUploadUserLocationResultInfo.result)) {
                        if (mUploadUserLocationResultInfo.result == "用户未登录") {
                            showToast("登录状态已失效，请重启软件")
                        } else {
                            showToast(mUploadUserLocationResultInfo.result)
                        }
                    }
                }

                override fun onError(responseException: HttpResponseException) {
                    super.onError(responseException)
                    showToast(responseException.message.toString())
                }
            })
    }

    fun fetchWaitingOrdersCount(pointX: String, pointY: String, adCode: String, city: String, street: String) {
        ApiServiceFactory.createApiService(this)
            .getWaitingOrderList(city, adCode, SystemUtil.getVersionCode(this).toString(), mPostmanId)
            .compose(RxSchedulers.ioMainTransformer())
            .doFinally {
                // doFinally runs after both onSuccess and onError, so the location is uploaded
                // even when the order count could not be fetched.
                uploadLocation(pointX, pointY, adCode, city, street)
            }
            .subscribe(object : BaseObserver<WaitingOrdersCountInfo>() {
                override fun onSuccess(mWaitingOrdersCountInfo: WaitingOrdersCountInfo) {
                    // Only the exact string "1true" updates listCount; "false" asks the user to
                    // log in again, and any other result is shown as it is.
                    if (!TextUtils.isEmpty(mWaitingOrdersCountInfo.result) && mWaitingOrdersCountInfo.result == "1true") {
                        listCount = mWaitingOrdersCountInfo.pd.listCount
                    } else {
                        if (mWaitingOrdersCountInfo.result == "false") {
                            showToast("用户信息异常，请重新登录")
                        } else {
                            showToast(mWaitingOrdersCountInfo.result)
                        }
                    }
                }

                override fun onError(responseException: HttpResponseException) {
                    super.onError(responseException)
                }
            })
    }
}
