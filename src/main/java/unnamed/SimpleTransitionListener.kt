package unnamed

import android.transition.Transition

/**
 * A transition listener that does nothing by default; subclasses override the callbacks they need.
 */
open class SimpleTransitionListener : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition?) {}
    override fun onTransitionEnd(transition: Transition?) {}
    override fun onTransitionCancel(transition: Transition?) {}
    override fun onTransitionPause(transition: Transition?) {}
    override fun onTransitionResume(transition: Transition?) {}
}
