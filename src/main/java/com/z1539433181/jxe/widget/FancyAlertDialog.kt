/*
 * Only the click callback type lives here; it passes both the clicked view and the dialog that
 * holds it.
 */
package com.z1539433181.jxe.widget

import android.app.Dialog
import android.view.View

/**
 * The app's alert dialog: its buttons report clicks through [OnButtonClickListener].
 */
class FancyAlertDialog {
    interface OnButtonClickListener {
        fun onClick(view: View, dialog: Dialog)
    }
}
