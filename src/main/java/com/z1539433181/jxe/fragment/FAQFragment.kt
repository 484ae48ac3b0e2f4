/*
 * Shows a swipe-refreshable FAQ list whose entries open an image preview when clicked. The tab
 * position comes in through the fragment arguments, is read in onCreate, and is passed to
 * FaqItemBinder. Setting up the RecyclerView waits for onLazyLoad, which the ListFragment base
 * calls once the view exists and is visible, so onCreateView only inflates the layout. Both the
 * first load and every pull-to-refresh call loadFaqList, whose successful response replaces or
 * extends the items list held by the adapter.
 */
package com.z1539433181.jxe.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiService
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.FAQListInfo
import com.sollevia.retrofitutilskt.parcelable.FAQListInfoDataBean
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.PreviewActivity
import com.z1539433181.jxe.R
import com.z1539433181.jxe.binder.FaqItemBinder
import com.z1539433181.jxe.utils.DensityUtils
import com.z1539433181.jxe.utils.SystemUtil
import com.z1539433181.jxe.widget.SpaceItemDecoration
import com.z1539433181.jxe.widget.delegate.SwipeRefreshDelegate
import kotlinx.android.synthetic.main.layout_common_list.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class FAQFragment: ListFragment(), SwipeRefreshDelegate.SwipeRefreshListener{
    /**
     * Built in onCreate with this fragment as its listener and attached to the views in
     * onLazyLoad, so it must not be touched before onCreate.
     */
    lateinit var mSwipeRefreshDelegate: SwipeRefreshDelegate

    private var position = 0
    private var userToken: String? = null

    private val tag2: String = FAQFragment::class.java.simpleName
    private var adapter: MultiTypeAdapter = MultiTypeAdapter()
    /**
     * Current list contents; each successful load in loadFaqList assigns a new Items here and
     * hands it to the adapter.
     */
    private var items = Items()
    private var requestType = ""

    /**
     * Builds a separate fragment that stores position under the "position" key, which onCreate
     * reads back; the receiver itself is left unchanged.
     */
    fun newInstance(position: Int): FAQFragment {
        val faqFragment = FAQFragment()
        val args = Bundle()
        args.putInt("position", position)
        faqFragment.arguments = args
        return faqFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments!! throws if the fragment was created without the arguments that newInstance
        // sets.
        position = arguments!!.getInt("position")
        userToken = SystemUtil.getUserToken(activity!!)
        mSwipeRefreshDelegate = SwipeRefreshDelegate(this)
        when (position) {
            1 -> requestType = ""
            2 -> requestType = ""
            3 -> requestType = ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_common_list, container, false)
    }

    /**
     * Runs from ListFragment only after the view exists and is visible, which matters because the
     * synthetic recyclerview and refreshlayout views resolve only after onCreateView.
     */
    override fun onLazyLoad() {
        val layoutManager = LinearLayoutManager(activity, OrientationHelper.VERTICAL, false)
        recyclerview.layoutManager = layoutManager
        recyclerview.setHasFixedSize(true)
        recyclerview.addItemDecoration(
            SpaceItemDecoration(
                0, 0, 0, DensityUtils.dp2px(activity, 2f)
            )
        )
        mSwipeRefreshDelegate.attach(view, refreshlayout)
        // Clicking an item opens PreviewActivity with image_url built from the service base URL,
        // the advertisement upload path and the item's ANSWER field.
        adapter.register(FAQListInfoDataBean::class.java, FaqItemBinder(position) {
            startActivity(
                Intent(activity, PreviewActivity::class.java)
                    .putExtra("image_url", ApiService.getUrl() + "static/uploadImgs/advertisement" + it.ANSWER)
            )
        })
        recyclerview.adapter = adapter
        loadFaqList(requestType, true)
    }

    /**
     * Pull-to-refresh always reloads from scratch, using the request type chosen in onCreate.
     */
    override fun onRefresh() {
        loadFaqList(requestType, true)
    }

    /**
     * 加载FAQ列表
     * @param typeStr 请求类型
     * @param isRefresh 是否刷新
     */
    fun loadFaqList(typeStr: String, isRefresh: Boolean) {
        ApiServiceFactory.createApiService(activity!!)
            .getFaqList( typeStr)
            .compose(bindToLifecycle<FAQListInfo>())
            .compose(RxSchedulers.ioMainTransformer())
            .doFinally {  }
            .subscribe(object : BaseObserver<FAQListInfo>(){
                override fun onSuccess(result: FAQListInfo) {
                    // String.toBoolean is true only for "true", ignoring case, so any other result
                    // text is shown as a toast instead of the list.
                    if (result.result.toBoolean()) {
                        // A refresh starts from an empty list, while a load that is not a refresh
                        // builds a new Items from the current entries and appends pdList after
                        // them. For example, with 10 entries shown and 5 returned, a refresh
                        // leaves 5 and a non-refresh load leaves 15.
                        items = if (isRefresh) {
                            Items()
                        } else {
                            Items(items)
                        }
                        items.addAll(result.pdList)
                        adapter.items = items
                        adapter.notifyDataSetChanged()
                    } else {
                        activity!!.showToast(result.result)
                    }

                }

                override fun onFailure(responseException: HttpResponseException) {
                    super.onFailure(responseException)
                    // A null exception message is shown as the text null.
                    activity!!.showToast(
                        responseException.message.toString()
                    )
                }
            })
    }

    override fun onUserVisibilityChanged(visible: Boolean) {
    }
}
