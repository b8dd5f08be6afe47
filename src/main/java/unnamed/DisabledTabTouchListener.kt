package unnamed

import android.view.MotionEvent
import android.view.View

/** Set on a disabled tab: its touches are taken and go nowhere. */
class DisabledTabTouchListener private constructor() : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean = true

    companion object {
        @JvmField
        val instance = DisabledTabTouchListener()
    }
}
