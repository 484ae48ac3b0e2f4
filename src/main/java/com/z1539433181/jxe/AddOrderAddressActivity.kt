/*
 * Lets the user fill in the receiver details for one sub-order of an ongoing order and submit them
 * through saveVipOrder. On start it reads the parent order and sub-order index from the intent and
 * fetches the add-weight price. It then loads any saved sub-order details into the form, and after
 * that the goods types that fill a two-column picker. A photo taken or picked from a bottom sheet
 * is compressed with Luban, uploaded to OSS, and its address is kept in vipImg. Pressing next
 * checks the phone number, may first fetch the goods-type surcharge, then builds and submits the
 * request; on success it posts a refresh on RxBus and closes.
 */
package com.z1539433181.jxe

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.design.widget.BottomSheetDialog
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.text.ClipboardManager
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.createProgressDialog
import com.sollevia.ad.extensions.hideKeyboardOnTouch
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.parcelable.AddressInfo
import com.sollevia.retrofitutilskt.parcelable.CommonResultInfo
import com.sollevia.retrofitutilskt.parcelable.GoodTypeChildList
import com.sollevia.retrofitutilskt.parcelable.GoodTypeChildListDataBean
import com.sollevia.retrofitutilskt.parcelable.OngoingOrderDetailInfo
import com.sollevia.retrofitutilskt.parcelable.OrderGoodsTypeListInfo
import com.sollevia.retrofitutilskt.parcelable.OrderGoodsTypeListInfoChild
import com.sollevia.retrofitutilskt.parcelable.OrderGoodsTypeMoneyInfo
import com.sollevia.retrofitutilskt.parcelable.OrderWeightInfo
import com.sollevia.retrofitutilskt.parcelable.OrderWeightInfoChild
import com.sollevia.retrofitutilskt.parcelable.SonOrderDetailInfo
import com.sollevia.retrofitutilskt.parcelable.VipSonOrderInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.z1539433181.jxe.application.ImageLoader
import com.z1539433181.jxe.utils.DensityUtils
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.UriPathUtils
import com.z1539433181.jxe.utils.ValidationUtils
import com.z1539433181.jxe.utils.choosepictrue.PictureChooser
import com.z1539433181.jxe.widget.AnimatedEditText
import com.z1539433181.jxe.widget.CenteredToolbar
import com.z1539433181.jxe.widget.CutCopyPasteEditText
import com.z1539433181.jxe.widget.LoadingDialog
import io.reactivex.functions.Action
import kotlinx.android.synthetic.main.activity_add_address.*
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.ArrayList

class AddOrderAddressActivity : BaseActivity() {
    val TAG = AddOrderAddressActivity::class.java.simpleName
    /**
     * The activity itself, used as the Context inside listeners and anonymous objects, where this
     * would refer to the inner object.
     */
    val instance by lazy {
        this@AddOrderAddressActivity
    }
    private val REQUEST_CODE_SEARCH_ADDRESS = 99
    val REQUEST_CODE_CAMERA = 999
    val REQUEST_CODE_ALBUM = 998

    /**
     * Read and written through preferenceDelegate under the key adcode, empty by default; sent as
     * the district to prepareOrderSave and to every findGoodsValue call.
     */
    var mAdCode: String by preferenceDelegate(instance, "adcode", "")

    /**
     * Progress dialog shared by the upload, the submit and the goods-type load; each shows it when
     * its request starts and dismisses it when that request ends.
     */
    lateinit var mProgressDialog: LoadingDialog

    /**
     * Lateinit; assigned in initOssClient, which onCreate calls before any upload can start.
     */
    lateinit var oss: OSSClient

    /**
     * The photo source sheet; a new one is created on each showPhotoChooserDialog call, and
     * onActivityResult dismisses it after an OK result.
     */
    lateinit var dialog: BottomSheetDialog

    /**
     * Parent order from the intent; its sender, time, city, remark and coordinates are copied into
     * the submitted sub-order.
     */
    lateinit var mOngoingOrderDetailInfo: OngoingOrderDetailInfo

    /**
     * Built only after loadGoodTypeChildren succeeds. Both the et_type click handler and
     * applyGoodType check isInitialized first, so a tap before that response does nothing.
     */
    lateinit var mGoodTypePicker: cn.qqtheme.framework.picker.DoublePicker<String>

    /**
     * Address of the sub-order photo, set by a successful OSS upload or by the loaded sub-order
     * detail; sent as VIPIMG.
     */
    var vipImg: String = ""

    /**
     * First-level goods types from prepareOrderSave; the picker's first column and its positions
     * index into this list.
     */
    var goodTypeChildList: List<OrderGoodsTypeListInfoChild>? = null

    /**
     * First-level type confirmed in the picker, null until then. While it is set and dlsId is
     * known, next fetches the type surcharge before building the order.
     */
    private var selectedGoodTypeChild: OrderGoodsTypeListInfoChild? = null

    /**
     * Second-level entry picked in the picker's second column; its DETAIL_ID becomes goodsTypeId
     * and its MONEY becomes TYPEVALUE, with -1 and 0 sent while it is null.
     */
    private var selectedGoodType: GoodTypeChildListDataBean? = null

    /**
     * Receiver coordinates as text. X holds the latitude and Y the longitude from the address
     * search, or whatever values the loaded sub-order detail carries.
     */
    var receivePointX = ""

    var receivePointY = ""

    /**
     * Per-unit add-weight price from the first entry returned by getMemberOverWeight. It stays
     * empty until that response arrives, and the add-weight price is then 0.00.
     */
    var basePrice: String = ""

    /**
     * Goods-type surcharge placed as-is into the second PRICE of detailJSON; it stays 0 unless
     * loadGoodTypeMoney returns a typeValue.
     */
    var goodTypePrice: String? = "0"

    /**
     * Id of the sub-order being edited. It comes from the SONLIST entry that matches sonIndex, or,
     * when none matches, from the ORDER_ID that prepareOrderSave returns.
     */
    var sonOrderId = ""

    /**
     * Set from the prepareOrderSave response; while it is empty, next skips the surcharge lookup.
     */
    var dlsId = ""

    var startAddress = ""

    var startAddressDetail = ""

    var receiveName = ""

    var receivePhone = ""

    /**
     * Raw text of the weight field. buildOrderInfo multiplies it by basePrice and sends it
     * unchanged as ADD_WEIGHT; text that is not a number makes toFloat throw.
     */
    var addWeight: String = ""

    /**
     * Typed or loaded type text; it is sent as GOODTYPE only when no picker type is selected.
     */
    var goodType: String = ""


    /**
     * Parent order id; it is the folder part of every uploaded photo's object name.
     */
    private var orderId = ""

    /**
     * Position of this sub-order within the parent. It is matched against ORDER_SON_NO, used in
     * photo names, and sent as ORDER_SON_NO and INDEX.
     */
    private var sonIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_address)

        val toolbar = findViewById<CenteredToolbar>(R.id.toolbar) as Toolbar
        setupToolbar(toolbar, "补充收货地址")

        hideKeyboardOnTouch(instance, container)

        mProgressDialog = createProgressDialog(this)

        // Must run before any upload, since uploadToOss uses the lateinit oss client.
        initOssClient()

        // Both extras are expected. The index becomes 0 when absent, and without ongoingOrderInfo
        // the lateinit order is still unset when the next line reads it.
        if (intent.extras != null) {
            sonIndex = intent.extras.getInt("index")
            mOngoingOrderDetailInfo = intent.extras.getParcelable<Parcelable>("ongoingOrderInfo") as OngoingOrderDetailInfo
        }

        // ORDER_ID must be non-null here; the !! throws otherwise.
        orderId = mOngoingOrderDetailInfo.ORDER_ID!!

        // The address field only opens the search screen; its result is handled under
        // REQUEST_CODE_SEARCH_ADDRESS in onActivityResult, which fills the field and the receiver
        // coordinates.
        findViewById<EditText>(R.id.et_address).setOnClickListener {
            val intent = Intent(instance, SearchAddressActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_SEARCH_ADDRESS)
        }

        findViewById<LinearLayout>(R.id.layout_add_photo).setOnClickListener {

            showPhotoChooserDialog(instance)
        }

        // Does nothing until the goods-type request has built the picker.
        findViewById<AnimatedEditText>(R.id.et_type).setOnClickListener {
            if (::mGoodTypePicker.isInitialized && mGoodTypePicker != null) {
                mGoodTypePicker.show()
            }
        }

        findViewById<CutCopyPasteEditText>(R.id.et_phone_number)
                .setOnCutCopyPasteListener(object : CutCopyPasteEditText.OnCutCopyPasteListener {
                    // Replaces the field with the trimmed clipboard text after removing spaces and
                    // hyphens, so a paste of 123-456 7890 becomes 1234567890. Empty clipboard text
                    // leaves the field unchanged.
                    override fun onPaste() {
                        // Custom implementation to paste the desired text
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        if (clipboard != null) {
                            // Check and get the text from the clipboard
                            val text = clipboard.text.toString().trim()

                            if (!TextUtils.isEmpty(text)) {
                                findViewById<CutCopyPasteEditText>(R.id.et_phone_number)
                                        .setText(text.replace(" ", "").replace("-", ""))
                            }
                        }
                    }


                    override fun onCut() {}

                    override fun onCopy() {}
                })

        // Copies every form field into the properties, overwriting any values loaded from the
        // sub-order detail, before validating and submitting.
        next_btn.setOnClickListener {

            startAddress = findViewById<EditText>(R.id.et_address).text.toString()

            startAddressDetail = findViewById<EditText>(R.id.et_address2).text.toString()

            receiveName = findViewById<EditText>(R.id.et_name).text.toString()

            receivePhone = findViewById<CutCopyPasteEditText>(R.id.et_phone_number).text.toString()

            goodType = findViewById<AnimatedEditText>(R.id.et_type).text.toString()

            addWeight = findViewById<AnimatedEditText>(R.id.et_weight).text.toString()

            // Only the phone number is checked; an empty name, address, type or weight still goes
            // into the request.
            if (TextUtils.isEmpty(receivePhone)) {
                showToast("请填写收件人电话号码")
                return@setOnClickListener
            }

            if (!ValidationUtils.isMobile(receivePhone)) {
                showToast("请填写正确手机号码")
                return@setOnClickListener
            }


            // With a picked type and a known dlsId, the order is built only after
            // loadGoodTypeMoney answers, and a failed or non-true answer submits nothing.
            // Otherwise it is built at once with the current goodTypePrice.
            if (selectedGoodTypeChild != null &&
                    selectedGoodTypeChild!!.GOODSTYPE_ID != null &&
                    selectedGoodTypeChild!!.GOODSTYPE_ID!!.isNotEmpty() &&
                    dlsId.isNotEmpty()) {
                loadGoodTypeMoney(selectedGoodTypeChild!!.GOODSTYPE_ID!!, dlsId)
            } else {
                buildOrderInfo()
            }
        }

        // Runs in parallel with the loads below; basePrice stays empty if next is pressed before
        // this answers.
        loadWeightPrice(mOngoingOrderDetailInfo)

        // Looks for the sub-order whose ORDER_SON_NO equals sonIndex; a non-numeric ORDER_SON_NO
        // makes parseInt throw. On a match the detail load is started and onCreate returns, and
        // that request's doFinally loads the goods types afterwards.
        if (mOngoingOrderDetailInfo.SONLIST != null && mOngoingOrderDetailInfo.SONLIST!!.isNotEmpty()) {
            for (son in mOngoingOrderDetailInfo.SONLIST!!) {
                if (Integer.parseInt(son.ORDER_SON_NO!!) == sonIndex && son != null) {
                    sonOrderId = son.ORDER_ID!!
                    Log.i(TAG, "--- init ---" + sonOrderId)
                    loadSonOrderDetail(sonOrderId)
                    return
                }
            }
        }

        // Reached when no sub-order matches, so sonOrderId is still empty and prepareOrderSave
        // supplies one.
        loadOrderGoodsTypes()

    }

    /**
     * Assembles a VipSonOrderInfo from the form properties, the picker selection and the parent
     * order, then hands it to submitOrder. It runs directly from next or after loadGoodTypeMoney
     * succeeds.
     */
    fun buildOrderInfo() {

        Log.i(TAG, "--- doDoneAction ---" + sonOrderId)

        var price = "0.00"

        // Add-weight price, rounded to two places: basePrice 2.5 and addWeight 3 give 7.50. It
        // stays 0.00 if either is empty.
        if (!TextUtils.isEmpty(basePrice) && addWeight.isNotEmpty()) {
            price = String.format("%.2f", basePrice.toFloat() * addWeight.toFloat())
        }

        // detailJSON is plain concatenation of two line items. With sonOrderId S1, price 7.50,
        // goodTypePrice 3 and type name Food it reads [{ORDER_ID
        // :"S1",CONTENT:"续重收费",PRICE:7.50,REMARK:"续重"},{ORDER_ID
        // :"S1",CONTENT:"物品类别",PRICE:3,REMARK:"物品额外价格Food"}].
        val imgStr = StringBuilder("[")
                .append("{ORDER_ID :\"")
                .append(sonOrderId)
                .append("\",CONTENT:\"续重收费\",PRICE:")
                .append(price)
                .append(",REMARK:\"续重")
                .append("\"}")
                .append(",")
                .append("{ORDER_ID :\"")
                .append(sonOrderId)
                .append("\",CONTENT:\"物品类别\",PRICE:")
                .append(goodTypePrice)
                .append(",REMARK:\"物品额外价格")

        val str = imgStr.append((if (selectedGoodTypeChild == null) "" else selectedGoodTypeChild!!.NAME))
                .append("\"}")
                .append("]")
                .toString()

        Log.i(TAG, "--- str ---" + str)

        val mVipSonOrderInfo = VipSonOrderInfo()

        mVipSonOrderInfo.ORDER_ID = sonOrderId
        mVipSonOrderInfo.ORDERTYPE = mOngoingOrderDetailInfo.ORDERTYPE
        mVipSonOrderInfo.ORDER_NO = mOngoingOrderDetailInfo.ORDER_NO
        mVipSonOrderInfo.detailJSON = str
        mVipSonOrderInfo.ORDERLEVEL = mOngoingOrderDetailInfo.ORDERLEVEL
        mVipSonOrderInfo.MEMBER_ID = mOngoingOrderDetailInfo.SEND_USER
        mVipSonOrderInfo.RECEIVE_NAME = receiveName
        mVipSonOrderInfo.RECEIVE_PHONE = receivePhone
        // Joined without a separator; the two parts are also sent on their own as startAddress and
        // startAddressDetail.
        mVipSonOrderInfo.RECEIVE_ADDRESS = startAddress + startAddressDetail

        mVipSonOrderInfo.startAddress = startAddress
        mVipSonOrderInfo.startAddressDetail = startAddressDetail

        mVipSonOrderInfo.goodsTypeId = if (selectedGoodType != null) selectedGoodType!!.DETAIL_ID.toString() else "-1"
        mVipSonOrderInfo.GETTIME = mOngoingOrderDetailInfo.GETTIME
        // Order of preference: the picked first-level name, then the typed text, then 其他.
        mVipSonOrderInfo.GOODTYPE = if (selectedGoodTypeChild == null) (if (goodType.isNotEmpty()) goodType else "其他") else selectedGoodTypeChild!!.NAME
        mVipSonOrderInfo.TYPEVALUE = if (selectedGoodType == null) "0" else selectedGoodType!!.MONEY.toString()
        mVipSonOrderInfo.GOODINSURANCE = "0.00"
        mVipSonOrderInfo.SEND_POINT_X = mOngoingOrderDetailInfo.SEND_POINT_X
        mVipSonOrderInfo.SEND_POINT_Y = mOngoingOrderDetailInfo.SEND_POINT_Y

        mVipSonOrderInfo.RECEIVE_POINT_X = receivePointX
        mVipSonOrderInfo.RECEIVE_POINT_Y = receivePointY

        // These are sent as fixed values: the money fields 0, the distance, time, points and
        // coupon info empty, and EXTERA 1.
        mVipSonOrderInfo.TOTAL_MONEY = "0"
        mVipSonOrderInfo.PARENT_ORDER_ID = mOngoingOrderDetailInfo.ORDER_ID
        mVipSonOrderInfo.ORDER_SON_NO = sonIndex.toString()
        mVipSonOrderInfo.TOTAL_DISTANCE = ""
        mVipSonOrderInfo.TOTAL_TIME = ""
        mVipSonOrderInfo.INTEGRAL_USED = ""
        mVipSonOrderInfo.INTEGRAL_MONEY = "0"
        mVipSonOrderInfo.INTEGRAL_INFO = ""
        mVipSonOrderInfo.COUPON_INFO = ""
        mVipSonOrderInfo.COUPON_MONEY = "0"
        mVipSonOrderInfo.EXTERA = "1"
        mVipSonOrderInfo.REMARK = mOngoingOrderDetailInfo.REMARK
        mVipSonOrderInfo.SEND_USER = mOngoingOrderDetailInfo.SEND_USER
        mVipSonOrderInfo.SEND_NAME = mOngoingOrderDetailInfo.SEND_NAME
        mVipSonOrderInfo.SEND_PHONE = mOngoingOrderDetailInfo.SEND_PHONE
        mVipSonOrderInfo.SEND_ADDRESS = mOngoingOrderDetailInfo.SEND_ADDRESS
        mVipSonOrderInfo.GETDAY = mOngoingOrderDetailInfo.GETDAY
        // WEIGHT is always 5; the user's extra weight travels separately in ADD_WEIGHT.
        mVipSonOrderInfo.WEIGHT = "5"
        mVipSonOrderInfo.ADD_WEIGHT = addWeight
        mVipSonOrderInfo.CITY = mOngoingOrderDetailInfo.CITY
        // Whatever the last finished upload or the loaded detail set; an upload still running is
        // not waited for.
        mVipSonOrderInfo.VIPIMG = vipImg
        mVipSonOrderInfo.WEATHER = mOngoingOrderDetailInfo.WEATHER
        mVipSonOrderInfo.INDEX = sonIndex

        submitOrder(mVipSonOrderInfo)
    }



    /**
     * Sets 5 second connect and socket timeouts, at most 5 concurrent requests and 2 retries, and
     * turns on SDK logging. StsCredentialProvider supplies the temporary credentials for each
     * request.
     */
    fun initOssClient() {
        val conf = ClientConfiguration()
        conf.setConnectionTimeout(5 * 1000)
        conf.setSocketTimeout(5 * 1000)
        conf.setMaxConcurrentRequest(5)
        conf.setMaxErrorRetry(2)
        com.alibaba.sdk.android.oss.common.OSSLog.enableLog()

        val credentialProvider = StsCredentialProvider()

        oss = OSSClient(applicationContext, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider, conf)
    }

    /**
     * Builds a fresh sheet with camera, album and cancel rows and stores it in dialog, so
     * onActivityResult can close it.
     */
    fun showPhotoChooserDialog(context: Context) {
        dialog = BottomSheetDialog(context)

        val contentView = layoutInflater.inflate(R.layout.dialog_bottom_sheet_choose_picture, null)

        val cameraTv = contentView.findViewById<TextView>(R.id.dialog_navigation_camera)
        val albumTv = contentView.findViewById<TextView>(R.id.dialog_navigation_album)

        cameraTv.setOnClickListener {
            openPhotoSource(1)
        }

        albumTv.setOnClickListener {
            openPhotoSource(2)
        }

        contentView.findViewById<TextView>(R.id.dialog_cancel).setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(contentView)

        // The design library's bottom sheet container gets a transparent background; dialog.window
        // must be present here.
        val mDialogBottomSheet = dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)

        mDialogBottomSheet.setBackgroundResource(android.R.color.transparent)

        dialog.show()
    }

    // type 1 takes a photo with the camera, type 2 picks one from the album
    private fun openPhotoSource(type: Int) {
        // All three permissions are requested together for either source.
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        PermissionsUtil.requestPermission(application, object : PermissionListener {
            override fun permissionDenied(permission: Array<String>) {
                showToast("权限失败，无法操作")
            }

            override fun permissionGranted(permission: Array<String>) {
                // Proceeds only when the granted array lists exactly the requested permissions in
                // the requested order; any other order shows the failure toast.
                if (permission[0] == Manifest.permission.CAMERA && permission[1] == Manifest.permission.READ_EXTERNAL_STORAGE &&
                        permission[2] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    when (type) {
                        1 -> PictureChooser.capturePhoto(instance, REQUEST_CODE_CAMERA)
                        2 -> PictureChooser.pickPhoto(instance, REQUEST_CODE_ALBUM)
                    }
                } else {
                    showToast("权限失败，无法操作")
                }
            }
        }, *permissions)
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera, album or search leaves the sheet open and
     * changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (::dialog.isInitialized) {
                if (dialog != null) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }

            // The camera path and uri are read back from PictureChooser, where capturePhoto left
            // them; the media-scan broadcast adds the new file to the gallery before it is
            // compressed and uploaded.
            if (requestCode == REQUEST_CODE_CAMERA) {
                val imageUri = PictureChooser.imageUri

                if (imageUri != null) {
                    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri)) // scan file that was added
                    val imageFilePath = PictureChooser.imagePath

                    Log.i(TAG, "--- imageFilePath ---" + imageFilePath)

                    compressImage(imageFilePath, object : OnCompressListener {
                        override fun onStart() {
                            Log.i(TAG, "--- REQUEST_CODE_CAMERA onStart ---")
                        }

                        override fun onSuccess(file: File) {
                            Log.i(TAG, "--- REQUEST_CODE_CAMERA onSuccess ---" + file.path)
                            val imageView = findViewById<ImageView>(R.id.iv_add_photo)

                            showPickedPhoto(file, imageView)

                        }

                        override fun onError(e: Throwable) {
                            Log.i(TAG, "--- REQUEST_CODE_CAMERA onError ---" + e.message)

                        }
                    })
                }
            } else if (requestCode == REQUEST_CODE_ALBUM) {
                if (data == null)
                    return

                val uri = data.data
                if (uri != null) {
                    // The album uri is turned into a file path with PictureChooser.cacheDir before
                    // compression.
                    val imageFilePath = UriPathUtils.getPath(instance, uri, PictureChooser.cacheDir)

                    Log.i(TAG, "--- imageFilePath2 ---" + imageFilePath)

                    compressImage(imageFilePath, object : OnCompressListener {
                        override fun onStart() {
                            Log.i(TAG, "--- REQUEST_CODE_CAMERA onStart ---")
                        }

                        override fun onSuccess(file: File) {
                            Log.i(TAG, "--- REQUEST_CODE_CAMERA onSuccess ---" + file.path)
                            val imageView = findViewById<ImageView>(R.id.iv_add_photo)

                            showPickedPhoto(file, imageView)

                        }

                        override fun onError(e: Throwable) {
                            Log.i(TAG, "--- REQUEST_CODE_CAMERA onError ---" + e.message)
                        }
                    })
                }
            } else if (requestCode == REQUEST_CODE_SEARCH_ADDRESS) {
                if (data == null)
                    return

                // address_info must be present in the returned data; its title fills the address
                // field, and latitude and longitude fill the receiver coordinates.
                val addressInfo = data.getParcelableExtra<AddressInfo>("address_info")

                findViewById<EditText>(R.id.et_address).setText(
                        addressInfo.title)

                receivePointX = addressInfo.latitude.toString()
                receivePointY = addressInfo.longitude.toString()
            }

        }
    }

    /**
     * Fixes the width at 128 dp, and adjustViewBounds lets the height follow the image's aspect
     * ratio; the placeholder shows while loading and on error.
     */
    fun loadImage(imageView: ImageView, imageUrl: String) {
        imageView.adjustViewBounds = true
        imageView.layoutParams.width = DensityUtils.dp2px(instance, 128f)

        ImageLoader.with(instance.applicationContext)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView)
    }

    /**
     * Shows the compressed file in the view, then uploads it under a name derived from the view.
     */
    fun showPickedPhoto(file: File, imageView: ImageView) {
        imageView.adjustViewBounds = true
        imageView.layoutParams.width = DensityUtils.dp2px(instance, 128f)

        ImageLoader.with(instance.applicationContext)
                .load(file.path)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView)

        var suffix = ""

        // The view picks the name: orderId A1, sonIndex 2 and iv_add_photo give
        // A1/order_photo_send_2.png. The name ends in .png whatever the file holds, and any other
        // view id gives A1/.
        when (imageView.id) {
            R.id.iv_add_photo -> suffix = "order_photo_send_$sonIndex.png"

            R.id.iv_get_photo -> suffix = "order_photo_get_$sonIndex.png"
        }

        val objectName = "$orderId/$suffix"
        val uploadFilePath = file.path

        uploadToOss(objectName, uploadFilePath)
    }


    /**
     * Luban writes output into PictureChooser.cacheDir and leaves files under 100 KB as they are;
     * the filter excludes empty paths and .gif files from compression. Results arrive through the
     * given listener.
     */
    fun compressImage(imageFilePath: String, onCompressListener: OnCompressListener) {
        Luban.with(this)
                .load(imageFilePath)
                .ignoreBy(100)
                .setTargetDir(PictureChooser.cacheDir)
                .filter { path ->
                    !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))
                }
                .setCompressListener(onCompressListener).launch()
    }

    /**
     * Shows the progress dialog and starts an asynchronous put to OSS. Progress is only logged; a
     * failure logs the client and service errors and leaves vipImg unchanged.
     */
    fun uploadToOss(fileName: String, uploadFilePath: String) {
        mProgressDialog.show()

        // 构造上传请求
        val put = PutObjectRequest("example-bucket", fileName, uploadFilePath)

        // 异步上传时可以设置进度回调
        put.setProgressCallback(object : OSSProgressCallback<PutObjectRequest> {
            override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
                Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
            }
        })

        oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                mProgressDialog.dismiss()

                Log.d("PutObject", "UploadSuccess")

                // The stored address is the bucket's public host followed by the object key, for
                // example A1/order_photo_send_2.png.
                vipImg = "https://example-bucket.example/" + request.objectKey
            }

            override fun onFailure(request: PutObjectRequest, clientExcepion: ClientException?, serviceException: ServiceException?) {
                mProgressDialog.dismiss()

                // 请求异常
                clientExcepion?.printStackTrace()
                // 服务异常
                if (serviceException != null) {
                    Log.e("ErrorCode", "${serviceException.errorCode}")
                    Log.e("RequestId", "${serviceException.requestId}")
                    Log.e("HostId", "${serviceException.hostId}")
                    Log.e("RawMessage", "${serviceException.rawMessage}")
                }
            }
        })

    }

    /**
     * Shows the progress dialog until the request ends. Every field is force-unwrapped, so any
     * null value in the info, including one copied from the parent order, throws before the
     * request is sent.
     */
    fun submitOrder(mVipSonOrderInfo: VipSonOrderInfo) {
        mProgressDialog.show()

        val mApiService = ApiServiceFactory.createApiService(instance)
        mApiService.saveVipOrder(mVipSonOrderInfo.ORDER_ID!!,
            mVipSonOrderInfo.ORDERTYPE!!,
            mVipSonOrderInfo.ORDER_NO!!,
            mVipSonOrderInfo.detailJSON!!,
            mVipSonOrderInfo.ORDERLEVEL!!,
            mVipSonOrderInfo.MEMBER_ID!!,
            mVipSonOrderInfo.RECEIVE_NAME!!,
            mVipSonOrderInfo.RECEIVE_PHONE!!,
            mVipSonOrderInfo.RECEIVE_ADDRESS!!,
            mVipSonOrderInfo.startAddress!!,
            mVipSonOrderInfo.startAddressDetail!!,
            mVipSonOrderInfo.goodsTypeId!!,
            mVipSonOrderInfo.GETTIME!!,
            mVipSonOrderInfo.GOODTYPE!!,
            mVipSonOrderInfo.TYPEVALUE!!,
            mVipSonOrderInfo.GOODINSURANCE!!,
            mVipSonOrderInfo.SEND_POINT_X!!,
            mVipSonOrderInfo.SEND_POINT_Y!!,
            mVipSonOrderInfo.RECEIVE_POINT_X!!,
            mVipSonOrderInfo.RECEIVE_POINT_Y!!,
            mVipSonOrderInfo.TOTAL_MONEY!!,
            mVipSonOrderInfo.PARENT_ORDER_ID!!,
            mVipSonOrderInfo.ORDER_SON_NO!!,
            mVipSonOrderInfo.TOTAL_DISTANCE!!,
            mVipSonOrderInfo.TOTAL_TIME!!,
            mVipSonOrderInfo.INTEGRAL_USED!!,
            mVipSonOrderInfo.INTEGRAL_MONEY!!,
            mVipSonOrderInfo.INTEGRAL_INFO!!,
            mVipSonOrderInfo.COUPON_INFO!!,
            mVipSonOrderInfo.COUPON_MONEY!!,
            mVipSonOrderInfo.EXTERA!!,
            mVipSonOrderInfo.REMARK!!,
            mVipSonOrderInfo.SEND_USER!!,
            mVipSonOrderInfo.SEND_NAME!!,
            mVipSonOrderInfo.SEND_PHONE!!,
            mVipSonOrderInfo.SEND_ADDRESS!!,
            mVipSonOrderInfo.GETDAY!!,
            mVipSonOrderInfo.WEIGHT!!,
            mVipSonOrderInfo.ADD_WEIGHT!!,
            mVipSonOrderInfo.CITY!!,
            mVipSonOrderInfo.VIPIMG!!,
            mVipSonOrderInfo.WEATHER!!)
        .compose(bindToLifecycle())
        .compose(RxSchedulers.ioMainTransformer())
        .doFinally(object : Action {
            override fun run() {
                mProgressDialog.dismiss()
            }
        })
        .subscribe(object : BaseObserver<CommonResultInfo>() {

            // result is compared with the text true. On true the refresh key goes out on RxBus
            // before the screen closes; any other value is shown as the message.
            override fun onSuccess(mCommonResultInfo: CommonResultInfo) {
                if (mCommonResultInfo.result == "true") {
                    RxBus.getInstance().post(RxBusKeys.refreshOngoingOrders)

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
     * Shows the progress dialog unless it is already up. It asks prepareOrderSave for the
     * first-level goods types, dlsId and, for a new sub-order, its id. It then starts loading the
     * picker.
     */
    fun loadOrderGoodsTypes() {
        if (mProgressDialog != null) {
            if (!mProgressDialog.isShowing) {
                mProgressDialog.show()
            }
        }

        val mApiService = ApiServiceFactory.createApiService(instance)

        // sonOrderId is empty for a new sub-order; ORDER_SON_COUNT and mAdCode travel as text.
        mApiService.prepareOrderSave("100201", "", "", mAdCode, sonOrderId, mOngoingOrderDetailInfo.ORDER_SON_COUNT.toString())
            .compose(bindToLifecycle())
            .compose(RxSchedulers.ioMainTransformer())
            .doFinally(object : Action {
                override fun run() {
                    if (mProgressDialog != null && mProgressDialog.isShowing) {
                        mProgressDialog.dismiss()
                    }
                }
            })
            .subscribe(object : BaseObserver<OrderGoodsTypeListInfo>() {

                override fun onSuccess(mOrderGoodsTypeListInfo: OrderGoodsTypeListInfo) {
                    if (mOrderGoodsTypeListInfo.result == "true") {
                        // Keeps an id found in SONLIST and adopts the server's id only when none
                        // was found.
                        if (sonOrderId == "" || sonOrderId.length <= 0) {
                            sonOrderId = mOrderGoodsTypeListInfo.pd.ORDER_ID.toString()
                        }

                        Log.i(TAG, "--- getOrderGoodsType ---" + sonOrderId)

                        goodTypeChildList = mOrderGoodsTypeListInfo.pd.list.toMutableList()

                        dlsId = mOrderGoodsTypeListInfo.pd.DLSID
                        // The picker is built only when at least one type came back, so an empty
                        // list leaves et_type inert.
                        if (goodTypeChildList != null && goodTypeChildList!!.isNotEmpty()) {
                            loadGoodTypeChildren(goodTypeChildList, mAdCode)
                        }
                    } else {
                        showToast(mOrderGoodsTypeListInfo.result)
                    }
                }

                override fun onError(responseException: HttpResponseException) {
                    super.onError(responseException)
                    showToast(responseException.message.toString())
                }
            })
    }

    /**
     * Fetches the second-level list for the first type, which the caller guarantees exists, then
     * builds the picker. Its first column holds the first-level names and its second holds the
     * fetched names, starting at 0,0 with no wrap-around.
     */
    fun loadGoodTypeChildren(goodTypeChildList: List<OrderGoodsTypeListInfoChild>?, district: String) {
        val mApiService = ApiServiceFactory.createApiService(instance)

        mApiService.findGoodsValue(goodTypeChildList!![0].GOODSTYPE_ID!!,
            goodTypeChildList!![0].NAME!!,
            district)
            .compose(bindToLifecycle())
            .compose(RxSchedulers.ioMainTransformer())
            .doFinally(object : Action {
                override fun run() {

                }
            })
            .subscribe(object : BaseObserver<GoodTypeChildList>() {

                override fun onSuccess(mGoodTypeChildList: GoodTypeChildList) {
                    if (mGoodTypeChildList.result == "true") {
                        val goodTypeChildList2 = ArrayList<String>()
                        for (x in goodTypeChildList) {
                            goodTypeChildList2.add(x.NAME!!)
                        }
                        //初始化二级列表
                        val goodTypeChildList3 = ArrayList<String>()
                        if (mGoodTypeChildList.goods != null && mGoodTypeChildList.goods.size > 0) {
                            for (x in mGoodTypeChildList.goods) {
                                goodTypeChildList3.add(x.NAME!!)
                            }
                        }

                        // The picker is rebuilt on each successful load, replacing any earlier one
                        // and its listeners.
                        mGoodTypePicker = cn.qqtheme.framework.picker.DoublePicker<String>(instance, goodTypeChildList2, goodTypeChildList3)
                        mGoodTypePicker.run {
                            setCanceledOnTouchOutside(false)
                            setDividerColor(ContextCompat.getColor(instance, R.color.colorAccent))
                            setSubmitTextColor(ContextCompat.getColor(instance, R.color.colorAccent))
                            setCancelTextColor(ContextCompat.getColor(instance, R.color.colorAccent))
                            setPressedTextColor(ContextCompat.getColor(instance, R.color.colorAccent))
                            setLabelTextColor(ContextCompat.getColor(instance, R.color.colorAccent))
                            setTopLineColor(ContextCompat.getColor(instance, R.color.colorAccent))
                            setSelectedIndex(0, 0)
                            setCycleDisable(true)
                            setOnWheelListener(object : cn.qqtheme.framework.picker.DoublePicker.OnWheelListener<String> {
                                // Scrolling the first column fetches that type's children
                                // without recording a good.
                                override fun onFirstWheeled(index: Int, item: String) {
                                    applyGoodType(goodTypeChildList!![index].GOODSTYPE_ID!!,
                                            item,
                                            district,
                                            -1)

                                }

                                override fun onSecondWheeled(index: Int, item: String?) {

                                }
                            })

                            // position is the first-column row and index the second-column row;
                            // the second-level entry is resolved again from a fresh findGoodsValue
                            // call.
                            setOnPickListener(object : cn.qqtheme.framework.picker.DoublePicker.OnPickListener {
                                override fun onPicked(position: Int, index: Int) {
                                    selectedGoodTypeChild = goodTypeChildList!![position]

                                    applyGoodType(selectedGoodTypeChild!!.GOODSTYPE_ID!!,
                                            selectedGoodTypeChild!!.NAME!!,
                                            district,
                                            index)
                                }
                            })
                        }
                    } else {
                        showToast(mGoodTypeChildList.result)
                    }
                }

                override fun onError(responseException: HttpResponseException) {
                    super.onError(responseException)
                    showToast(responseException.message.toString())
                }
            })
    }

    /**
     * Fetches the goods of one first-level type. With index 0 or more it records goods[index] as
     * selectedGoodType and updates et_type. In every successful case it then refills the picker's
     * second column. The wheel listener passes -1, which skips recording.
     */
    fun applyGoodType(goodTypeId: String, goodTypeName: String, district: String, index: Int = 0) {
        val mApiService = ApiServiceFactory.createApiService(instance)

        mApiService.findGoodsValue(goodTypeId, goodTypeName, district)
            .compose(bindToLifecycle())
            .compose(RxSchedulers.ioMainTransformer())
            .doFinally(object : Action {
                override fun run() {
                }
            })
            .subscribe(object : BaseObserver<GoodTypeChildList>() {

                override fun onSuccess(mGoodTypeChildList: GoodTypeChildList) {
                    if (mGoodTypeChildList.result == "true") {
                        if (index >= 0) {
                            // An index past the end of the returned goods clears the selection to
                            // null.
                            selectedGoodType = if (mGoodTypeChildList.goods != null && mGoodTypeChildList.goods.size >= 0 && index < mGoodTypeChildList.goods.size) {
                                mGoodTypeChildList.goods[index]
                            } else {
                                null
                            }

                            if (selectedGoodTypeChild != null) {
                                // Shows first/second when the names differ, with a trailing space:
                                // Food and Fruit give Food/Fruit, while Food and Food give just
                                // Food.
                                findViewById<AnimatedEditText>(R.id.et_type).setText(
                                    selectedGoodTypeChild!!.NAME!! + ((if (selectedGoodType != null && selectedGoodTypeChild!!.NAME != selectedGoodType!!.NAME) "/" + selectedGoodType!!.NAME else "")) + " ")
                            }
                        }

                        // Before the picker exists there is no column to refill.
                        if (!this@AddOrderAddressActivity::mGoodTypePicker.isInitialized || mGoodTypePicker == null) {
                            return
                        }

                        //初始化二级列表
                        val goodTypeChildList3 = ArrayList<String>()
                        if (mGoodTypeChildList.goods != null && mGoodTypeChildList.goods.size > 0) {
                            for (x in mGoodTypeChildList.goods) {
                                goodTypeChildList3.add(x.NAME!!)
                            }
                        }

                        // Replaces the second column with the fetched names and moves it back to
                        // the first row.
                        mGoodTypePicker.setSecondData(goodTypeChildList3, 0)
                    } else {
                        showToast(mGoodTypeChildList.result)
                    }
                }

                override fun onError(responseException: HttpResponseException) {
                    super.onError(responseException)
                    showToast(responseException.message.toString())
                }
            })
    }

    /**
     * Loads a saved sub-order into the properties and form views. When it ends, successful or not,
     * its doFinally starts loadOrderGoodsTypes, so the goods types always load after the detail.
     */
    fun loadSonOrderDetail(sonOrderId: String) {
        val mApiService = ApiServiceFactory.createApiService(instance)

        mApiService.getSonOrderDetail(sonOrderId)
            .compose(bindToLifecycle())
            .compose(RxSchedulers.ioMainTransformer())
            .doFinally(object : Action {
                override fun run() {
                    loadOrderGoodsTypes()
                }
            })
            .subscribe(object : BaseObserver<SonOrderDetailInfo>() {

                override fun onSuccess(mSonOrderDetailInfo: SonOrderDetailInfo) {
                    if (mSonOrderDetailInfo.result == "true") {
                        val pd4addr = mSonOrderDetailInfo.pd4addr
                        // Without pd4addr the address properties keep their current values; with
                        // it, both parts must be non-null.
                        if (pd4addr != null) {
                            startAddress = pd4addr.startAddress!!
                            startAddressDetail = pd4addr.startAddressDetail!!
                        }

                        receiveName = mSonOrderDetailInfo.order.RECEIVE_NAME!!
                        receivePhone = mSonOrderDetailInfo.order.RECEIVE_PHONE!!
                        goodType = mSonOrderDetailInfo.order.GOODTYPE!!
                        addWeight = mSonOrderDetailInfo.order.ADD_WEIGHT!!
                        vipImg = mSonOrderDetailInfo.order.VIPIMG!!
                        receivePointX = mSonOrderDetailInfo.order.RECEIVE_POINT_X
                        receivePointY = mSonOrderDetailInfo.order.RECEIVE_POINT_Y

                        findViewById<EditText>(R.id.et_address).setText(startAddress)
                        findViewById<EditText>(R.id.et_address2).setText(startAddressDetail)
                        findViewById<EditText>(R.id.et_name).setText(receiveName)
                        findViewById<CutCopyPasteEditText>(R.id.et_phone_number).setText(receivePhone)
                        findViewById<AnimatedEditText>(R.id.et_type).setText(
                            if (goodType != null && goodType.isNotEmpty()) goodType else "其他")
                        findViewById<AnimatedEditText>(R.id.et_weight).setText(addWeight)

                        // An existing photo is only displayed; it is not uploaded again.
                        if (vipImg != null && vipImg.isNotEmpty()) {
                            val imageView = findViewById<ImageView>(R.id.iv_add_photo)

                            loadImage(imageView, vipImg)
                        }
                    } else {
                        showToast(mSonOrderDetailInfo.result)
                    }
                }

                override fun onError(responseException: HttpResponseException) {
                    super.onError(responseException)
                    showToast(responseException.message.toString())
                }
            })
    }

    /**
     * Requests the add-weight price for the parent order's district and city, with fixed arguments
     * 1, 100201 and 100201. Only the first list entry's MONEY is kept, and an empty list leaves
     * basePrice empty.
     */
    fun loadWeightPrice(mOngoingOrderDetailInfo: OngoingOrderDetailInfo) {
        val mApiService = ApiServiceFactory.createApiService(instance)

        mApiService.getMemberOverWeight(mOngoingOrderDetailInfo.ORDER_DISTRICT.toString(),
            mOngoingOrderDetailInfo.CITY.toString(),
            "1",
            "100201",
            "100201")
            .compose(bindToLifecycle())
            .compose(RxSchedulers.ioMainTransformer())
            .doFinally(object : Action {
                override fun run() {
                }
            })
            .subscribe(object : BaseObserver<OrderWeightInfo>() {

                override fun onSuccess(mOrderWeightInfo: OrderWeightInfo) {
                    if (mOrderWeightInfo.result == "true") {
                        if (mOrderWeightInfo.pd.list != null && mOrderWeightInfo.pd.list!!.isNotEmpty()) {
                            basePrice = (mOrderWeightInfo!!.pd!!.list!![0] as OrderWeightInfoChild).MONEY.toString()

                        }
                    } else {
                        showToast(mOrderWeightInfo.result)
                    }
                }

                override fun onError(responseException: HttpResponseException) {
                    super.onError(responseException)
                    showToast(responseException.message.toString())
                }
            })
    }

    /**
     * Fetches the surcharge for the picked type and agent id. On true it stores typeValue.MONEY if
     * present, otherwise goodTypePrice keeps its value, and then builds and submits the order. Any
     * other result or error only shows a toast.
     */
    fun loadGoodTypeMoney(mGoodsTypeId: String, dlsId: String) {
        val mApiService = ApiServiceFactory.createApiService(instance)

        mApiService.getGoodsTypeValue(mGoodsTypeId, dlsId)
            .compose(bindToLifecycle())
            .compose(RxSchedulers.ioMainTransformer())
            .doFinally(object : Action {
                override fun run() {
                }
            })
            .subscribe(object : BaseObserver<OrderGoodsTypeMoneyInfo>() {

                override fun onSuccess(mOrderGoodsTypeMoneyInfo: OrderGoodsTypeMoneyInfo) {
                    if (mOrderGoodsTypeMoneyInfo.result == "true") {
                        if (mOrderGoodsTypeMoneyInfo.pd.typeValue != null) {
                            goodTypePrice = mOrderGoodsTypeMoneyInfo.pd.typeValue!!.MONEY
                        }

                        buildOrderInfo()
                    } else {
                        showToast(mOrderGoodsTypeMoneyInfo.result)
                    }
                }

                override fun onError(responseException: HttpResponseException) {
                    super.onError(responseException)
                    showToast(responseException.message.toString())
                }
            })
    }

    /**
     * The toolbar's up arrow behaves as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }
}
