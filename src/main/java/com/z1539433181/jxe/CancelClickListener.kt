/*
 * Click listener that dismisses the AppCompatDialog given to its constructor; the clicked view is
 * ignored.
 */
package com.z1539433181.jxe

import android.view.View

class CancelClickListener : View.OnClickListener {

    private val dialog: android.support.v7.app.AppCompatDialog

    constructor(dialog: android.support.v7.app.AppCompatDialog) {
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
