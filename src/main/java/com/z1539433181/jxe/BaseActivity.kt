/*
 * Base activity for the app's screens. It sets the status bar colour and text style before the
 * window is created, and it reports resume and pause to Umeng analytics. It also offers
 * setupToolbar, which installs a toolbar as the action bar with an up arrow.
 */
package com.z1539433181.jxe

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.WindowManager

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.umeng.analytics.MobclickAgent

open class BaseActivity : RxAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window flags and colour are applied before any
        // content view is set.
        applyStatusBar(this, window.decorView)
        super.onCreate(savedInstanceState)
    }
    override fun onResume() {
        super.onResume()
        // Umeng session tracking; each onResume call is paired with onPause below.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    fun applyStatusBar(activity: Activity, view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var flags: Int = view.systemUiVisibility
            //状态栏文字显示为深色 View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            flags=View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            view.systemUiVisibility=flags;
            window.statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimaryDark)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            // On Lollipop, translucent status must be cleared and system bar backgrounds drawn, or
            // statusBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(activity, R.color.black)
        }
    }
    /**
     * Clears the dark-text flag and uses primary_text as the bar colour. It only has an effect on
     * API 23 and above.
     */
    fun applyLightStatusBar(activity: Activity, view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var flags: Int = view.systemUiVisibility
            //清除状态栏的深色文字标志
            flags=View.SYSTEM_UI_FLAG_VISIBLE
            view.systemUiVisibility=flags;
            window.statusBarColor = ContextCompat.getColor(activity, R.color.primary_text)
        }
    }
    fun setupToolbar(toolbar :Toolbar, title: String) {
        setSupportActionBar(toolbar)
        // setSupportActionBar just installed the toolbar, so supportActionBar is non-null here.
        // The up arrow it enables is reported to subclasses as android.R.id.home.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(title)
        toolbar.title= title
    }

}
