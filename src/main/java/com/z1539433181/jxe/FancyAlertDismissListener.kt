/*
 * Dismisses whichever dialog the FancyAlertDialog button callback passes in, on every click.
 */
package com.z1539433181.jxe

import android.app.Dialog
import android.view.View

import com.z1539433181.jxe.widget.FancyAlertDialog

class FancyAlertDismissListener : FancyAlertDialog.OnButtonClickListener {
    override fun onClick(view: View, dialog: Dialog) {
        dialog.dismiss()
    }
}
