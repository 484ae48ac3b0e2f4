package com.z1539433181.jxe

import android.support.design.widget.c
import android.view.View

/**
 * Any click on the attached view closes the given dialog.
 */
internal class DismissDialogClickListener(private val dialog: c) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
