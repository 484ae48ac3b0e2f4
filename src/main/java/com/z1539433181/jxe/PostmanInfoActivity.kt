/*
 * Collects a postman's registration details (name, phone, ID card number, residence area and the
 * validity span of a health certificate) and hands them on to the photo step. Earlier entries are
 * restored from a JSON string kept in preferences, parsed into mPostmanInfo, and copied into the
 * fields and the picker state. The area and date pickers write into the place and begin/end
 * fields, which validateAndSave reads back. On a valid form the record is created or updated,
 * written back to preferences and to PostmanInfoStore, and PostmanPhotoActivity replaces this
 * screen.
 */
package com.z1539433181.jxe

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import cn.qqtheme.framework.entity.City
import cn.qqtheme.framework.entity.County
import cn.qqtheme.framework.entity.Province
import com.google.gson.Gson
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.createProgressDialog
import com.sollevia.ad.extensions.hideKeyboardOnTouch
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.parcelable.PostmanInfo
import com.sollevia.retrofitutilskt.store.PostmanInfoStore
import com.z1539433181.jxe.utils.TimeUtils
import com.z1539433181.jxe.utils.ValidationUtils
import com.z1539433181.jxe.widget.AddressPickerTask
import com.z1539433181.jxe.widget.LoadingDialog
import com.z1539433181.jxe.widget.MonthYearPickerDialog
import kotlinx.android.synthetic.main.activity_postman_info.*
import java.text.SimpleDateFormat
import java.util.Locale

class PostmanInfoActivity : BaseActivity() {
    /**
     * Kept as a property so the preference delegates declared at the end of the class can take the
     * activity as their context.
     */
    val instance by lazy { this }
    val TAG = PostmanInfoActivity::class.java.simpleName
    /**
     * Picker state for the certificate start date; it stays 0 until a date is chosen or restored,
     * and it seeds the picker's initial value.
     */
    private var beginYear = 0
    private var beginMonth = 0
    private var beginDay = 0
    /**
     * Same picker state for the certificate end date.
     */
    private var endYear = 0
    private var endMonth = 0
    private var endDay = 0
    lateinit var dialogHelper: LoadingDialog

    /**
     * Initialized only when a saved JSON record is restored or when validateAndSave builds a new
     * one; validateAndSave checks isInitialized to choose between building and updating.
     */
    lateinit var mPostmanInfo:PostmanInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_postman_info)
        setupToolbar(toolbar, "")
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        // Tints the existing navigation icon so it shows on the white toolbar; the !! requires
        // setupToolbar to have set an icon.
        toolbar.navigationIcon!!.setColorFilter(resources.getColor(R.color.primary_text), PorterDuff.Mode.SRC_ATOP)

        hideKeyboardOnTouch(this, container)

        dialogHelper = createProgressDialog(this)

        // The phone number comes from the preference, so the field starts prefilled.
        et_phone_number.setText(mPhoneNumber)

        et_place.setOnClickListener {
            showAreaPicker()
        }

        et_start_date.setOnClickListener {
            showDatePicker("健康证起效时间", beginYear, beginMonth, beginDay, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                beginYear = year
                beginMonth = monthOfYear
                beginDay = dayOfMonth
                // Example: year 2021, month 3, day 7 gives "2021-03-07", the yyyy-MM-dd form that
                // validateAndSave parses back.
                et_start_date.setText(String.format("%d-%02d-%02d", beginYear, beginMonth, beginDay))
            })

        }

        et_end_date.setOnClickListener {
            showDatePicker("健康证结束时间", endYear, endMonth, endDay, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                endYear = year
                endMonth = monthOfYear
                endDay = dayOfMonth
                et_end_date.setText(String.format("%d-%02d-%02d", endYear, endMonth, endDay))
            })
        }

        container.setOnTouchListener { _, _ ->
            clearInputErrors()
            // Returning false leaves the touch unconsumed, so the event still goes on to the
            // container's other handling.
            false
        }


        next_btn.setOnClickListener {
            clearInputErrors()
            validateAndSave()
        }

        // After 300 ms, focuses the name field first and then restores saved data, so
        // fillFormFromPostman can move the cursor to the end of a restored name.
        Handler().postDelayed({
            resetUsernameField()
            fillFormFromPostman()
        }, 300)
    }

    /**
     * Calls clearEditTextFocus on the layout of whichever of the name, phone or ID fields
     * currently has focus; the other layouts are left untouched.
     */
    fun clearInputErrors() {
        if (et_username.isFocused) {
            til_username.clearEditTextFocus()
        }
        if (et_phone_number.isFocused) {
            til_phone_number.clearEditTextFocus()
        }
        if (et_id.isFocused) {
            til_id.clearEditTextFocus()
        }
    }

    fun fillFormFromPostman() {
        // With no saved record the form stays blank and mPostmanInfo stays uninitialized.
        if (mPostmanInfoJsonStr != null && mPostmanInfoJsonStr.isNotEmpty()) {
            mPostmanInfo = Gson().fromJson<PostmanInfo>(mPostmanInfoJsonStr, PostmanInfo::class.java)

            if (mPostmanInfo != null) {
                userName = mPostmanInfo.userName

                placeProvince = mPostmanInfo.userPlaceProvince
                placeCounty = mPostmanInfo.userPlaceCounty
                placeCity = mPostmanInfo.userPlaceCity
                // The restored area values also give showAreaPicker its initial selection.
                placeADCode = mPostmanInfo.userPlaceADCode

                beginYear = mPostmanInfo.userHealthBeginYear
                beginMonth = mPostmanInfo.userHealthBeginMonth
                beginDay = mPostmanInfo.userHealthBeginDay
                endYear = mPostmanInfo.userHealthEndYear
                endMonth = mPostmanInfo.userHealthEndMonth
                endDay = mPostmanInfo.userHealthEndDay


                //set
                et_username.setText(mPostmanInfo.userName)
                // Puts the cursor after the last character of the name, or at 0 when the name is
                // null or empty.
                et_username.setSelection(if (mPostmanInfo.userName != null && mPostmanInfo.userName.isNotEmpty()) mPostmanInfo.userName.length else 0)

                et_phone_number.setText(mPhoneNumber)

                et_id.setText(mPostmanInfo.userIdCard)

                // Only the city is displayed; province, county and code are held in the fields
                // above.
                et_place.setText(placeCity)

                et_start_date.setText(String.format("%d-%02d-%02d", beginYear, beginMonth, beginDay))
                et_end_date.setText(String.format("%d-%02d-%02d", endYear, endMonth, endDay))
            }
        }
    }

    /**
     * Checks fields in screen order and stops at the first failure, showing its error. An error is
     * cleared only once its field passes, so errors further down can remain from earlier attempts.
     */
    fun validateAndSave() {

        if (et_username.text.isNullOrEmpty()) {
            til_username.showError("请填写姓名")
            return
        } else {
            til_username.clearError()
        }

        if (et_phone_number.text.isNullOrEmpty()) {
            til_phone_number.showError("请填写手机号")
            return
        }
        if (!ValidationUtils.isMobile(et_phone_number.text.toString())) {
            til_phone_number.showError("请输入正确手机号")
            return
        } else {
            til_phone_number.clearError()
        }

        if (et_id.text.isNullOrEmpty()) {
            til_id.showError("请填写身份证号")
            return
        }
        // Only a minimum length is checked, so longer strings and non-digit characters pass.
        if (et_id.text.toString().length < 18) {
            til_id.showError("请填写正确身份证号")
            return
        } else {
            til_id.clearError()
        }

        if (et_place.text.isNullOrEmpty()) {
            til_place.showError("请选择居住地")
            return
        } else {
            til_place.clearError()
        }

        if (et_start_date.text.isNullOrEmpty()) {
            til_start_date.showError("请选择起效时间")
            return
        } else {
            til_start_date.clearError()
        }

        if (et_end_date.text.isNullOrEmpty()) {
            til_end_date.showError("请选择结束时间")
            return
        } else {
            til_end_date.clearError()
        }

        // Both dates are parsed back from the displayed text, not taken from the stored
        // year/month/day fields.
        val beginDate = TimeUtils.parseTime(et_start_date.text.toString(), SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
        val endDate = TimeUtils.parseTime(et_end_date.text.toString(), SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))

        // Equal dates are rejected too, so the end must fall at least one day after the start.
        if (beginDate >= endDate) {
            showToast("健康证起效时间必须小于结束时间")

            return
        }

        // Builds a new record when nothing was restored; the five trailing nulls leave those
        // constructor fields unset.
        if(!this::mPostmanInfo.isInitialized){
            mPostmanInfo =   PostmanInfo(et_username.text.toString(),
                    mPhoneNumber,
                    mPassword,
                    et_id.text.toString(),
                    placeProvince,
                    placeCity,
                    placeCounty,
                    placeADCode,
                    beginYear,
                    beginMonth,
                    beginDay,
                    endYear,
                    endMonth,
                    endDay,
                    null,
                    null,
                    null,
                    null,
                    null)
        }else{
            // Otherwise the restored object is updated in place, keeping any fields this form does
            // not edit.
            mPostmanInfo.userName = et_username.text.toString()
            mPostmanInfo.phoneNumber = mPhoneNumber
            mPostmanInfo.password = mPassword
            mPostmanInfo.userIdCard = et_id.text.toString()
            mPostmanInfo.userPlaceProvince = placeProvince
            mPostmanInfo.userPlaceCity = placeCity
            mPostmanInfo.userPlaceCounty = placeCounty
            mPostmanInfo.userPlaceADCode = placeADCode
            mPostmanInfo.userHealthBeginYear = beginYear
            mPostmanInfo.userHealthBeginMonth = beginMonth
            mPostmanInfo.userHealthBeginDay = beginDay
            mPostmanInfo.userHealthEndYear = endYear
            mPostmanInfo.userHealthEndMonth = endMonth
            mPostmanInfo.userHealthEndDay = endDay
        }

        // Saved as JSON in the preference so the next visit can restore the form, and also handed
        // to the store.
        val postmanInfoJsonStr = Gson().toJson(mPostmanInfo)
        mPostmanInfoJsonStr = postmanInfoJsonStr

        PostmanInfoStore.getInstance().setPostmanInfo(mPostmanInfo)

        startActivity(Intent(instance, PostmanPhotoActivity::class.java))
        // Finishing removes this screen from the back stack, so pressing back from the photo step
        // does not return here.
        finish()
    }

    fun resetUsernameField() {
        et_username.setSelection(0)
        til_username.focusWithHint()
    }

    private fun showAreaPicker() {
        // Non-cyclic wheels with no linkage between levels.
        val addressPickerTask = AddressPickerTask(this)
        addressPickerTask.setCyclic(false)
        addressPickerTask.setLinkage(false)

        addressPickerTask.setListener(object : AddressPickerTask.AddressPickerCallback {
            override fun onAddressPicked(province: Province, city: City, county: County?) {
                // The county must be non-null here. The names go into the place fields, and the
                // county's area id becomes the code.
                placeCounty = county!!.areaName
                placeProvince = province.areaName
                placeCity = city.areaName
                Log.i(TAG, "--- mCity ---" + placeCity)
                // Example: province "A", city "B" and county "C" give placeDetail "ABC".
                placeDetail = placeProvince + placeCity + placeCounty
                placeADCode = county.areaId
                Log.i(TAG, "--- mPlaceADCode ---$placeADCode")
                et_place.setText(placeCity)
            }

            // When there is no data, the current place values are left unchanged.
            override fun onNoData() {

            }
        })

        // Reopens at the previously chosen area when a province is known; otherwise it starts at a
        // fixed default province and city with no county.
        if (placeProvince != null && placeProvince.isNotEmpty()) {
            addressPickerTask.execute(placeProvince, placeCity, placeCounty)
        } else {
            addressPickerTask.execute("北京", "北京")
        }

    }

    /**
     * Opens the picker preset to the given date, which is 0/0/0 before any choice; the callback
     * stores the result and updates the text field.
     */
    fun showDatePicker(title: String, year: Int, month: Int, day: Int, callback: DatePickerDialog.OnDateSetListener) {
        val pickerDialog = MonthYearPickerDialog()
        pickerDialog.setTitle(title)
        pickerDialog.setDate(year, month, day)
        pickerDialog.setListener(callback)
        // Shown as a fragment with a fixed tag through the support fragment manager.
        pickerDialog.show(supportFragmentManager, "month year picker")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow acts like the back button; every other item returns false and
            // is left to default handling.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    /**
     * Preference-backed: reading or assigning goes through the stored "phoneNumber" value.
     */
    var mPhoneNumber by preferenceDelegate(instance, "phoneNumber", "")
    var mPassword by preferenceDelegate(instance, "password", "")
    private var userName = ""
    var placeProvince = ""
    var placeCounty = ""
    var placeCity = ""
    /**
     * Filled only by the area picker and not passed into the saved record.
     */
    var placeDetail = ""
    var placeADCode = ""
    /**
     * Holds the saved record as JSON; validateAndSave writes it and fillFormFromPostman reads it.
     */
    var mPostmanInfoJsonStr by preferenceDelegate(instance, "postmanInfoJson", "")
}
