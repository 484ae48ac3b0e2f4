/*
 * Progress dialog that cannot be dismissed by a back press or an outside touch, and shows a custom
 * layout in a window sized to its content.
 */
package com.z1539433181.jxe.widget

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import com.z1539433181.jxe.R

class LoadingDialog(context: Context, themeResId: Int) : ProgressDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDialog(context)
    }

    private fun setupDialog(context: Context) {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_loadding)
        // The size is set after setContentView and then written back to the window, so the new
        // width and height take effect.
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
    }

    override fun show() {
        super.show()
    }

    override fun cancel() {
        super.cancel()
    }
}
