package com.cybevel.holo2.exposed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * What a successful [HoloRequest] loaded: the image's [drawable] or the video's [exoPlayer].
 */
class HoloController(val drawable: Drawable? = null, val exoPlayer: SimpleExoPlayer? = null) {

    /**
     * The image's width in pixels (0 for a video).
     */
    fun width(): Int = drawable?.intrinsicWidth ?: 0

    /**
     * The image's height in pixels (0 for a video).
     */
    fun height(): Int = drawable?.intrinsicHeight ?: 0

    /**
     * The image as a bitmap (null for a video).
     */
    fun bitmap(): Bitmap? = drawable?.toBitmap()
}
