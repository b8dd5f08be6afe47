package com.zalvirex.showroom.extensions

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.LambdaBottomSheetCallback

fun BottomSheetBehavior<*>.isExpanded(): Boolean {
    return state == BottomSheetBehavior.STATE_EXPANDED
}

/**
 * Example:
 *
 * ```
 * bottomSheetBehavior.onStateChanged(
 *   viewLifecycleOwner,
 *   onHidden = { dismiss() },
 *   onSlide = { _, _, slideOffset ->
 *      val alpha = (slideOffset + 1).coerceIn(0f..1f)
 *      binding.dimmableView.alpha = if (alpha.isFinite()) alpha else 0f
 *    },
 *    onCollapsed = {
 *      bottomSheetBehavior.isFitToContents = true
 *    },
 * )
 * ```
 *
 * @param owner - the callback is removed when this owner gets DESTROYED.
 * @param onSlide - called whenever the bottom sheet drag position changes.
 * @param onStateChanged - called whenever the bottom sheet state changes.
 * @param onCollapsed - called when bottom sheet moves to collapsed state.
 * @param onHidden - called when bottom sheet moves to hidden state.
 * @param onExpanded - called when bottom sheet moves to expanded state.
 * @param onExpanding - called when bottom sheet moves to expanding state.
 */
fun BottomSheetBehavior<*>.onStateChanged(
    owner: LifecycleOwner,
    onCollapsed: (View) -> Unit = {},
    onHidden: (View) -> Unit = {},
    onExpanded: (View) -> Unit = {},
    onExpanding: (View) -> Unit = {},
    onSlide: (behavior: BottomSheetBehavior<*>, bottomSheet: View, slideOffset: Float) -> Unit = { _, _, _ -> },
    onStateChanged: (bottomSheet: View, newState: Int) -> Unit = { _, _ -> }
): BottomSheetBehavior.BottomSheetCallback {
    // Kept so the observer removes the callback from this behavior, not another.
    val bottomSheetBehavior = this
    val callback = LambdaBottomSheetCallback(
        onSlideAction = onSlide,
        behavior = bottomSheetBehavior,
        onStateChangedAction = onStateChanged,
        onCollapsedAction = onCollapsed,
        onHiddenAction = onHidden,
        onExpandedAction = onExpanded,
        onOtherStateAction = onExpanding
    )
    // Active from now on; the returned callback lets a caller remove it earlier.
    addBottomSheetCallback(callback)
    // Removes the callback when the owner is destroyed so the behavior holds no references into
    // the destroyed screen.
    val observer = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            bottomSheetBehavior.removeBottomSheetCallback(callback)
            // The observer also unregisters itself, so the owner keeps no reference to it after
            // destruction.
            owner.lifecycle.removeObserver(this)
        }
    }
    owner.lifecycle.addObserver(observer)
    // Removing this before destruction is harmless: the later removal does nothing.
    return callback
}
