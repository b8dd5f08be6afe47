/*
 * Cleans up after a bottom sheet dialog fragment once it is destroyed. It releases the shared
 * dialog reference, detaches the dismiss callback from the sheet behavior and unregisters itself.
 */
package com.zalvirex.showroom.extensions

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.BottomSheetDialogHolder
import unnamed.BottomSheetDismissCallback
import unnamed.getViewLifecycleOwnerSafe

class BottomSheetDialogLifecycleObserver(
    private val fragment: BottomSheetDialogFragment,
    private val behavior: BottomSheetBehavior<View>,
    private val callback: BottomSheetDismissCallback,
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Clear the shared dialog reference only if it still points to this fragment.
        if (BottomSheetDialogHolder.instance.dialog == fragment) {
            BottomSheetDialogHolder.instance.dialog = null
        }
        // Without this the behavior would keep calling into a destroyed fragment.
        behavior.removeBottomSheetCallback(callback)
        // NOTE: View LifecycleOwner, not the fragment.
        fragment.getViewLifecycleOwnerSafe()?.lifecycle?.removeObserver(this)
    }
}
