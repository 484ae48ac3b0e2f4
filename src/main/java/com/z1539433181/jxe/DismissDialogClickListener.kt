/*
 * Closes the given bottom sheet dialog whenever the view it is attached to is clicked.
 */
package com.z1539433181.jxe

import android.support.design.widget.BottomSheetDialog
import android.view.View

internal class DismissDialogClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
