/*
 * Adapts BottomSheetBehavior callbacks to lambdas. Slide events go to onSlideAction together with
 * the behavior. Every state change is reported to onStateChangedAction and then also to exactly
 * one lambda: the one for hidden, collapsed or expanded, or onOtherStateAction.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LambdaBottomSheetCallback(
    val onSlideAction: (BottomSheetBehavior<*>, bottomSheet: View, slideOffset: Float) -> Unit,
    val behavior: BottomSheetBehavior<*>,
    val onStateChangedAction: (bottomSheet: View, newState: Int) -> Unit,
    val onCollapsedAction: (bottomSheet: View) -> Unit,
    val onHiddenAction: (bottomSheet: View) -> Unit,
    val onExpandedAction: (bottomSheet: View) -> Unit,
    val onOtherStateAction: (bottomSheet: View) -> Unit,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        onSlideAction.invoke(behavior, bottomSheet, slideOffset)
    }

    @SuppressLint("SwitchIntDef")
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // The generic callback runs first for every state, before the state-specific one.
        onStateChangedAction.invoke(bottomSheet, newState)
        // Any state other than these three, such as dragging or settling, falls to
        // onOtherStateAction.
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> onHiddenAction.invoke(bottomSheet)

            BottomSheetBehavior.STATE_COLLAPSED -> onCollapsedAction.invoke(bottomSheet)

            BottomSheetBehavior.STATE_EXPANDED -> onExpandedAction.invoke(bottomSheet)

            else -> onOtherStateAction.invoke(bottomSheet)
        }
    }

}
