/*
 * Hands every touch to a ScaleGestureDetector and keeps the total zoom, relative to the fitted
 * image, in zoom. The first pinch swaps the fit scale type for matrix scaling, and returning to a
 * zoom of 1 swaps back to FIT_CENTER.
 */
package com.z1539433181.jxe.widget.photoview

import android.content.Context
import android.graphics.Matrix
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * An ImageView that zooms its image with two fingers, from the fitted size up to four times,
 * around the point between the fingers.
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var zoom = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (scaleType != ScaleType.MATRIX) {
                // Start from the fitted image as it is drawn now.
                val fitted = Matrix(imageMatrix)
                scaleType = ScaleType.MATRIX
                imageMatrix = fitted
            }
            // A zoom of 3.5 with a scale factor of 1.5 would give 5.25. The clamp holds it at 4,
            // so this step scales by 4 / 3.5, about 1.14, and zoom lands exactly on 4.
            val factor = Math.max(1f, Math.min(4f, zoom * detector.scaleFactor)) / zoom
            zoom *= factor
            // The small margin above 1 lets float rounding still land on the fitted state.
            if (zoom <= 1.001f) {
                // Back at the fitted size: drop any offset the pinches left.
                zoom = 1f
                scaleType = ScaleType.FIT_CENTER
                return true
            }
            val matrix = Matrix(imageMatrix)
            matrix.postScale(factor, factor, detector.focusX, detector.focusY)
            imageMatrix = matrix
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return true
    }
}
