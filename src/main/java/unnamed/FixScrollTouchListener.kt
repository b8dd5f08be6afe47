/*
 * Decides on each down and move event whether the view's parent may take the touch. The view keeps
 * the gesture when the sheet is expanded, or collapsed with skipCollapsed, and the view is either
 * scrolled down or the finger moved up. Otherwise the parent may intercept, so the sheet can be
 * dragged down. prevY is state kept across events, set on each down and compared on later moves.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref

// used to allow the bottom sheet to go down when scrolling up
class FixScrollTouchListener(
    private val bottomSheet: BottomSheetBehavior<*>?,
    private val prevY: Ref.FloatRef,
    private val webView: WebView
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {

        // Let the parent intercept the touch by default
        view.parent.requestDisallowInterceptTouchEvent(false)

        val collapsed = bottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED ||
                (bottomSheet?.state == BottomSheetBehavior.STATE_COLLAPSED &&
                        bottomSheet.skipCollapsed)
        var isScrolling = true

        if (!collapsed ||
            (view.scrollY <= 0 && !(event.y < prevY.element))
        ) {

            isScrolling = false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                // prevY stores the touch's y position.
                prevY.element = event.y
                view.parent.requestDisallowInterceptTouchEvent(isScrolling)
            }

            MotionEvent.ACTION_MOVE -> {

                view.parent.requestDisallowInterceptTouchEvent(isScrolling)
            }
        }
        // Returning false lets the event continue to the view's own handling.
        return false
    }
}
