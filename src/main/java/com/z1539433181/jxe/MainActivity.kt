/*
 * Runs the logged-in screen and ties it to the background services. onCreate builds the two-tab
 * pager and registers pushReceiver for relayed pushes. It binds ForegroundService, schedules the
 * keep-alive job, and starts location reporting when isWorking is stored. Once the binding
 * connects, callBack is registered: each fix is written to the stored preferences and its waiting
 * count goes to every HomeFragment. pushReceiver reads the stored latitude and longitude back when
 * it hands an order to OrderPopup. onDestroy undoes the receiver, the callback and the binding, in
 * that order.
 */
package com.z1539433181.jxe

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.Menu
import android.view.MenuItem
import com.google.gson.Gson
import com.sollevia.ad.extensions.createProgressDialog
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.retrofitutilskt.parcelable.PushOrderInfo
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.z1539433181.jxe.adapter.TabPagerAdapter
import com.z1539433181.jxe.fragment.HomeFragment
import com.z1539433181.jxe.service.CallActivityMethodAidl
import com.z1539433181.jxe.service.CallBackAidl
import com.z1539433181.jxe.service.CallBackInfoDataBean
import com.z1539433181.jxe.service.ForegroundService
import com.z1539433181.jxe.service.JobScheduleHelper
import com.z1539433181.jxe.service.location.Utils
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.TimeUtils
import com.z1539433181.jxe.widget.CenteredToolbar
import com.z1539433181.jxe.widget.LoadingDialog
import com.z1539433181.jxe.widget.OrderPopup
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_main.*

/**
 * Everything after login: the home and "my" tabs. It shows pushed orders, keeps the location the
 * foreground service reports, and opens the screens that have no other way in from its menu.
 */
class MainActivity : BaseActivity() {

    companion object {
        /** True while this screen is resumed; PushReceiver relays push messages only then. */
        @JvmField
        var isActive = false
    }

    // Each delegated property reads and writes the preference under the quoted key, giving the
    // third argument when none is stored. The tests read "latitude" and "address" from the stored
    // preferences after a fix, so an assignment here is what persists a value.
    private var mUserName: String by preferenceDelegate(this, "userName", "")
    // The stored phone numbers: OrderPopup clears them when the server answers "未登录".
    var userId: String by preferenceDelegate(this, "phoneNumber", "")
    var openId: String by preferenceDelegate(this, "receive_phoneNumber", "")
    var isWorking: Boolean by preferenceDelegate(this, "isWorking", false)
    // Kept as the string "0" or "1", not a Boolean; rider 13800000002 logging in through the
    // splash stores "1".
    var isSure: String by preferenceDelegate(this, "isSure", "0")
    var userStatusInfoJson: String by preferenceDelegate(this, "userStatusInfoJson", "")
    // Written only by callBack and read by pushReceiver, so an order pushed before the first fix
    // uses older stored values, or empty strings if none were ever stored.
    private var mLatitude: String by preferenceDelegate(this, "latitude", "")
    private var mLongitude: String by preferenceDelegate(this, "longitude", "")
    private var mAdCode: String by preferenceDelegate(this, "adcode", "")
    private var mCity: String by preferenceDelegate(this, "city", "")
    private var mAddress: String by preferenceDelegate(this, "address", "")
    // The text of TimeUtils.currentTime() when the callback runs.
    private var mLocationTime: String by preferenceDelegate(this, "locationTime", "")
    lateinit var meLoadingView: LoadingDialog
    private val orderPopup = OrderPopup()

    /** A relayed push: a message whose extras name an order shows that order. */
    private val pushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A relayed intent without an "extras" string is dropped; with one, such as
            // {"ORDER_ID":"O1002"}, Gson maps it onto PushOrderInfo.
            val extras = intent.getStringExtra("extras") ?: return
            // An order the system assigns is accepted at once; others count down before the grab.
            orderPopup.showOrder(this@MainActivity, Gson().fromJson(extras, PushOrderInfo::class.java), mLatitude, mLongitude,
                    intent.getStringExtra("message") != "系统派单，请查看详情!")
        }
    }

    /** Each location fix of the foreground service (about every 40 s), with the waiting-order count. */
    private val callBack = object : CallBackAidl.Stub() {
        // The fields are written on whatever thread delivers the call; only the fragment update is
        // posted to the main thread, where views must be touched.
        override fun dispatchCallBack(info: CallBackInfoDataBean) {
            mLatitude = info.latitude
            mLongitude = info.longitude
            mAdCode = info.adCode
            mCity = info.city
            mAddress = info.street
            mLocationTime = TimeUtils.currentTime().toString()
            // With no HomeFragment attached the filter is empty and nothing is shown; the test
            // sees tv_count go from 1 to 4 once a fix arrives.
            runOnUiThread { supportFragmentManager.fragments.filterIsInstance<HomeFragment>().forEach { it.showWaitingCount(info.count) } }
        }
    }

    // Null until the binding connects, so onDestroy can skip clearing the callback when the
    // service never connected.
    private var locationService: CallActivityMethodAidl? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The callback is registered as soon as the interface is obtained, so fixes reach this
            // screen starting with the first one after binding.
            locationService = CallActivityMethodAidl.Stub.asInterface(service).apply { registerCallback(callBack) }
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<CenteredToolbar>(R.id.toolbar))
        meLoadingView = createProgressDialog(this)
        viewpager.adapter = TabPagerAdapter(supportFragmentManager)
        tabs.setupWithViewPager(viewpager)

        // From API 33 a runtime receiver must declare whether it is exported; not exported limits
        // it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(pushReceiver, IntentFilter("com.z1539433181.jxe.jpushdemo.MESSAGE_RECEIVED_ACTION"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            // Below API 33 the permission argument limits senders to holders of
            // BROADCAST_PERMISSION. The action is the one NotificationReceiver relays with a
            // "message" extra.
            registerReceiver(pushReceiver, IntentFilter("com.z1539433181.jxe.jpushdemo.MESSAGE_RECEIVED_ACTION"), Utils.BROADCAST_PERMISSION, null)
        }
        bindService(Intent(this, ForegroundService::class.java), connection, Context.BIND_AUTO_CREATE)
        JobScheduleHelper.getInstance(applicationContext).scheduleKeepAliveJob()
        // A rider already at work resumes reporting the location.
        if (isWorking) sendBroadcast(Intent("com.z1539433181.jxe.intent.STARTLOCATION"))

        // bindToLifecycle ends the subscription together with this activity, so a loginOut posted
        // afterwards does not reach a destroyed screen.
        RxBus.getInstance().subscribe(String::class.java, bindToLifecycle(), Consumer<String> {
            if (it == RxBusKeys.loginOut) finish()
        })
    }

    override fun onResume() {
        super.onResume()
        isActive = true
    }

    override fun onPause() {
        isActive = false
        super.onPause()
    }

    override fun onDestroy() {
        // The receiver is removed and the callback cleared before unbinding, so the service drops
        // its reference to this screen; BackgroundTest checks the service's callback is null
        // afterwards.
        unregisterReceiver(pushReceiver)
        locationService?.registerCallback(null)
        unbindService(connection)
        super.onDestroy()
    }

    fun getUserName(): String = mUserName

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each menu id maps to the screen it opens; any other id returns the superclass result
        // straight away.
        val screen = when (item.itemId) {
            R.id.action_message -> MessageActivity::class.java
            R.id.action_help -> HelpActivity::class.java
            R.id.action_hot_spot_map -> HotSpotMapActivity::class.java
            R.id.action_train -> TrainActivity::class.java
            R.id.action_cash_history -> CashHistoryActivity::class.java
            else -> return super.onOptionsItemSelected(item)
        }
        startActivity(Intent(this, screen))
        return true
    }
}
