/*
 * Closes the AppCompatDialog given at construction on any click, whatever view was clicked.
 */
package com.z1539433181.jxe.fragment

import android.view.View

internal class DismissDialogClickListener(private val dialog: android.support.v7.app.AppCompatDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
