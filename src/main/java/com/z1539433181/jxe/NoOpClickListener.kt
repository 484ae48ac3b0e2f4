package com.z1539433181.jxe

import android.view.View

/**
 * Consumes clicks without any effect, giving a view a listener that does nothing.
 */
internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
