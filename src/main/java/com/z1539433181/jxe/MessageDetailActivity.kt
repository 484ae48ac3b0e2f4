/*
 * Shows one message that arrives as a Parcelable under "messageInfo". Its TITLE becomes the
 * toolbar title and its CONTENT is rendered from HTML. loadMessage then sends the ANNOUNCEMENT_ID
 * to getAnnouncement. A result that parses as true posts refreshMessageList on RxBus, and other
 * results or failures are shown as toasts.
 */
package com.z1539433181.jxe

import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiService
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.CommonResultInfo
import com.sollevia.retrofitutilskt.parcelable.MessageListInfoDataBean
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.application.ImageLoader
import com.z1539433181.jxe.utils.RxBusKeys
import kotlinx.android.synthetic.main.activity_message_detail.*

class MessageDetailActivity : BaseActivity() {

    internal val tag = MessageDetailActivity::class.java.simpleName
    internal val instance: MessageDetailActivity by lazy {
        this@MessageDetailActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_detail)
        val intent = intent
        val bundle = intent.extras
        // The cast and the TITLE and ANNOUNCEMENT_ID assertions throw if the extra is missing or
        // of another type.
        val messageInfo = bundle.getParcelable<Parcelable>("messageInfo") as MessageListInfoDataBean
        setupToolbar(toolbar, messageInfo.TITLE!!)
        // The getter runs for each img tag. A non-empty source hides the text and loads into the
        // single ImageView. Returning null places no inline drawable.
        val contentHtml = Html.fromHtml(messageInfo.CONTENT, Html.ImageGetter { source ->
            if (!TextUtils.isEmpty(source)) {
                iv_message_detail.visibility = View.VISIBLE
                content.visibility = View.GONE
                // The source is appended to ApiService.getUrl(), so it must be a path relative to
                // that base.
                ImageLoader.with(instance).load(ApiService.getUrl() + source).applyDefaults().into(iv_message_detail)
                null
            } else {
                null
            }
        }, null)
        content.text = contentHtml
        if (messageInfo != null) {
            loadMessage(messageInfo.ANNOUNCEMENT_ID!!, "柚递员")
        }
    }

    /**
     * 提交消息请求，成功后通知列表刷新
     */
    fun loadMessage(messageId: String, type: String) {
        // bindToLifecycle ties the request to this activity's lifecycle.
        val apiService = ApiServiceFactory.createApiService(context = instance)
        apiService
                .getAnnouncement(messageId, type)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally {
                }
                .subscribe(object : BaseObserver<CommonResultInfo>() {
                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        // A null exception message becomes the text "null".
                        this@MessageDetailActivity.showToast(responseException.message.toString())
                    }

                    override fun onSuccess(mCommonResultInfo: CommonResultInfo) {
                        // parseBoolean is true only for "true" in any letter case, so "True" posts
                        // the refresh and any other text is shown as the toast.
                        if (java.lang.Boolean.parseBoolean(mCommonResultInfo.result)) {
                            //通知列表刷新
                            RxBus.getInstance().post(RxBusKeys.refreshMessageList)
                        } else {
                            this@MessageDetailActivity.showToast(mCommonResultInfo.result)
                        }
                    }
                })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
            }
        }
        return false
    }
}
