package com.zalvirex.showroom.extensions

import android.app.Dialog
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import unnamed.findActivity
import unnamed.isFinishedOrDestroyed
import unnamed.pulsarManager

/**
 * Any exception from dismiss, such as a detached window, is reported instead of thrown.
 */
fun DialogInterface?.dismissSafely() = try {
    this?.dismiss()
} catch (ex: Exception) {
    pulsarManager.crash(ex)
}

/**
 * Try to dismiss the dialog only if the host activity is not finished or destroyed
 */
fun DialogInterface?.dismissIfAlive() {
    // Only a Dialog is checked against its activity. Other receivers are dismissed directly.
    if (this is Dialog) {
        val activity = context.findActivity()
        if (activity?.isFinishedOrDestroyed == true) {
            return
        }
    }
    dismissSafely()
}

fun DialogFragment.dismissFragmentSafely(fragmentManager: FragmentManager) = try {
    // Once state is saved, the dismiss is skipped entirely, not deferred.
    if (fragmentManager.isStateSaved.not()) {
        dismissAllowingStateLoss()
    } else Unit
} catch (e: Exception) {
    pulsarManager.crash(e)
}

/**
 * Try to show the dialog only if the host lifecycle is not finished or destroyed
 * Dismiss the dialog if the host lifecycle is destroyed after the dialog is shown
 */
fun DialogInterface?.showIfAlive() {
    if (this is Dialog) {
        context.findActivity()?.also { activity ->
            if (activity.isFinishedOrDestroyed) return
            // The observer removes itself after dismissing, so it runs at most once.
            activity.lifecycle?.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    dismissSafely()
                    activity.lifecycle?.removeObserver(this)
                }
            })
        }
        // With no activity found, the dialog is shown without a destroy observer.
        show()
    }
}

fun DialogFragment.showFragmentSafely(fragmentManager: FragmentManager, tag: String) {
    if (fragmentManager.isStateSaved.not()) {
        show(fragmentManager, tag)
    }
}
