/*
 * Extension helpers on Context and View for everyday UI work: toasts, clipboard copy, alert and
 * confirm dialogs, a loading dialog, button elevation, keyboard hiding and a preference delegate.
 * The keyboard helpers work as a pair: hideKeyboardOnTouch walks a view tree and attaches touch
 * listeners that call hideSoftKeyboard.
 */
package com.sollevia.ad.extensions

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.support.v7.app.AlertDialog
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.z1539433181.jxe.R
import com.z1539433181.jxe.utils.DensityUtils
import com.z1539433181.jxe.widget.LoadingDialog

val View.viewContext:Context get() =
    context

fun Context.showToast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, duration).show()

/**
 * Reads the clipboard service from the context argument, not the receiver, then shows the
 * confirmation toast through the receiver.
 */
fun Context.copyToClipboard(context: Context, text: String?) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text = text
    this.showToast("已复制")
}

fun Context.showAlertDialog(title: String, msg: String) {
    AlertDialog.Builder(this).create().apply {
        setTitle(title)
        setMessage(msg)
        // With NoOpClickListener the single button does nothing beyond the dialog's own dismissal.
        setButton(DialogInterface.BUTTON_POSITIVE, "知道了", NoOpClickListener)
    }.show()
}

fun Context.showConfirmDialog(title: String,
                              msg: String,
                              positiveClick: DialogInterface.OnClickListener,
                              negativeClick: DialogInterface.OnClickListener) {
    AlertDialog.Builder(this).create().apply {
        setTitle(title)
        setMessage(msg)
        setButton(DialogInterface.BUTTON_POSITIVE, "确定", positiveClick)
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", negativeClick)
    }.show()
}

fun Context.createProgressDialog(context: Context): LoadingDialog =
    LoadingDialog(context, R.style.CustomProgressDialog)

/**
 * Recurses depth-first through every descendant, so each non-EditText view, ViewGroups included,
 * gets a listener; touching anywhere except a text field hides the keyboard.
 */
fun Context.hideKeyboardOnTouch(activity: Activity, view: View) {
    if (view !is EditText) {
        view.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                hideSoftKeyboard(activity)
                // Returning false leaves the touch unconsumed, so clicks and scrolls on the view
                // still work.
                return false
            }
        })
    }
    if (view is ViewGroup) {
        (0 until view.childCount)
            .map { view.getChildAt(it) }
            .forEach { this.hideKeyboardOnTouch(activity, it) }
    }
}

fun Context.setButtonElevation(button: Button, dp: Float) {
    // View.elevation exists only from API 21, so older versions keep the button unchanged.
    if (Build.VERSION.SDK_INT >= 21) {
        button.elevation = DensityUtils.dpToPx(button.context, dp)
    }
}

fun Context.hideSoftKeyboard(activity: Activity) {
    // Hiding needs the focused view's window token, so it stops when the activity is destroyed,
    // nothing has focus or the token is null.
    if(activity.isDestroyed || activity.currentFocus == null || activity.currentFocus!!.windowToken == null)
        return
    val imm:InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken,0)
}

fun <T> Context.preferenceDelegate(context: Context, name: String, defaultValue: T) =
    PreferenceDelegate(context, name, defaultValue)
