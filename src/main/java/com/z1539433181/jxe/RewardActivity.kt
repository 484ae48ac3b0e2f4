/*
 * Shows the user's invite code, invite count, earned total and reward rules, and lets the user
 * share an invite link or view and save an invite QR image. onCreate starts three independent
 * requests whose results land in views and in the fields mInviteCode, qrCodeUrl and rewardRules.
 * It also wires click handlers that read those fields later, when a dialog or the share sheet is
 * opened. A successful invite code load sets mInviteCode and qrCodeUrl together, so any path that
 * needs the QR URL also has the code. Sharing from the menu before the code has arrived triggers a
 * reload that shares once it succeeds.
 */
package com.z1539433181.jxe

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.favorite.WechatFavorite
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiService
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.download.Downloader
import com.sollevia.retrofitutilskt.download.listener.DownloadListener
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.InviteCodeInfo
import com.sollevia.retrofitutilskt.parcelable.InviteListInfo
import com.sollevia.retrofitutilskt.parcelable.RewardRuleListDataBean
import com.sollevia.retrofitutilskt.parcelable.RewardRuleListInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.interactive.sharesdk.onekeyshare.OnekeyShare
import com.z1539433181.jxe.application.ImageLoader
import com.z1539433181.jxe.utils.file.AssetReader
import com.z1539433181.jxe.widget.CenteredToolbar
import java.io.File
import io.reactivex.functions.Action

class RewardActivity : BaseActivity() {
    val tag = RewardActivity::class.java.simpleName

    /**
     * The listeners below are anonymous objects whose own this is the listener, so they use
     * instance to reach the activity for dialog builders, inflaters and loaders.
     */
    val instance: RewardActivity by lazy { this }

    /**
     * Delegated to preferenceDelegate under the key adcode with an empty default; it is read once
     * in onCreate and passed as the city code for the reward rules request.
     */
    var mAdCode: String by preferenceDelegate(instance, "adcode", "")

    /**
     * Set only when a getInviteCode response has result true; reading it before that throws
     * UninitializedPropertyAccessException, which onOptionsItemSelected checks for with
     * isInitialized.
     */
    lateinit var mInviteCode: String

    /**
     * Empty until the invite code loads; the QR dialog opens only when this is non-empty, and the
     * save path downloads from this URL.
     */
    private var qrCodeUrl: String = ""

    /**
     * Replaced by a new list on each successful rules load, so a rules dialog opened before that
     * gets this empty list and shows no rows.
     */
    private var rewardRules: MutableList<RewardRuleListDataBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward)
        val toolbar = findViewById<CenteredToolbar>(R.id.toolbar)
        setupToolbar(toolbar, "邀请好友")

        // The three requests run in parallel and may complete in any order; each writes only its
        // own views or field.
        loadInviteCode()
        loadInviteCount()
        loadRewardRules(mAdCode)

        // A fresh dialog and layout are built on every tap, and nothing is kept between openings.
        findViewById<ImageView>(R.id.iv_qr_code).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The non-empty check also means mInviteCode is initialized, because both are
                // assigned in the same success branch, so the dialog's share button can read it.
                if (qrCodeUrl.isNotEmpty()) {
                    val alertDialogBuilder = AlertDialog.Builder(instance)
                    val view: View = LayoutInflater.from(instance).inflate(R.layout.dialog_qr_code, null)
                    alertDialogBuilder.setView(view)
                    val alertDialog = alertDialogBuilder.create()
                    val img = view.findViewById<ImageView>(R.id.dialog_iv_qr_code)
                    val btnDeleteCancel = view.findViewById<Button>(R.id.dialog_save)
                    val btnShareInviteLink= view.findViewById<Button>(R.id.next_share)
                    val btnClose = view.findViewById<ImageView>(R.id.dialog_close)
                    ImageLoader.with(instance).load(qrCodeUrl).into(img)
                    btnDeleteCancel.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Saving goes through the storage permission request, and the download
                            // only starts once that permission is granted.
                            requestStoragePermission()
                        }
                    })
                    btnClose.setOnClickListener(InviteQrDismissListener(alertDialog))
                    btnShareInviteLink.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            shareInviteLink()
                        }
                    })
                    alertDialog.show()
                } else {
                    this@RewardActivity.showToast("无法获取二维码图片地址")
                }
            }

        })

        findViewById<TextView>(R.id.tv_reward_rule).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val alertDialogBuilder = AlertDialog.Builder(instance)
                val view: View = LayoutInflater.from(instance).inflate(R.layout.dialog_reward_rule, null)
                alertDialogBuilder.setView(view)
                val alertDialog = alertDialogBuilder.create()
                val listView = view.findViewById<ListView>(R.id.dialog_list)
                val close: View = view.findViewById(R.id.dialog_close)
                // The adapter holds whichever list rewardRules points to at click time; a later
                // reload assigns a new list and does not change an already open dialog.
                val adapter: MyAdapter = MyAdapter(instance, rewardRules)
                listView.adapter = adapter
                close.setOnClickListener(RewardRuleDismissListener(alertDialog))
                alertDialog.show()
            }
        })

        findViewById<LinearLayout>(R.id.layout_invite_friends).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(instance, ShareRewardActivity::class.java)
                // Both layouts open the same screen and differ only in the rewardType extra, 1
                // here and 2 below.
                intent.putExtra("rewardType", 1)
                startActivity(intent)
            }
        })

        findViewById<LinearLayout>(R.id.layout_invite_reward).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(instance, ShareRewardActivity::class.java)
                intent.putExtra("rewardType", 2)
                startActivity(intent)
            }
        })
    }

    fun shareInviteLink() {
        val oks: OnekeyShare = OnekeyShare()
        oks.disableSSOWhenAuthorize()
        oks.setTitle("同城配送、跑腿 --- 示例速递！")
        // The title link, link and site link all carry the same register page URL with the invite
        // code as the INVITE_CODE query parameter, and the path is appended to ApiService.getUrl()
        // with no separator.
        oks.setTitleUrl("${ApiService.getUrl()}static/login/register/html/register.jsp?INVITE_CODE=$mInviteCode")
        oks.setText("同城配送、同城跑腿、送全城、更省心！")
        oks.setImageUrl("http://file.market.xiaomi.com/thumbnail/PNG/l114/AppStore/03fc341a5e7baf363815504b157f394acfa4334b2")
        oks.setUrl("${ApiService.getUrl()}static/login/register/html/register.jsp?INVITE_CODE=$mInviteCode")
        oks.setComment("同城配送、同城跑腿、送全城、更省心！")
        oks.setSite("同城配送、同城跑腿、送全城、更省心！")
        oks.setSiteUrl("${ApiService.getUrl()}static/login/register/html/register.jsp?INVITE_CODE=$mInviteCode")
        // These four platforms are left out of the share menu.
        oks.addHiddenPlatform(SinaWeibo.NAME)
        oks.addHiddenPlatform(QZone.NAME)
        oks.addHiddenPlatform(QQ.NAME)
        oks.addHiddenPlatform(WechatFavorite.NAME)
        oks.show(this)
    }

    private fun requestStoragePermission() {
        // The application context is passed rather than the activity; once the permission is
        // granted, the QR image download starts.
        PermissionsUtil.requestPermission(application, object : PermissionListener {
            override fun permissionDenied(permission: Array<String>) {

            }

            override fun permissionGranted(permission: Array<String>) {
                saveQrCodeImage()
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun saveQrCodeImage() {
        val path = AssetReader.getStoragePath(instance, true)
        // The file name is fixed, so every save targets the same name under the storage path that
        // AssetReader returns.
        val mDownloader = Downloader(qrCodeUrl, path, "invite_qr_code.jpg")
        mDownloader.download(object : DownloadListener {
            override fun onError(throwable: Throwable) {
                this@RewardActivity.showToast("图片下载失败")
            }

            override fun onSuccess(file: File) {
                // The toast joins the path and the file name directly, adding no separator between
                // them.
                this@RewardActivity.showToast(String.format("已保存至%s%s", path, "invite_qr_code.jpg"))

                // Let the media scanner pick up the saved image
                val uri = Uri.fromFile(file)
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                this@RewardActivity.sendBroadcast(intent)
            }

            override fun onProgress(i: Long, l: Long) {

            }

        })
    }

    /**
     * shareAfterLoad is true only from the share menu item, so the share sheet opens right after a
     * successful load; on a non-true result or on failure, no share happens.
     */
    fun loadInviteCode(shareAfterLoad: Boolean = false) {
        ApiServiceFactory.createApiService(instance).getInviteCode()
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(object : Action {
                    override fun run() {

                    }
                })
                .subscribe(object : BaseObserver<InviteCodeInfo>() {
                    override fun onNext(o: InviteCodeInfo) {
                        // Forwards each emitted value to onSuccess, where the result field is
                        // checked.
                        onSuccess(o as InviteCodeInfo)
                    }

                    override fun onSuccess(mInviteCodeInfo: InviteCodeInfo) {
                        // The server signals success with the string true in result; any other
                        // value is shown to the user as a toast.
                        if (mInviteCodeInfo.result == "true") {
                            mInviteCode = mInviteCodeInfo.INVITE_CODE
                            findViewById<TextView>(R.id.tv_reward_code).text = mInviteCode
                            // The relative QRCODE_PATH is appended to the API base URL with no
                            // separator, the same way the share links are built.
                            qrCodeUrl = "${ApiService.getUrl()}${mInviteCodeInfo.QRCODE_PATH}"
                            if (shareAfterLoad) {
                                shareInviteLink()
                            }
                        } else {
                            this@RewardActivity.showToast(mInviteCodeInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        // A null exception message shows as the text null, because toString() on a
                        // nullable value returns that string.
                        this@RewardActivity.showToast(responseException.message.toString())
                    }
                })
    }

    fun loadInviteCount() {
        ApiServiceFactory.createApiService(instance).getInviteList()
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(object : Action {
                    override fun run() {

                    }
                })
                .subscribe(object : BaseObserver<InviteListInfo>() {
                    override fun onNext(o: InviteListInfo) {
                        onSuccess(o as InviteListInfo)
                    }

                    override fun onSuccess(mInviteListInfo: InviteListInfo) {
                        if (mInviteListInfo.result == "true") {
                            // A null or empty pdList both show 0人; otherwise the count is the list
                            // size, so for example three entries show 3人.
                            if (mInviteListInfo.pdList != null && mInviteListInfo.pdList.size > 0) {
                                findViewById<TextView>(R.id.tv_invite_people_count).text = String.format("%d人", mInviteListInfo.pdList.size.toInt())
                            } else {
                                findViewById<TextView>(R.id.tv_invite_people_count).text = "0人"
                            }
                            // The total comes from pd.INV_MONEY whether or not pdList is empty.
                            findViewById<TextView>(R.id.tv_reward_total_money).text = "${mInviteListInfo.pd.INV_MONEY}元"
                        } else {
                            this@RewardActivity.showToast(mInviteListInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        this@RewardActivity.showToast(responseException.message.toString())
                    }
                })
    }

    fun loadRewardRules(cityCode: String) {
        ApiServiceFactory.createApiService(instance).getRewardRules(cityCode)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(object : Action {
                    override fun run() {

                    }
                })
                .subscribe(object : BaseObserver<RewardRuleListInfo>() {
                    override fun onNext(o: RewardRuleListInfo) {
                        onSuccess(o as RewardRuleListInfo)
                    }

                    override fun onSuccess(mRewardRuleListInfo: RewardRuleListInfo) {
                        if (mRewardRuleListInfo.result == "true") {
                            // The server list is copied into a new mutable list, so the header row
                            // can be inserted at index 0 without touching the response object.
                            // This makes the adapter's row count one more than the server's, so
                            // for example 4 rules give 5 rows.
                            rewardRules = mRewardRuleListInfo.rewardList.toMutableList()
                            if (rewardRules != null) {
                                // Header row of the rule table
                                rewardRules.add(0, RewardRuleListDataBean(null, null, "你可获得奖励/元", "好友下单数量/单", null, null))
                            }
                        } else {
                            this@RewardActivity.showToast(mRewardRuleListInfo.result)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        this@RewardActivity.showToast(responseException.message.toString())
                    }
                })
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Clearing before inflating stops the share item from being added again each time the menu
        // is prepared, and returning true lets the menu show.
        menu?.clear()
        menuInflater.inflate(R.menu.menu_share, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                // Without an invite code yet, fetch it first and share afterwards
                if (::mInviteCode.isInitialized && !TextUtils.isEmpty(mInviteCode)) {
                    shareInviteLink()
                } else {
                    // Reloading with true shares once the code arrives; a second tap before then
                    // starts another request.
                    loadInviteCode(true)
                }
                return true
            }
            android.R.id.home -> {
                // The toolbar's up button behaves like the back key.
                onBackPressed()
                return true
            }
            else -> return false
        }
    }

    /**
     * Feeds the rule dialog's ListView: row 0 is the header bean inserted by loadRewardRules, and
     * the remaining rows are the server rules in their original order.
     */
    inner class MyAdapter(private val mContext: Context, private val items: List<RewardRuleListDataBean>) : BaseAdapter() {
        private val inflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        override fun getItem(position: Int): Any? {
            return getRewardRule(position)
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var view: View? = null
            val vh: ViewHolder
            // A null convertView means no recycled row is available, so a new row is inflated and
            // its two TextViews are cached in a ViewHolder stored in the tag. Recycled rows reuse
            // that holder instead of looking the views up again.
            if (convertView == null) {
                view = inflater.inflate(R.layout.list_item_reward_rule, parent, false)
                vh = ViewHolder()
                vh.countView = view!!.findViewById<View>(R.id.count) as TextView
                vh.moneyView = view.findViewById<View>(R.id.money) as TextView
                view.tag = vh
            } else {
                view = convertView
                vh = convertView.tag as ViewHolder
            }
            // Every row, the header included, shows the bean's COUNT and MONEY as text.
            getRewardRule(position)?.let {
                if (position == 0) {
                    vh.countView!!.text = it.COUNT.toString()
                    vh.moneyView!!.text = it.MONEY.toString()
                } else {
                    vh.countView!!.text = "${it.COUNT}"
                    vh.moneyView!!.text = "${it.MONEY}"
                }
            }
            return view
        }

        override fun getItemId(position: Int): Long {
            // Row ids are simply the positions.
            return position.toLong()
        }

        fun getRewardRule(position: Int): RewardRuleListDataBean? {
            // Positions come from the ListView and lie between 0 and getCount() minus one; any
            // other index throws IndexOutOfBoundsException.
            return items[position]
        }

        inner class ViewHolder {
            var countView: TextView? = null
            var moneyView: TextView? = null
        }
    }
}
