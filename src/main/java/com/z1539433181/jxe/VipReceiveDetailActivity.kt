/*
 * Shows one in-progress delivery order passed in through the Intent and lets the courier finish
 * it: call the sender or receiver, set the receive point from the device location, attach a
 * compressed photo uploaded to OSS object storage, and confirm delivery. Confirming runs a riding
 * route search from the send point to the receive point, formats the distance in kilometres, and
 * posts it with the fees and the photo URL to chargeVipOrder; one specific reply triggers a second
 * pushOrder call. The report button offers fixed reasons that go to sendOrderException and then
 * editOrderState, or opens ReportActivity for any other reason. mOngoingOrderDetailInfo,
 * receiveAddress and orderImage are shared state filled in by these steps, so the location fix and
 * the photo upload must finish before confirming for their values to be sent.
 */
package com.z1539433181.jxe

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.design.widget.BottomSheetDialog
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RideRouteResult
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.google.gson.Gson
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.createProgressDialog
import com.sollevia.ad.extensions.hideKeyboardOnTouch
import com.sollevia.ad.extensions.showConfirmDialog
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiService
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.AliyunTSTTokenInfo
import com.sollevia.retrofitutilskt.parcelable.CommonResultInfo
import com.sollevia.retrofitutilskt.parcelable.OngoingOrderDetailInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.z1539433181.jxe.application.ImageLoader
import com.z1539433181.jxe.binder.report.ReportAdapter
import com.z1539433181.jxe.binder.report.ReportItemClickListener
import com.z1539433181.jxe.utils.DensityUtils
import com.z1539433181.jxe.utils.LocationHelper
import com.z1539433181.jxe.utils.RouteSearchHelper
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.SystemUtil
import com.z1539433181.jxe.utils.TimeUtils
import com.z1539433181.jxe.utils.UriPathUtils
import com.z1539433181.jxe.utils.choosepictrue.StreamUtils
import com.z1539433181.jxe.utils.choosepictrue.PictureChooser
import com.z1539433181.jxe.widget.LoadingDialog

import io.reactivex.functions.Action
import kotlinx.android.synthetic.main.activity_vip_order_receive_detail.*
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class VipReceiveDetailActivity : BaseActivity() {

    /**
     * Log tag used by the location and picture callbacks.
     */
    val tag: String = VipReceiveDetailActivity::class.java.simpleName
    /**
     * Resolves to the activity itself, so anonymous listeners can reach the activity where this
     * would mean the listener object.
     */
    val instance: VipReceiveDetailActivity by lazy { this }
    /**
     * These six properties are read and written through preferenceDelegate under the given keys,
     * with "" as the default. startLocation writes all six after a successful fix.
     */
    var mLongitude by preferenceDelegate(instance, "longitude", "")
    var mLatitude by preferenceDelegate(instance, "latitude", "")
    var mCity by preferenceDelegate(instance, "city", "")
    var mAdCode by preferenceDelegate(instance, "adcode", "")
    var mAddress by preferenceDelegate(instance, "address", "")
    var mLocationTime by preferenceDelegate(instance, "locationTime", "")
    /**
     * Order read from the Intent in onCreate. startLocation overwrites its receive point and
     * address, and startRouteSearch, submitDelivery and the report flow read it.
     */
    lateinit var mOngoingOrderDetailInfo: OngoingOrderDetailInfo
    /**
     * Receive address shown on screen. A location fix replaces it, and if it is null or empty the
     * confirm button refuses to run the route search.
     */
    var receiveAddress: String? = null
    /**
     * Copied from ORDER_ID in onCreate and used as the folder part of the uploaded photo's object
     * key.
     */
    private var orderId: String = ""
    /**
     * Public URL of the uploaded photo, set in uploadFile's success callback. It keeps its initial
     * value until an upload succeeds, and submitDelivery sends it as it stands.
     */
    var orderImage: String = ""
    /**
     * Request codes passed to PictureChooser and matched in onActivityResult to tell camera
     * results from album results.
     */
    val requestCodeCamera: Int = 999
    val requestCodeAlbum: Int = 998
    /**
     * Shared loading dialog. Uploads and the route search show it, and their callbacks and the
     * delivery network replies dismiss it.
     */
    lateinit var mProgressDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_order_receive_detail)
        hideKeyboardOnTouch(this, container)
        setupToolbar(toolbar, "派送中...")

        // Created before any listener is attached, because uploads and the confirm button show it.
        mProgressDialog = createProgressDialog(this)

        // 初始化OSS
        initOssClient()

        // Throws if the Intent has no extras or the "ongoingOrderInfo" parcelable is not an
        // OngoingOrderDetailInfo. ORDER_ID and STATE are also forced non-null just below.
        mOngoingOrderDetailInfo = intent.extras!!.getParcelable<Parcelable>("ongoingOrderInfo") as OngoingOrderDetailInfo
        orderId = mOngoingOrderDetailInfo.ORDER_ID!!
        detail_order_id.text = "订单号：${mOngoingOrderDetailInfo.ORDER_NO}"
        // A STATE code unknown to getOrderStatusText gives an empty label.
        detail_order_status.text = getOrderStatusText(mOngoingOrderDetailInfo.STATE!!)
        text_address_send.text = mOngoingOrderDetailInfo.SEND_ADDRESS
        receiveAddress = mOngoingOrderDetailInfo.RECEIVE_ADDRESS
        text_address_get.text = receiveAddress
        // Shows the contact name on the call button, or a generic sender label when the name is
        // null or empty. The receiver block below does the same.
        if (mOngoingOrderDetailInfo.SEND_NAME != null && mOngoingOrderDetailInfo.SEND_NAME!!.isNotEmpty()) {
            btn_order_action_send_callphone.text = mOngoingOrderDetailInfo.SEND_NAME.toString()
        } else {
            btn_order_action_send_callphone.text = "寄件人"
        }
        if (mOngoingOrderDetailInfo.RECEIVE_NAME != null && mOngoingOrderDetailInfo.RECEIVE_NAME!!.isNotEmpty()) {
            btn_order_action_get_callphone.text = mOngoingOrderDetailInfo.RECEIVE_NAME.toString()
        } else {
            btn_order_action_get_callphone.text = "收件人"
        }
        layout_send_callphone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Calls only when a phone number is present; otherwise the tap does nothing.
                if (mOngoingOrderDetailInfo.SEND_PHONE != null && mOngoingOrderDetailInfo.SEND_PHONE!!.isNotEmpty()) {
                    SystemUtil.callPhone(instance, mOngoingOrderDetailInfo.SEND_PHONE)
                }
            }
        })
        layout_get_callphone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mOngoingOrderDetailInfo.RECEIVE_PHONE != null && mOngoingOrderDetailInfo.RECEIVE_PHONE!!.isNotEmpty()) {
                    SystemUtil.callPhone(instance, mOngoingOrderDetailInfo.RECEIVE_PHONE)
                }
            }
        })
        // Re-runs the location fix, which replaces the receive address and point with the current
        // position.
        btn_correct.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requestLocationPermission()
            }

        })
        // Opens the camera/album sheet. The chosen picture arrives in onActivityResult and is then
        // compressed and uploaded.
        layout_get_photo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showPictureDialog(instance)
            }
        })
        iv_share.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(instance, RewardActivity::class.java))
            }
        })
        // The label reads "确认送达" only when both a receive address and RECEIVE_POINT_X are present;
        // otherwise it asks for the current location. The click handler below makes the same test,
        // so the label and the action match.
        if (!TextUtils.isEmpty(text_address_get.text)) {
            if (!TextUtils.isEmpty(mOngoingOrderDetailInfo.RECEIVE_POINT_X)) {
                tv_action.text = "确认送达"
            } else {
                tv_action.text = "获取当前位置"
            }
        } else {
            tv_action.text = "获取当前位置"
        }
        layout_action.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val receiveAddressText = text_address_get.text
                // With an address and a point present, confirm shows the progress dialog and runs
                // the route search, whose callbacks or network replies dismiss the dialog.
                // Otherwise the tap starts a location fix. The inner check tests receiveAddress
                // rather than the label text.
                if (!TextUtils.isEmpty(receiveAddressText) && !TextUtils.isEmpty(mOngoingOrderDetailInfo.RECEIVE_POINT_X)) {
                    if (receiveAddress != null && receiveAddress!!.isNotEmpty()) {
                        mProgressDialog.show()
                        // 开始规划路径计算订单费用
                        startRouteSearch(mOngoingOrderDetailInfo)
                    } else {
                        showToast("收货地址不可为空，请纠正！")
                    }
                } else {
                    requestLocationPermission()
                }
            }
        })
        //申报异常
        btn_report.setOnClickListener {
            // Report dialog. The content view is set on the window after show(), because an
            // AlertDialog built without a view only creates its window content when it is shown.
            val dialog = AlertDialog.Builder(instance).create()
            // The last reason opens ReportActivity instead of submitting, and the click handler
            // compares against this exact string.
            val titleList = arrayOf("客户不寄件", "客户不收件", "联系不上客户", "物品破损", "本人失去配送能力", "其他原因")
            val contentView = LayoutInflater.from(instance).inflate(R.layout.dialog_report, null)
            val recyclerView = contentView.findViewById<View>(R.id.dialog_rv_report) as RecyclerView
            val closeView = contentView.findViewById<View>(R.id.tv_close) as TextView
            val adapter = ReportAdapter(instance, titleList, object : ReportItemClickListener {
                override fun onItemClick(position: Int, holder: RecyclerView.ViewHolder) {
                    // Reads the reason by holder.adapterPosition rather than the position
                    // argument. A fixed reason asks for confirmation and then submits; the last
                    // one passes the whole order parcelable to ReportActivity.
                    if (titleList[holder.adapterPosition] != "其他原因") {
                        showConfirmDialog("提示", "确认申报异常吗？", DialogInterface.OnClickListener { _, _ ->
                                    val orderIds = if (!TextUtils.isEmpty(mOngoingOrderDetailInfo.PARENT_ORDER_ID)) {
                                        // Reports against PARENT_ORDER_ID when it is non-empty,
                                        // and against ORDER_ID otherwise.
                                        mOngoingOrderDetailInfo.PARENT_ORDER_ID!!
                                    } else {
                                        mOngoingOrderDetailInfo.ORDER_ID.toString()
                                    }
                                    // Nullable fields are turned into text with toString(), so a
                                    // null field is sent as the string "null".
                                    submitReport(orderIds, titleList[holder.adapterPosition], mOngoingOrderDetailInfo.ORDERTYPE.toString(), mOngoingOrderDetailInfo.PAY_MONEY.toString(),
                                            mOngoingOrderDetailInfo.GOODINSURANCE.toString(), mOngoingOrderDetailInfo.SEND_USER.toString(), mOngoingOrderDetailInfo.STATE.toString(), mOngoingOrderDetailInfo.REMARK.toString())
                                }, DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.dismiss()
                                })
                    } else {
                        val reportIntent = Intent(instance, ReportActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("ongoingOrderDetail", mOngoingOrderDetailInfo)
                        reportIntent.putExtras(bundle)
                        startActivity(reportIntent)
                    }
                    // The list dialog closes on any item tap, before the confirmation is answered
                    // or the new screen returns.
                    dialog.dismiss()
                }
            })
            recyclerView.layoutManager = LinearLayoutManager(instance)
            recyclerView.adapter = adapter
            closeView.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
            dialog.window!!.setContentView(contentView)
        }
    }

    /**
     * Maps order STATE codes to display labels; an unknown code returns "". "9991" is the code
     * updateOrderStatus sets after a report is accepted.
     */
    fun getOrderStatusText(status: String): String {
        var resultStatus = ""
        when (status) {
            "9902" -> resultStatus = "待抢单"
            "9903" -> resultStatus = "待取件"
            "9905" -> resultStatus = "取件中"
            "9906" -> resultStatus = "扣费失败"
            "9907" -> resultStatus = "待送达"
            "9909" -> resultStatus = "待评价"
            "9910" -> resultStatus = "已评价"
            "9911" -> resultStatus = "退款中"
            "9912" -> resultStatus = "退款成功"
            "9913" -> resultStatus = "退款失败"
            "9914" -> resultStatus = "投诉中"
            "9915" -> resultStatus = "投诉成功"
            "9916" -> resultStatus = "投诉失败"
            "9917" -> resultStatus = "已取消"
            "9999" -> resultStatus = "已完成"
            "9991" -> resultStatus = "申报中"
            "9992" -> resultStatus = "申报成功"
            "9901" -> resultStatus = "待支付"
        }
        return resultStatus
    }

    // 初始化OSSClient
    lateinit var oss: OSSClient
    /**
     * Builds the OSS client from onCreate. uploadFile depends on oss being set here, since reading
     * an uninitialised lateinit throws. Requests time out after 5 s, at most 5 run at once, and a
     * failed request is retried up to 2 times.
     */
    fun initOssClient() {
        val conf = ClientConfiguration()
        // 超时、并发数与重试次数设置
        conf.setConnectionTimeout(5 * 1000)
        conf.setSocketTimeout(5 * 1000)
        conf.setMaxConcurrentRequest(5)
        conf.setMaxErrorRetry(2)
        // OSS 日志设置
        com.alibaba.sdk.android.oss.common.OSSLog.enableLog()

        //使用自己的获取STSToken的类
        val credentialProvider = object : OSSFederationCredentialProvider() {
            // Temporary credentials come from an HTTP GET to the app's "appregion/getStsToken"
            // endpoint. The JSON body is parsed into AliyunTSTTokenInfo, and its id, secret, token
            // and expiration become the federation token. Network failures propagate as
            // IOException.
            @Throws(IOException::class)
            override fun getFederationToken(): OSSFederationToken {
                val url = URL(ApiService.getUrl() + "appregion/getStsToken")
                val con = url.openConnection() as HttpURLConnection
                val inputStream = con.inputStream
                val responseBody = StreamUtils.readString(inputStream)
                val gson = Gson()
                val aliyunTSTTokenInfo = gson.fromJson(responseBody.toString(), AliyunTSTTokenInfo::class.java)
                val token = OSSFederationToken(aliyunTSTTokenInfo.StsToken.Id, aliyunTSTTokenInfo.StsToken.Secret, aliyunTSTTokenInfo.StsToken.Token, aliyunTSTTokenInfo.StsToken.Expiration)
                return token
            }
        }
        // Regional endpoint for the client; uploadFile gives the bucket name with each request.
        oss = OSSClient(applicationContext, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider, conf)
    }

    /**
     * Uploads the local file under the key fileName, with the progress dialog showing until
     * success or failure. On success orderImage is built from the request's object key, so a later
     * confirm sends that URL. On failure orderImage keeps its previous value.
     */
    fun uploadFile(fileName: String, uploadFilePath: String) {
        mProgressDialog.show()
        // 构造上传请求
        val put = PutObjectRequest("demo-bucket", fileName, uploadFilePath)
        // 异步上传时可以设置进度回调
        put.setProgressCallback(object : OSSProgressCallback<PutObjectRequest> {
            override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
                // Progress is only logged.
                Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
            }
        })
        oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                mProgressDialog.dismiss()
                Log.d("PutObject", "UploadSuccess")
                orderImage = "https://demo-bucket.storage.example/${request.objectKey}"
            }

            override fun onFailure(request: PutObjectRequest, clientExcepion: ClientException?,
                                   serviceException: ServiceException?) {
                mProgressDialog.dismiss()
                // 请求异常
                clientExcepion?.printStackTrace()
                // 服务异常
                if (serviceException != null) {
                    // Service errors are only logged, and the user sees no message.
                    Log.e("ErrorCode", "${serviceException.errorCode}")
                    Log.e("RequestId", "${serviceException.requestId}")
                    Log.e("HostId", "${serviceException.hostId}")
                    Log.e("RawMessage", "${serviceException.rawMessage}")
                }
            }
        })
    }

    lateinit var dialog: BottomSheetDialog
    /**
     * Builds a new bottom sheet on each call and keeps it in dialog, so onActivityResult can close
     * it once a picture arrives. The camera entry passes source 1 and the album entry passes 2.
     */
    fun showPictureDialog(context: Context) {
        dialog = BottomSheetDialog(context)
        val contentView = layoutInflater.inflate(R.layout.dialog_bottom_sheet_choose_picture, null)
        val navigationCamera = contentView.findViewById<TextView>(R.id.dialog_navigation_camera)
        val navigationAlbum = contentView.findViewById<TextView>(R.id.dialog_navigation_album)
        val cancelText = contentView.findViewById<TextView>(R.id.dialog_cancel)
        navigationCamera.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requestPicturePermission(1)
            }
        })
        navigationAlbum.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requestPicturePermission(2)
            }
        })
        cancelText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        dialog.setContentView(contentView)
        val window = dialog.window
        // The sheet's built-in container is made transparent so the inflated layout's own
        // background shows through.
        val bottomSheetInternal = window!!.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheetInternal.setBackgroundResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * A denial is ignored silently; only a grant starts the location fix.
     */
    fun requestLocationPermission() {
        PermissionsUtil.requestPermission(application, object : PermissionListener {
            override fun permissionGranted(permission: Array<out String>) {
                startLocation()
            }

            override fun permissionDenied(permission: Array<out String>) {
            }

        }, *arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    // 开启定位
    private fun startLocation() {
        // init registers the callback before start() begins locating. The callback destroys the
        // helper after its first result, so each request yields one fix.
        LocationHelper.getInstance().init(instance, AMapLocationListener {
            Log.i(tag, "--- location error code ---" + it.errorCode.toString())
            when (it.errorCode) {
                // Error code 0: the fix is stored in the preference-backed fields and copied into
                // the order, with latitude going to RECEIVE_POINT_X and longitude to
                // RECEIVE_POINT_Y, the order in which startRouteSearch reads them. The address
                // joins district, street, street number and AOI name with no separator, and the
                // button switches to confirm.
                0 -> {
                    mAdCode = it.adCode.toString()
                    mCity = it.city.toString()
                    mLongitude = it.longitude.toString()
                    mLatitude = it.latitude.toString()
                    mAddress = it.district + it.street + it.streetNum + it.aoiName
                    mLocationTime = TimeUtils.currentTime().toString()
                    mOngoingOrderDetailInfo.RECEIVE_POINT_X = mLatitude
                    mOngoingOrderDetailInfo.RECEIVE_POINT_Y = mLongitude
                    receiveAddress = mAddress
                    mOngoingOrderDetailInfo.RECEIVE_ADDRESS = receiveAddress
                    text_address_get.text = receiveAddress
                    tv_action.text = "确认送达"
                }
                // Code 12 gets a hint to turn on location access in system settings; other codes
                // show the SDK's error text.
                12 -> {
                    showToast("请在手机设置-》安全和隐私-》定位服务中，将“访问我的位置信息”打开即可")
                }
                else -> {
                    showToast(it.errorInfo)
                }
            }
            // 销毁定位
            LocationHelper.getInstance().destroy()
        })
        // 启动定位
        LocationHelper.getInstance().start()
    }

    /**
     * Source 1 opens the camera and 2 the album; other values do nothing. The grant check compares
     * the returned array, position by position, with camera, read storage and write storage, the
     * order in which they are requested below.
     */
    private fun requestPicturePermission(source: Int) {
        PermissionsUtil.requestPermission(application, object : PermissionListener {
            override fun permissionGranted(permission: Array<out String>) {
                //用户授予了权限
                if (permission[0].equals(Manifest.permission.CAMERA) && permission[1].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && permission[2].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    when (source) {
                        1 -> {
                            // 启动相机取图片
                            PictureChooser.capturePhoto(instance, requestCodeCamera)
                        }
                        2 -> {
                            // 启动图库取图片
                            PictureChooser.pickPhoto(instance, requestCodeAlbum)
                        }
                    }
                } else
                    showToast("权限失败，无法操作")
            }

            override fun permissionDenied(permission: Array<out String>) {
                showToast("权限失败，无法操作")
            }

        }, *arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    /**
     * Only RESULT_OK results are handled, and the picture sheet is closed if it was created and is
     * still showing. Both branches compress the picture and then show and upload it in
     * iv_get_photo. Compression errors are only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (this::dialog.isInitialized && dialog.isShowing) dialog.dismiss()
            when (requestCode) {
                requestCodeCamera -> {
                    // Camera path: a null imageUri ends the handling. Otherwise the media scanner
                    // is told about the new file, which is then compressed from
                    // PictureChooser.imagePath.
                    val mMediaStorageUri = PictureChooser.imageUri ?: return
                    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, mMediaStorageUri))
                    val imageFilePath = PictureChooser.imagePath
                    Log.i(tag, "--- imageFilePath ---" + imageFilePath)
                    compressAndUpload(imageFilePath, object : OnCompressListener {
                        override fun onStart() {
                            Log.i(tag, "--- REQUEST_CODE_CAMERA onStart ---")
                            // 压缩开始前回调，可以在此方法中启动loading界面
                        }

                        override fun onSuccess(file: File) {
                            Log.i(tag, "--- REQUEST_CODE_CAMERA onSuccess ---" + file.path)
                            // 压缩成功后调用，返回压缩后的图片文件
                            displayAndUploadPhoto(file, iv_get_photo)
                        }

                        override fun onError(e: Throwable) {
                            Log.i(tag, "--- REQUEST_CODE_CAMERA onError ---" + e.message)
                            // 当压缩过程出现问题时调用
                        }
                    })
                }
                requestCodeAlbum -> {
                    // Album path: a null Intent or Uri ends the handling. Otherwise the returned
                    // Uri is resolved to a file path with PictureChooser.cacheDir before
                    // compression.
                    data ?: return
                    val uri = data.data
                    if (uri != null) {
                        val imageFilePath2 = UriPathUtils.getPath(instance, uri, PictureChooser.cacheDir)
                        Log.i(tag, "--- imageFilePath2 ---" + imageFilePath2)
                        compressAndUpload(imageFilePath2, object : OnCompressListener {
                            override fun onStart() {
                                Log.i(tag, "--- REQUEST_CODE_CAMERA onStart ---")
                                // 压缩开始前回调，可以在此方法中启动loading界面
                            }

                            override fun onSuccess(file: File) {
                                Log.i(tag, "--- REQUEST_CODE_CAMERA onSuccess ---" + file.path)
                                // 压缩成功后调用，返回压缩后的图片文件
                                displayAndUploadPhoto(file, iv_get_photo)
                            }

                            override fun onError(e: Throwable) {
                                Log.i(tag, "--- REQUEST_CODE_CAMERA onError ---" + e.message)
                                // 当压缩过程出现问题时调用
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Shows the file in the image view at 128 dp width and uploads it. The object key is
     * "<orderId>/<fileName>", so order "123" with iv_get_photo gives "123/order_photo_get.png",
     * and a newer photo for the same order uses the same key. Any other view id leaves fileName
     * empty.
     */
    fun displayAndUploadPhoto(file: File, imageView: ImageView) {
        imageView.adjustViewBounds = true
        val layoutParams = imageView.layoutParams
        layoutParams.width = DensityUtils.dp2px(instance, 128f)
        ImageLoader.with(instance.applicationContext).load(file.path).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(imageView)
        var fileName = ""
        when (imageView.id) {
            R.id.iv_get_photo -> {
                fileName = "order_photo_get.png"
            }
        }
        val saveFileName = "${orderId}/$fileName"
        val upLoadFilePath = file.path
        uploadFile(saveFileName, upLoadFilePath)
    }

    fun compressAndUpload(imageFilePath: String, onCompressListener: OnCompressListener) {
        // Files under 100 KB are passed through uncompressed, output goes to
        // PictureChooser.cacheDir, and NotGifFilter decides which files are compressed.
        Luban.with(this)
                .load(imageFilePath) // 传人要压缩的图片
                .ignoreBy(100)
                .setTargetDir(PictureChooser.cacheDir) // 设置缓存文件路径
                .filter(NotGifFilter) // 跳过 GIF 图片
                .setCompressListener(onCompressListener) // 压缩回调
                .launch() // 启动压缩
    }

    /**
     * Returns true, meaning compress, only for a non-empty path that does not end in ".gif" in any
     * letter case. "photo.GIF" lowercases to "photo.gif" and returns false, and a null path
     * returns false too.
     */
    private object NotGifFilter : CompressionPredicate {
        override fun apply(path: String?): Boolean {
            return if (TextUtils.isEmpty(path)) false else !path!!.toLowerCase().endsWith(".gif")
        }
    }

    /**
     * Runs a riding route search between the send and receive points, each read as (X, Y) =
     * (latitude, longitude). A null or non-numeric coordinate throws before the search starts. A
     * result that is not a RideRouteResult with at least one path only dismisses the progress
     * dialog.
     */
    fun startRouteSearch(mOngoingOrderDetailInfo: OngoingOrderDetailInfo) {
        val routeSearch = RouteSearchHelper(instance) { result, errorCode ->
            when (result) {
                is RideRouteResult -> {
                    if (result.paths != null) {
                        if (result.paths.size > 0) {
                            // Only the first path is used. Its distance is divided by 1000 to give
                            // kilometres and formatted to two decimals, so 2360 becomes "2.36".
                            val driveRoute = result.paths[0]
                            // 订单距离/千米
                            val totalDriveDistance = driveRoute.distance
                            // 提交配送，并上传订单图片
                            submitDelivery(mOngoingOrderDetailInfo, orderImage, String.format("%.2f", totalDriveDistance / 1000))
                        } else {
                            mProgressDialog.dismiss()
                        }
                    } else {
                        mProgressDialog.dismiss()
                    }
                }
                else -> {
                    mProgressDialog.dismiss()
                }
            }
        }
        routeSearch.calculateRideRoute(LatLonPoint(mOngoingOrderDetailInfo.SEND_POINT_X!!.toDouble(), mOngoingOrderDetailInfo.SEND_POINT_Y!!.toDouble()), LatLonPoint(mOngoingOrderDetailInfo.RECEIVE_POINT_X!!.toDouble(), mOngoingOrderDetailInfo.RECEIVE_POINT_Y!!.toDouble()))
    }

    /**
     * Takes the weight and category fees from orderChargeDetail by their CONTENT label. A missing
     * line keeps the default "0.0" or "0.00", a null or empty PRICE gives "0.0", and if two lines
     * share a label the later one wins.
     */
    fun submitDelivery(orderDetail: OngoingOrderDetailInfo, orderImg: String, distance: String) {
        var weightFee = "0.0"
        var categoryFee = "0.00"
        if (orderDetail.orderChargeDetail != null && orderDetail.orderChargeDetail!!.size > 0) {
            for (order in orderDetail.orderChargeDetail!!) {
                when (order.CONTENT) {
                    "续重收费" -> {
                        weightFee = if (order.PRICE != null && order.PRICE!!.isNotEmpty()) order.PRICE!! else "0.0"
                    }
                    "物品类别" -> {
                        categoryFee = if (order.PRICE != null && order.PRICE!!.isNotEmpty()) order.PRICE!! else "0.0"
                    }
                }
            }
        }
        // A GETTIME of "立即取件" is sent as it stands; any other value is split on spaces and its
        // second part is sent, so "today 14:30" gives "14:30". The required fields are forced with
        // !!, so a null one throws before the request is made.
        val chargeOrder = ApiServiceFactory.createApiService(instance).chargeVipOrder(
                orderDetail.ORDER_ID!!,
                orderDetail.DLSID!!,
                if (orderDetail.GETTIME.equals("立即取件")) "立即取件" else orderDetail.GETTIME!!.split(" ")[1],
                orderDetail.SEND_USER!!,
                orderDetail.GOODINSURANCE!!,
                weightFee,
                categoryFee,
                distance,
                orderDetail.RECEIVE_POINT_Y!!,
                orderDetail.RECEIVE_POINT_X!!,
                orderDetail.RECEIVE_ADDRESS!!,
                orderImg, orderDetail.PARENT_ORDER_ID ?: "",
                "1",
                "100201")
        // Three outcomes: "true" notifies subscribers through RxBus and closes the screen. The
        // arrival-time reply resubmits through confirmDelivery and leaves the progress dialog for
        // it to close. Any other text is shown as a toast.
        chargeOrder.compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(Action {
                })
                .subscribe(object : BaseObserver<CommonResultInfo>() {
                    override fun onSuccess(mCommonResultInfo: CommonResultInfo) {
                        if (mCommonResultInfo.result.equals("true")) {
                            showToast("配送完成")
                            RxBus.getInstance().post(RxBusKeys.refreshUserTodayInfo)
                            mProgressDialog.dismiss()
                            finish()
                        } else if (mCommonResultInfo.result.equals("骑手到达期望送达时间")) {
                            val orderId = orderDetail.ORDER_ID!!
                            confirmDelivery(orderId)
                        } else {
                            showToast(mCommonResultInfo.result)
                            mProgressDialog.dismiss()
                        }
                    }

                    override fun onError(responseException: HttpResponseException) {
                        super.onError(responseException)
                        showToast(responseException.message.toString())
                        mProgressDialog.dismiss()
                    }
                })
    }

    // 再次提交配送
    fun confirmDelivery(orderId: String) {
        // Second submission, used when chargeVipOrder answers with the arrival-time message.
        // doFinally closes the progress dialog that submitDelivery left open, whatever the
        // outcome.
        val confirmOrder = ApiServiceFactory.createApiService(instance).pushOrder(orderId)
        confirmOrder.compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(Action {
                    mProgressDialog.dismiss()
                })
                .subscribe(object : BaseObserver<CommonResultInfo>() {
                    override fun onSuccess(mCommonResultInfo: CommonResultInfo) {
                        if (mCommonResultInfo.result.equals("true")) {
                            showToast("配送完成")
                            RxBus.getInstance().post(RxBusKeys.refreshUserTodayInfo)
                            finish()
                        } else {
                            showToast(mCommonResultInfo.result)
                        }
                    }

                    override fun onError(responseException: HttpResponseException) {
                        super.onError(responseException)
                        showToast(responseException.message.toString())
                    }
                })

    }

    // 提交订单异常反馈
    fun submitReport(orderId: String, reportContent: String, orderType: String, orderPayMoney: String,
                     orderInsurance: String, orderUserId: String, orderStatus: String, orderRemark: String) {
        // Sends the chosen reason with the order fields. A reply that reads as true, in any letter
        // case, then sets the order state to "9991" through updateOrderStatus.
        val report = ApiServiceFactory.createApiService(instance).sendOrderException(orderId, reportContent, orderType, orderPayMoney,
                orderInsurance, orderUserId, orderStatus, orderRemark)
        report.compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(Action {
                })
                .subscribe(object : BaseObserver<CommonResultInfo>() {
                    override fun onSuccess(commonResultInfo: CommonResultInfo) {
                        if (commonResultInfo.result.toBoolean()) {
                            updateOrderStatus(orderId, "9991")
                        } else {
                            showToast(commonResultInfo.result)
                        }
                    }

                    override fun onError(responseException: HttpResponseException) {
                        super.onError(responseException)
                        showToast(responseException.message.toString())
                    }
                })
    }

    // 更新订单状态
    fun updateOrderStatus(orderId: String, orderStatus: String) {
        // A "true" reply posts the refresh key and closes the screen. Any other reply text, or an
        // HTTP error, is shown as a toast and the screen stays open.
        val updateStatus = ApiServiceFactory.createApiService(instance).editOrderState(orderId, orderStatus)
        updateStatus.compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(Action {
                })
                .subscribe(object : BaseObserver<CommonResultInfo>() {
                    override fun onSuccess(mCommonResultInfo: CommonResultInfo) {
                        if (mCommonResultInfo.result.equals("true")) {
                            showToast("申报成功")
                            RxBus.getInstance().post(RxBusKeys.refreshUserTodayInfo)
                            finish()
                        } else {
                            showToast(mCommonResultInfo.result)
                        }
                    }

                    override fun onError(responseException: HttpResponseException) {
                        super.onError(responseException)
                        showToast(responseException.message.toString())
                    }
                })
    }

    /**
     * The toolbar's home button acts as back; other items are left unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return false
        }
    }

}
