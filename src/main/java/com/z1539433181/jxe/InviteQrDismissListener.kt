/*
 * Click listener that closes the invite QR code dialog it was built with, whichever view was
 * clicked.
 */
package com.z1539433181.jxe

import android.support.v7.app.AlertDialog
import android.view.View

class InviteQrDismissListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
