/*
 * Builds a help screen with three tabbed FAQ pages and a menu action that dials a service phone
 * number fetched when the screen starts. onCreate connects the pager of FAQFragment pages to the
 * tabs, then requests the phone number using the stored adcode preference. The success handler
 * stores the first usable number in phoneNumber, which the call action reads later. Until a usable
 * number arrives, the call action shows a toast instead of dialing.
 */
package com.z1539433181.jxe

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import com.quarevex.pager.FragmentInfoPagerAdapter
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.FragmentPagerInfo
import com.sollevia.retrofitutilskt.parcelable.ServicePhoneInfo
import com.sollevia.retrofitutilskt.parcelable.ServicePhoneInfoUser
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.fragment.FAQFragment
import com.z1539433181.jxe.utils.SystemUtil
import kotlinx.android.synthetic.main.activity_help.*

class HelpActivity : BaseActivity() {

    private val className: String = HelpActivity::class.java.simpleName
    // Resolves to the activity itself and is passed as the context to the preference delegate, the
    // API factory and the phone call.
    val instance by lazy { this }
    // Backed by the "adcode" preference, with an empty string as the default, and read once in
    // onCreate.
    var mAdCode by preferenceDelegate(instance, "adcode", "")
    // Stays null until a successful response supplies a non-empty number.
    private var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)

        setupToolbar(toolbar, "帮助中心")

        val mTitles= arrayOf("配送技巧","平台规则","常见问题")
        // Page ids are 1-based, so the three titles get ids 1, 2 and 3, and each fragment receives
        // the same id.
        val pageInfos = mTitles.mapIndexed { index, title ->
            FragmentPagerInfo(title, index + 1, FAQFragment().newInstance(index + 1))
        }.toMutableList()


        viewpager.adapter = FragmentInfoPagerAdapter(supportFragmentManager,pageInfos)
        tabs.setupWithViewPager(viewpager)
        // A limit equal to the page count (3) keeps every page alive, so switching tabs does not
        // recreate fragments.
        viewpager.offscreenPageLimit = pageInfos.size
        viewpager.addOnPageChangeListener(PageChangeListener())

        //获取客服电话
        requestServicePhone(mAdCode)
    }

    //获取客服电话
    fun requestServicePhone(adCode: String){
        // bindToLifecycle ties the request to the activity lifecycle, so it is disposed rather
        // than delivering results to a finished screen.
        ApiServiceFactory
                .createApiService(instance)
                .getServicePhone(adCode)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally {
                    }
                .subscribe(object : BaseObserver<ServicePhoneInfo>() {
                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        // toString turns a null message into the text "null".
                        this@HelpActivity.showToast(responseException.message.toString())
                    }

                    override fun onSuccess(mServicePhoneInfo: ServicePhoneInfo) {
                        // String.toBoolean is true only for "true", ignoring case, so any other
                        // result text is shown as a toast.
                        if (mServicePhoneInfo.result.toBoolean()) {
                            if (mServicePhoneInfo.userList != null &&
                                    mServicePhoneInfo.userList.size > 0) {
                                // Stops at the first user with a usable number, and a non-empty
                                // MONEY wins over PLAT_TELEPHONE. For example, users (MONEY "",
                                // PLAT "123") then (MONEY "456") yield "123". If no user has
                                // either number, phoneNumber keeps its earlier value.
                                for (user: ServicePhoneInfoUser in mServicePhoneInfo.userList) {
                                    if (TextUtils.isEmpty(user.MONEY)) {
                                        if (TextUtils.isEmpty(user.PLAT_TELEPHONE)) {
                                        } else {
                                            phoneNumber = user.PLAT_TELEPHONE
                                            break
                                        }
                                    } else {
                                        phoneNumber = user.MONEY
                                        break
                                    }
                                }
                            }
                        } else {
                            this@HelpActivity.showToast(mServicePhoneInfo.result)
                        }
                    }
                })
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Clearing before inflating stops items from being added again each time the menu is
        // prepared.
        menu?.clear()
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_call_phone -> {
                // TextUtils.isEmpty treats null and "" alike, so the toast also appears before the
                // response arrives.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    SystemUtil.callPhone(instance, phoneNumber)
                } else {
                    this.showToast("无法获取当地客服电话")
                }

                return true
            }
            else -> {
            }
        }
        return false
    }

    class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageSelected(position: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }
    }
}
