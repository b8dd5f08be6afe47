/*
 * Decides when a web view should keep gestures away from its parent. On down it records the start
 * point and, when locking, claims the gesture. On move, a mostly horizontal drag claims it, and
 * any other action releases it. The shared float refs carry the last point between events, and the
 * callback reports the claim state to the caller.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import kotlin.jvm.internal.Ref
import kotlin.math.absoluteValue

internal class WebViewTouchListener(
    val downX: Ref.FloatRef,
    val downY: Ref.FloatRef,
    val lockParentScroll: Boolean,
    val webView: WebView,
    val onInterceptTouchEvent: (Boolean) -> Unit,
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        when (event!!.action) {

            MotionEvent.ACTION_DOWN -> {

                // Save the ACTION_DOWN coordinates
                downX.element = event.x
                downY.element = event.y

                // Without locking, a down event only records the point and claims nothing.
                if (lockParentScroll) {

                    // Keep the parent from intercepting subsequent events
                    webView.parent.requestDisallowInterceptTouchEvent(true)

                    // Already scrolled down: report the gesture as intercepted
                    if (webView.scrollY > 0) onInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_MOVE -> {

                // Mostly horizontal move of less than 1000 px
                val diffX = (event.x - downX.element).absoluteValue
                val diffY = (event.y - downY.element).absoluteValue
                // Example: moving from (100,50) to (160,70) gives diffX 60 > diffY 20, so the
                // gesture is claimed; a jump of 1000 px or more is ignored.
                if (diffX > diffY && diffX < 1000) {

                    // Keep the parent from intercepting subsequent movements
                    webView.parent.requestDisallowInterceptTouchEvent(true)

                    onInterceptTouchEvent(true)
                }

                // The reference point moves on every event, so each difference measures only the
                // step since the previous event.
                downX.element = event.x
                downY.element = event.y
            }

            else -> {
                webView.parent.requestDisallowInterceptTouchEvent(false)
                onInterceptTouchEvent(false)
            }
        }

        // Returning false leaves every event to the web view's own handling.
        return false
    }
}
