// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), not served by the registry: an image
// view that the user zooms with two fingers.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // zooms the picture as shown (first fitted), between 1x and 3x, around the fingers
            val factor = (scale * detector.scaleFactor).coerceIn(1f, 3f) / scale
            scale *= factor
            val matrix = Matrix(imageMatrix).apply { postScale(factor, factor, detector.focusX, detector.focusY) }
            scaleType = ScaleType.MATRIX
            imageMatrix = matrix
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean = scaleDetector.onTouchEvent(event) || super.onTouchEvent(event)
}
