/*
 * TextView that loads its typeface from assets under fonts/, using the file name given in the
 * first attribute of its FontText styleable. If no name is set, the default typeface stays; for
 * example, a name "a.ttf" loads "fonts/a.ttf".
 */
package com.z1539433181.jxe.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

import com.z1539433181.jxe.R

class FontText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                         defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.FontText)
        typedArray?.run {
            val customFont = getString(0)
            if (!TextUtils.isEmpty(customFont)) {
                setTypeface(Typeface.createFromAsset(getContext().assets,
                        "fonts/$customFont"))
            }
        }
    }

}
