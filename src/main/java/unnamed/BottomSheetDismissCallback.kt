/*
 * Dismisses the given fragment as soon as its bottom sheet reports the hidden state, and ignores
 * slide progress.
 */
package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetDismissCallback(private val fragment: BottomSheetDialogFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Allowing state loss keeps the dismiss from throwing when the state has already been
            // saved.
            fragment.dismissAllowingStateLoss()
        }
    }
}
