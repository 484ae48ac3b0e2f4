/*
 * Dialog button listener that dismisses whichever dialog was clicked, whatever the button index.
 */
package com.z1539433181.jxe

import android.content.DialogInterface

class DialogDismissListener : DialogInterface.OnClickListener{

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
