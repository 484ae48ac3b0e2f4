/*
 * Collects four photos for a postman profile (front and back of an ID card, a hand-held ID card
 * photo and a health card photo), compresses each one, shows it in its tile and uploads it to OSS
 * storage under a per-profile folder. onCreate restores earlier URLs and the folder name from a
 * JSON string kept in preferences. Each tile click stores its slot in photoType and then opens a
 * camera/album chooser. The picked image then flows through onActivityResult, compressImage,
 * displayAndUploadPhoto and uploadFile, whose success callback records the public URL for the slot
 * named by photoType at that moment. The next button requires the first three URLs, writes
 * everything back to the saved JSON and PostmanInfoStore, then closes the screen.
 */
package com.z1539433181.jxe

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.google.gson.Gson
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.createProgressDialog
import com.sollevia.ad.extensions.hideKeyboardOnTouch
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiService
import com.sollevia.retrofitutilskt.parcelable.AliyunTSTTokenInfo
import com.sollevia.retrofitutilskt.parcelable.PostmanInfo
import com.sollevia.retrofitutilskt.store.PostmanInfoStore
import com.z1539433181.jxe.application.ImageLoader
import com.z1539433181.jxe.utils.DensityUtils
import com.z1539433181.jxe.utils.UriPathUtils
import com.z1539433181.jxe.utils.choosepictrue.PictureChooser
import com.z1539433181.jxe.utils.choosepictrue.StreamUtils
import com.z1539433181.jxe.widget.LoadingDialog
import kotlinx.android.synthetic.main.activity_postman_photo.*
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class PostmanPhotoActivity : BaseActivity() {

    val tagName = PostmanPhotoActivity::class.java.simpleName
    /**
     * Self reference used where an Activity is needed inside anonymous listeners, where a bare
     * this would mean the listener.
     */
    val instance by lazy { this@PostmanPhotoActivity }
    /**
     * Read and written through preferenceDelegate under the key postmanInfoJson;
     * loadSavedPostmanInfo treats the empty default as no saved profile.
     */
    var mPostmanInfoJsonStr by preferenceDelegate(instance, "postmanInfoJson", "")

    /**
     * Shown when an upload starts and dismissed in both the success and failure callbacks.
     */
    lateinit var mProgressDialog: LoadingDialog
    /**
     * Reassigned on every showPhotoChooser call, so it always refers to the most recently opened
     * chooser.
     */
    lateinit var dialog: BottomSheetDialog

    /**
     * Set by initOss in onCreate, before any tile can start an upload.
     */
    lateinit var oss: OSSClient

    /**
     * Filled from saved JSON or built fresh in loadSavedPostmanInfo; the next button still checks
     * isInitialized before using it.
     */
    lateinit var mPostmanInfo: PostmanInfo

    /**
     * Folder prefix for every object key of this profile. It is either restored from the saved
     * profile or taken from the millisecond clock, and it can only be changed inside this class.
     */
    var imageRootPath = ""
        private set

    /**
     * Slot the current pick belongs to; 0 matches none of the four slot constants below.
     */
    var photoType = 0
    /**
     * Request codes that onActivityResult uses to tell a camera capture from an album pick, so the
     * two must differ.
     */
    val requestCodeCamera = 0x000003e7
    val requestCodeAlbum = 0x000003e6
    /**
     * Slot identifiers matched by the when blocks in displayAndUploadPhoto and uploadFile; the
     * four values must stay distinct.
     */
    val photoTypeFront = 0x00000001
    val photoTypeBack = 0x00000002
    val photoTypeIdCard = 0x00000003
    val photoTypeHealth = 0x00000004

    /**
     * Public URLs of uploaded photos; an empty string means the slot has no upload yet.
     */
    var frontPhotoUrl = ""
    var backPhotoUrl = ""
    var idCardPhotoUrl = ""
    var healthPhotoUrl = ""

    /**
     * Order matters here: the layout must be inflated before loadSavedPostmanInfo writes into the
     * image views, and initOss must run before any upload can begin.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_postman_photo)

        setupToolbar(toolbar, "")
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        // The !! throws if setupToolbar left no navigation icon.
        toolbar.navigationIcon!!.setColorFilter(resources.getColor(R.color.primary_text), PorterDuff.Mode.SRC_ATOP)

        hideKeyboardOnTouch(this, container)
        mProgressDialog = createProgressDialog(this)

        setupLabelSpans()

        initOss()

        loadSavedPostmanInfo()

        // Each tile sets photoType before opening the chooser, so the later result is routed to
        // that tile's slot.
        layout_idcard_photo_fron.setOnClickListener {
           photoType = photoTypeFront
            showPhotoChooser(instance)
        }

        layout_idcard_photo_back.setOnClickListener {
            photoType = photoTypeBack
            showPhotoChooser(instance)
        }

        layout_idcard_photo.setOnClickListener {
            photoType = photoTypeIdCard
            showPhotoChooser(instance)
        }

        layout_health_card_photo.setOnClickListener {
            photoType = photoTypeHealth
            showPhotoChooser(instance)
        }

        // The checks run in order, so only the first missing required photo is reported; the
        // health card photo is optional.
        next_btn.setOnClickListener {
            when {
                frontPhotoUrl.isEmpty() -> showToast("请上传身份证正面照")
                backPhotoUrl.isEmpty() -> showToast("请上传身份证反面照")
                idCardPhotoUrl.isEmpty() -> showToast("请上传手持身份证照")
                else -> {

                    // A profile built here has empty text fields and zero numeric fields, and
                    // carries only the photo URLs and the folder name.
                    if (!::mPostmanInfo.isInitialized) {
                        mPostmanInfo = PostmanInfo(
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                frontPhotoUrl,
                                backPhotoUrl,
                                idCardPhotoUrl,
                                healthPhotoUrl,
                                imageRootPath)
                    } else {
                        // Copies the current slot URLs and the folder into the existing profile,
                        // leaving its other fields as they are.
                        mPostmanInfo.userIdCardPhotoFront = frontPhotoUrl
                        mPostmanInfo.userIdCardPhotoBack = backPhotoUrl
                        mPostmanInfo.userIdCardPhoto = idCardPhotoUrl
                        mPostmanInfo.userHealthPhoto = healthPhotoUrl
                        mPostmanInfo.userImageRootPath = imageRootPath
                    }

                    // Saving the whole profile lets a later visit restore these photos through
                    // loadSavedPostmanInfo.
                    mPostmanInfoJsonStr = Gson().toJson(mPostmanInfo)

                    PostmanInfoStore.getInstance().setPostmanInfo(mPostmanInfo)

                    finish()
                }
            }
        }

    }

    /**
     * Parses the saved profile and, for each non-empty photo field, restores the slot URL and
     * loads the image into its tile. A saved non-empty folder name ends the method early.
     * Otherwise a new folder name is taken from the clock, attached to the profile and saved
     * straight away. Example: saved JSON holding only a front URL restores the front tile, then
     * gets a fresh folder, so later uploads go under that new prefix.
     */
    fun loadSavedPostmanInfo() {
        if (mPostmanInfoJsonStr.isNotEmpty() && mPostmanInfoJsonStr.length > 0) {
            val gson = Gson()
            mPostmanInfo = gson.fromJson(mPostmanInfoJsonStr, PostmanInfo::class.java)

            if (mPostmanInfo != null) {
                if (mPostmanInfo.userIdCardPhotoFront != null && mPostmanInfo.userIdCardPhotoFront.toString().length > 0) {
                    frontPhotoUrl = mPostmanInfo.userIdCardPhotoFront.toString()
                    iv_idcard_photo_fron.adjustViewBounds = true
                    // A fixed 128dp height with adjustViewBounds matches the preview size set in
                    // displayAndUploadPhoto.
                    iv_idcard_photo_fron.layoutParams.height = DensityUtils.dp2px(this@PostmanPhotoActivity, (128f))
                    ImageLoader.with(applicationContext)
                            .load(mPostmanInfo.userIdCardPhotoFront)
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .fitCenter()
                            .into(iv_idcard_photo_fron)
                }

                if (mPostmanInfo.userIdCardPhotoBack != null && mPostmanInfo.userIdCardPhotoBack.toString().length > 0) {
                    backPhotoUrl = mPostmanInfo.userIdCardPhotoBack.toString()
                    iv_idcard_photo_back.adjustViewBounds = true
                    iv_idcard_photo_back.layoutParams.height = DensityUtils.dp2px(this@PostmanPhotoActivity, (128f))
                    ImageLoader.with(applicationContext)
                            .load(mPostmanInfo.userIdCardPhotoBack)
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .fitCenter()
                            .into(iv_idcard_photo_back)
                }

                if (mPostmanInfo.userIdCardPhoto != null && mPostmanInfo.userIdCardPhoto.toString().length > 0) {
                    idCardPhotoUrl = mPostmanInfo.userIdCardPhoto.toString()
                    iv_idcard_photo.adjustViewBounds = true
                    iv_idcard_photo.layoutParams.height = DensityUtils.dp2px(this@PostmanPhotoActivity, (128f))
                    ImageLoader.with(applicationContext)
                            .load(mPostmanInfo.userIdCardPhoto)
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .fitCenter()
                            .into(iv_idcard_photo)
                }

                if (mPostmanInfo.userHealthPhoto != null && mPostmanInfo.userHealthPhoto.toString().length > 0) {
                    healthPhotoUrl = mPostmanInfo.userHealthPhoto.toString()
                    iv_health_card_photo.adjustViewBounds = true
                    iv_health_card_photo.layoutParams.height = DensityUtils.dp2px(this@PostmanPhotoActivity, (128f))
                    ImageLoader.with(applicationContext)
                            .load(mPostmanInfo.userHealthPhoto)
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .fitCenter()
                            .into(iv_health_card_photo)
                }

                // Keeping the saved folder means a replacement photo for a slot reuses the same
                // object key as before.
                if (mPostmanInfo.userImageRootPath != null && mPostmanInfo.userImageRootPath.toString().length > 0) {
                    imageRootPath = mPostmanInfo.userImageRootPath!!
                    return
                }
            }
        }

        // 没有保存的图片目录时，以当前时间新建一个
        imageRootPath = System.currentTimeMillis().toString()
        // The profile may already exist from parsed JSON that lacked a folder name; in that case
        // only its folder is updated.
        if (!::mPostmanInfo.isInitialized) {
            mPostmanInfo = PostmanInfo(
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    "",
                    "",
                    "",
                    "",
                    imageRootPath)
        } else {
            mPostmanInfo.userImageRootPath = imageRootPath
        }
        val gson = Gson()
        // Saved at once so the new folder name survives even if the user leaves without pressing
        // next.
        mPostmanInfoJsonStr = gson.toJson(mPostmanInfo)
    }

    /**
     * Colours only the first character (span 0 to 1, the asterisk) with notification_color to mark
     * a required photo. Only the three photos the next button requires get such a label.
     */
    private fun setupLabelSpans() {
        val text1 = SpannableString("* 点击上传身份证正面照")
        text1.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@PostmanPhotoActivity, R.color.notification_color)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_lable_1.text = text1

        val text2 = SpannableString("* 点击上传身份证反面照")
        text2.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@PostmanPhotoActivity, R.color.notification_color)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_lable_2.text = text2

        val text3 = SpannableString("* 点击上传手持身份证照")
        text3.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@PostmanPhotoActivity, R.color.notification_color)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_lable_3.text = text3
    }

    /**
     * Gives the client 5-second connection and socket timeouts, up to 5 parallel requests and 2
     * retries. Credentials are not stored here; the client obtains them from StsTokenProvider.
     */
    fun initOss(){
        val conf = ClientConfiguration()
        conf.connectionTimeout = 5 * 1000 // 连接超时
        conf.socketTimeout = 5 * 1000 // socket超时
        conf.maxConcurrentRequest = 5 // 最大并发请求数
        conf.maxErrorRetry = 2 // 失败后最大重试次数
        val credentialProvider = StsTokenProvider()

        OSSLog.enableLog() //打印log

        oss = OSSClient(applicationContext, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider, conf)
    }

    /**
     * Builds temporary credentials by fetching ApiService's base URL plus appregion/getStsToken
     * and parsing the JSON body into AliyunTSTTokenInfo. An IOException from the connection
     * propagates to the OSS client, and a response without StsToken fails at the first !!.
     */
    class StsTokenProvider : OSSFederationCredentialProvider() {
        @Throws(IOException::class)
        override fun getFederationToken(): OSSFederationToken {
            val url = URL(ApiService.getUrl() + "appregion/getStsToken")
            val conn = url.openConnection() as HttpURLConnection

            // Reads the entire response body as a string before it is parsed.
            val s2s = StreamUtils.readString(conn.inputStream)
            val gson = Gson()
            val aliyunTSTTokenInfo = gson.fromJson(s2s.toString(), AliyunTSTTokenInfo::class.java)
            val accessKeyId = aliyunTSTTokenInfo.StsToken!!.Id
            val accessKeySecret = aliyunTSTTokenInfo.StsToken!!.Secret
            val stsToken = aliyunTSTTokenInfo.StsToken!!.Token
            val expiration = aliyunTSTTokenInfo.StsToken!!.Expiration
            return OSSFederationToken(accessKeyId, accessKeySecret, stsToken, expiration)
        }
    }

    /**
     * Only logs bytes sent against the total; the progress dialog is not updated.
     */
    class UploadProgressListener : OSSProgressCallback<PutObjectRequest> {
        override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
            Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
        }
    }

    /**
     * Shows the progress dialog and uploads the local file under the object key fileName. On
     * success, the URL is the fixed bucket host plus that key: for the front slot with folder X,
     * the key X/idcard_photo_fron.png becomes the host followed by X/idcard_photo_fron.png.
     */
    fun uploadFile(fileName: String, uploadFilePath: String) {
        mProgressDialog.show()
        val put = PutObjectRequest("photo-bucket", fileName, uploadFilePath)
        // 上传进度回调
        put.progressCallback = UploadProgressListener()
        oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                mProgressDialog.dismiss()
                Log.d("PutObject", "UploadSuccess")
                // The slot is read from photoType when the upload completes, not when it was
                // started.
                when (photoType) {
                    photoTypeFront -> frontPhotoUrl = "https://photo-bucket.storage.example/" + request.objectKey
                    photoTypeBack -> backPhotoUrl = "https://photo-bucket.storage.example/" + request.objectKey
                    photoTypeIdCard -> idCardPhotoUrl = "https://photo-bucket.storage.example/" + request.objectKey
                    photoTypeHealth -> healthPhotoUrl = "https://photo-bucket.storage.example/" + request.objectKey
                }
            }

            // On failure, no URL is changed: an empty slot still counts as missing, and a slot
            // that already had a URL keeps it.
            override fun onFailure(request: PutObjectRequest, clientExcepion: ClientException?, serviceException: ServiceException?) {
                // 请求异常
                mProgressDialog.dismiss()
                // 本地异常如网络异常等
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
     * Ignores results that are not OK and closes any open chooser. A camera result uses the path
     * PictureChooser saved, and an album result resolves the returned URI to a file path. Both
     * then go through compressImage and, on success, displayAndUploadPhoto.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled capture or pick leaves the chooser open and the slot unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // dialog is only assigned in showPhotoChooser. It may be unset if the activity was
        // recreated while the picker was open.
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.dismiss()
        }

        if (requestCode == requestCodeCamera) {
            val imageUri = PictureChooser.imageUri
            if (imageUri != null) {
                // The media scanner broadcast makes the captured file visible to gallery apps.
                this@PostmanPhotoActivity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri))
                val imageFilePath = PictureChooser.imagePath
                Log.i(tagName, "--- imageFilePath ---" + imageFilePath)
                compressImage(imageFilePath, object : top.zibin.luban.OnCompressListener {
                    override fun onStart() {
                        Log.i(tagName, "--- REQUEST_CODE_CAMERA onStart ---")
                    }

                    override fun onSuccess(file: File) {
                        Log.i(tagName, "--- REQUEST_CODE_CAMERA onSuccess ---" + file.path)

                        displayAndUploadPhoto(file)
                    }

                    override fun onError(e: Throwable) {
                        Log.i(tagName, "--- REQUEST_CODE_CAMERA onError ---" + e.message)
                    }
                })
            }
        } else if (requestCode == requestCodeAlbum) {
            // An album result with no Intent carries no URI and is dropped.
            if (data == null) {
                return
            }

            val albumUri = data.data

            if (albumUri != null) {
                // Turns the content URI into a file path, with PictureChooser.cacheDir passed as
                // the cache directory.
                val imageFilePath = UriPathUtils.getPath(this@PostmanPhotoActivity,
                        albumUri,
                        PictureChooser.cacheDir)
                Log.i(tagName, "--- imageFilePath2 ---" + imageFilePath)

                compressImage(imageFilePath, object : top.zibin.luban.OnCompressListener {
                    override fun onStart() {
                        Log.i(tagName, "--- REQUEST_CODE_CAMERA onStart ---")
                    }

                    override fun onSuccess(file: File) {
                        Log.i(tagName, "--- REQUEST_CODE_CAMERA onSuccess ---" + file.path)

                        displayAndUploadPhoto(file)
                    }

                    override fun onError(e: Throwable) {
                        Log.i(tagName, "--- REQUEST_CODE_CAMERA onError ---" + e.message)
                    }
                })
            }
        }
    }

    /**
     * Shows the compressed file in the tile for photoType and uploads it under a fixed name per
     * slot. Uploading the same slot again therefore reuses its object key inside imageRootPath.
     * Names end in .png whatever format the file actually has.
     */
    fun displayAndUploadPhoto(file: File) {
        //根据照片类型分别显示
        var fileName = ""
        when (photoType) {
            photoTypeFront -> {
                fileName = "idcard_photo_fron.png"
                iv_idcard_photo_fron.adjustViewBounds = true
                iv_idcard_photo_fron.layoutParams.height = DensityUtils.dp2px(this@PostmanPhotoActivity, (128f))
                ImageLoader.with(applicationContext)
                        .load(file.path)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .fitCenter()
                        .into(iv_idcard_photo_fron)
            }
            photoTypeBack -> {
                fileName = "idcard_photo_back.png"
                iv_idcard_photo_back.adjustViewBounds = true
                iv_idcard_photo_back.layoutParams.height = DensityUtils.dp2px(this@PostmanPhotoActivity, (128f))
                ImageLoader.with(applicationContext)
                        .load(file.path)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .fitCenter()
                        .into(iv_idcard_photo_back)
            }
            photoTypeIdCard -> {
                fileName = "idcard_photo.png"
                iv_idcard_photo.adjustViewBounds = true
                iv_idcard_photo.layoutParams.height = DensityUtils.dp2px(this@PostmanPhotoActivity, (128f))
                ImageLoader.with(applicationContext)
                        .load(file.path)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .fitCenter()
                        .into(iv_idcard_photo)
            }
            photoTypeHealth -> {
                fileName = "health_card_photo.png"
                iv_health_card_photo.adjustViewBounds = true
                iv_health_card_photo.layoutParams.height = DensityUtils.dp2px(this@PostmanPhotoActivity, (128f))
                ImageLoader.with(applicationContext)
                        .load(file.path)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .fitCenter()
                        .into(iv_health_card_photo)
            }
        }

        // For example, a folder named X and the back slot give X/idcard_photo_back.png.
        val fullFileName = "$imageRootPath/$fileName"

        //上传图片
        uploadFile(fullFileName, file.path)
    }

    /**
     * Luban leaves files of 100 KB or less uncompressed and writes its output to
     * PictureChooser.cacheDir. Paths rejected by NonGifFilter are not compressed. The listener
     * receives either the result file or the error.
     */
    fun compressImage(imageFilePath: String, onCompressListener: top.zibin.luban.OnCompressListener) {
        top.zibin.luban.Luban.with(this@PostmanPhotoActivity)
                .load(imageFilePath)
                .ignoreBy(100)
                .setTargetDir(PictureChooser.cacheDir)
                .filter(NonGifFilter)
                .setCompressListener(onCompressListener)
                .launch()
    }

    /**
     * Returns true only for a non-empty path that does not end in .gif in any case, so a.GIF gives
     * false. A null path is caught by isEmpty before the !! runs.
     */
    internal object NonGifFilter : top.zibin.luban.CompressionPredicate {
        override fun apply(path: String?): Boolean {
            return (!TextUtils.isEmpty(path) && !path!!.toLowerCase().endsWith(".gif"))
        }
    }

    /**
     * Builds a new bottom sheet on each call, replacing the dialog field. Camera maps to source 1
     * and album to source 2. The standard sheet container is made transparent so that the custom
     * layout's own background shows.
     */
    fun showPhotoChooser(context: Context) {
        dialog = BottomSheetDialog(context)
        val view = layoutInflater.inflate(R.layout.dialog_bottom_sheet_choose_picture, null)
        val cameraTextView = view.findViewById(R.id.dialog_navigation_camera) as TextView
        val albumTextView = view.findViewById(R.id.dialog_navigation_album) as TextView

        cameraTextView.setOnClickListener { checkPermissionAndPick(1) }
        albumTextView.setOnClickListener { checkPermissionAndPick(2) }
        view.findViewById<TextView>(R.id.dialog_cancel).setOnClickListener { dialog.dismiss() }

        dialog.setContentView(view)
        dialog.window!!.findViewById<View>(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Requests camera, read-storage and write-storage permissions together. The pick starts only
     * if the granted array lists them in that same order; source values other than 1 and 2 start
     * nothing.
     */
    private fun checkPermissionAndPick(source: Int) {
        PermissionsUtil.requestPermission(instance, object : PermissionListener {
            override fun permissionGranted(permission: Array<String>) {
                if (permission[0].equals(Manifest.permission.CAMERA) && permission[1].equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                        && permission[2].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 1 拍照，2 从相册选择
                    when (source) {
                        1 -> PictureChooser.capturePhoto(instance, requestCodeCamera)
                        2 -> PictureChooser.pickPhoto(instance, requestCodeAlbum)
                    }
                } else {
                    showToast("权限失败，无法操作")
                }
            }

            override fun permissionDenied(permission: Array<String>) {
                showToast("权限失败，无法操作")
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * The toolbar's home arrow acts like the back button; every other item returns false for
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return false
    }
}
