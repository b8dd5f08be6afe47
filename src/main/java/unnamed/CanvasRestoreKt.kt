/*
 * Restores the canvas to the given save count; both mark arguments go unused.
 */
package unnamed

import android.graphics.Canvas

@Suppress("unused")
inline fun restoreCanvas(markStart: Int, canvas: Canvas, count: Int, markEnd: Int) {
    canvas.restoreToCount(count)
}
