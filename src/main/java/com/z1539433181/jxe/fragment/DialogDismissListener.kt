/*
 * Dismisses the dialog passed to onClick for any button; a null dialog throws.
 */
package com.z1539433181.jxe.fragment

import android.content.DialogInterface

class DialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
