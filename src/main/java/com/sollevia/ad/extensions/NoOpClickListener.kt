/*
 * A dialog click listener that does nothing when clicked.
 */
package com.sollevia.ad.extensions

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
