/*
 * Wraps a TextInputLayout whose EditText must be an AnimatedEditText, and ties that field's
 * underline to focus and error state. Adding a child installs a focus listener. showError paints
 * the line in the error color and clearError paints it in the accent color. While the error color
 * is showing, the listener ignores focus changes.
 */
package com.z1539433181.jxe.widget

import android.content.Context
import android.support.design.widget.TextInputLayout
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.z1539433181.jxe.R

/**
 * 带有下划线,下划线动画,错误提示效果的TextInputLayout
 */
class AnimatedInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Runs for every child added, and each time replaces the focus listener on the current
     * EditText.
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        getAnimatedEditText().onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // An error-colored line stays unchanged on focus changes until clearError sets
                // another color.
                if (getAnimatedEditText().lineColor == ContextCompat.getColor(context, R.color.error))
                    return
                if (hasFocus)
                    showFocusAnimation()
                else setLineColor(ContextCompat.getColor(context, android.R.color.transparent))
            }
        }
    }

    /**
     * 获取焦点 恢复普通提示样式
     */
    fun focusWithHint() {
        // Only the hint style is restored here; the line color is left as it is, so after
        // showError the listener still skips the focus animation.
        requestFocus()
        setHintTextAppearance(R.style.hint_appearance)
    }


    fun getAnimatedEditText() = getEditText() as AnimatedEditText

    fun setLineColor(color: Int) {
        (getEditText() as AnimatedEditText).setLineColor(color)
    }

    /**
     * 焦点动画
     */
    fun showFocusAnimation() {
        (getEditText() as AnimatedEditText).resetAndAnimate()
    }

    /**
     * 取消焦点
     */
    fun clearEditTextFocus() {
        (getEditText() as AnimatedEditText).clearFocus()
    }

    fun showError(errorMsg: String) {
        setErrorEnabled(true)
        setHintTextAppearance(R.style.error_appearance)
        setLineColor(ContextCompat.getColor(context, R.color.error))
        setError(errorMsg)
    }

    /**
     * The accent color differs from the error color, so focus changes animate the line again after
     * this.
     */
    fun clearError() {
        setErrorEnabled(false)
        setHintTextAppearance(R.style.hint_appearance)
        setLineColor(ContextCompat.getColor(context, R.color.colorAccent))
    }
}
