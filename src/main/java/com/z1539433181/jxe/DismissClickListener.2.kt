/*
 * Closes the BottomSheetDialog passed to the constructor whenever the clicked view fires,
 * whichever view it is.
 */
package com.z1539433181.jxe

import android.support.design.widget.BottomSheetDialog
import android.view.View

/**
 * Describe：取消弹框点击事件触发器
 */
class DismissClickListener : View.OnClickListener {

    private lateinit var dialog: BottomSheetDialog

    constructor(dialog: BottomSheetDialog) {
        this.dialog = dialog
    }

    override fun onClick(p0: View?) {
        dialog.dismiss()
    }
}
