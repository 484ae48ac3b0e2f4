/*
 * View click listener that dismisses the AppCompatDialog passed at construction on every click,
 * ignoring which view was clicked.
 */
package com.z1539433181.jxe

import android.view.View

class DismissClickListener : View.OnClickListener {

    private val dialog: android.support.v7.app.AppCompatDialog

    constructor(dialog: android.support.v7.app.AppCompatDialog) {
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
