/*
 * Shows the profile tab: the user name taken from the host MainActivity, four rows that open the
 * order, journal, settings and about screens, and a balance figure. onLazyLoad wires the view and
 * then calls loadBalance. loadBalance requests one balance-log page through the shared API
 * factory, on the IO-to-main schedulers and bound to the fragment lifecycle. On a "true" result it
 * writes the BALANCE value into the expectJob text view; otherwise it shows a toast.
 */
package com.z1539433181.jxe.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.UserBalanceInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.AboutActivity
import com.z1539433181.jxe.MainActivity
import com.z1539433181.jxe.MyJournalActivity
import com.z1539433181.jxe.MyOrderActivity
import com.z1539433181.jxe.R
import com.z1539433181.jxe.SettingActivity
import com.z1539433181.jxe.utils.TimeUtils

class MyFragment : ListFragment() {

    private var position = 0
    private val TAG = MyFragment::class.java.simpleName

    /**
     * Same pattern as MessageFragment: position goes into the arguments, and onCreate reads it
     * back with a non-null assertion.
     */
    fun newInstance(position: Int): MyFragment {
        val fragment = MyFragment()
        val bundle = Bundle()
        bundle.putInt("position", position)
        fragment.arguments = bundle
        return fragment
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = arguments!!.getInt("position")
        resetState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my, container, false)
    }

    /**
     * The cast requires the host to be MainActivity; the name is read each time lazy loading runs.
     */
    override fun onLazyLoad() {
        view!!.findViewById<TextView>(R.id.userName).text = (activity as MainActivity).getUserName()

        // Each row starts its screen from the current activity with a plain Intent and no extras.
        view!!.findViewById<RelativeLayout>(R.id.layout_nav_order).setOnClickListener { startActivity(Intent(activity!!, MyOrderActivity::class.java)) }
        view!!.findViewById<RelativeLayout>(R.id.layout_nav_bonus).setOnClickListener { startActivity(Intent(activity!!, MyJournalActivity::class.java)) }
        view!!.findViewById<RelativeLayout>(R.id.layout_nav_settings).setOnClickListener { startActivity(Intent(activity!!, SettingActivity::class.java)) }
        view!!.findViewById<RelativeLayout>(R.id.layout_nav_about).setOnClickListener { startActivity(Intent(activity!!, AboutActivity::class.java)) }

        loadBalance(1,true)
    }

    override fun onUserVisibilityChanged(visible: Boolean) {

    }
    fun resetState(){

    }
    /**
     * The position parameter is sent as the page of the log query, ten entries per page. The query
     * covers a fixed start time up to TimeUtils.getNowString(), and onLazyLoad always asks for
     * page 1.
     */
    fun loadBalance(position: Int, isRefresh: Boolean){
        val call = ApiServiceFactory.createApiService(activity!!).getBalanceLog("2010:12:31 23:59:59",
                TimeUtils.getNowString(),position,10)
        call.compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally({
                    this
                })
                .subscribe(object : BaseObserver<UserBalanceInfo>() {

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        // The exception's message is shown through a string template.
                        activity!!.showToast("${responseException.message}")
                    }

                    override fun onSuccess(mUserBalanceInfo: UserBalanceInfo) {
                        // Only the result "true" updates the balance; any other result string is
                        // shown as a toast.
                        if (!TextUtils.isEmpty(mUserBalanceInfo.result) && mUserBalanceInfo.result == "true") {
                            // BALANCE is parsed as a Float and printed with two decimals, so
                            // "12.5" shows as "12.50".
                            view!!.findViewById<TextView>(R.id.expectJob)
                                    .text = String.format("%.2f", mUserBalanceInfo.pd.BALANCE.toFloat())
                        }
                        else {
                            activity!!.showToast(mUserBalanceInfo.result)
                        }
                    }
                }
                )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
