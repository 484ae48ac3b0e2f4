/*
 * TextView that draws a line across its text after the normal drawing. The line's color, stroke
 * width and offset are read from the ElideTextViewStyle attributes.
 */
package com.z1539433181.jxe.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView

import com.z1539433181.jxe.R
import com.z1539433181.jxe.utils.DensityUtils

/**
 * 带划线的TextView
 */
class MyElideTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {

    private var linePaint: Paint? = null
    // 下线颜色 默认透明
    private var lineColor: Int = 0xFF0000
    //下线粗细
    private var strokeWidth: Float = 2.0f
    //下线偏移距离
    private var lineOffset: Float = 5.0f

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ElideTextViewStyle, 0, 0)

        //下线颜色 默认透明
        lineColor = typeArray.getColor(1, 0xFF0000)

        //下线粗细
        strokeWidth = typeArray.getFloat(2, 2.0f)

        //下线偏移距离
        lineOffset = typeArray.getFloat(0, 5.0f)

        typeArray.recycle()

        linePaint = Paint()
        linePaint!!.color = lineColor
        linePaint!!.strokeWidth = strokeWidth
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (linePaint != null) {
            // Runs from (0, offset) to (width, height - offset), a diagonal from top left to
            // bottom right; for example, a 100x40 px view with a 5 px offset gets a line from
            // (0,5) to (100,35).
            canvas!!.drawLine(0.0f, DensityUtils.dpToPx(context, lineOffset), measuredWidth.toFloat(), measuredHeight.toFloat() - DensityUtils.dpToPx(context, lineOffset), linePaint!!)
        }
    }
}
