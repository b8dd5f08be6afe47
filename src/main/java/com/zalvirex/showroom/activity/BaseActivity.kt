package com.zalvirex.showroom.activity

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import org.jdeferred.AlwaysCallback
import org.jdeferred.Promise
import unnamed.BindingHelper
import unnamed.FailCallback
import unnamed.SnackbarUtils.showSnackbar

/**
 * What every screen of the app shares: the cart count in the menu, errors shown in a snackbar, the
 * loading bar, and the callbacks that end a routing or cart call.
 */
open class BaseActivity : AppCompatActivity() {

    /** The cart changed: the menu is drawn again with the new count. */
    open fun onCartItemsChanged(cnt: Int) {
        invalidateOptionsMenu()
    }

    fun showError(throwable: Throwable) {
        findViewById<View>(android.R.id.content).showSnackbar(throwable.message)
    }

    fun showLoadingBar(show: Boolean) {
        findViewById<View>(R.id.progressBar)?.isVisible = show
    }

    fun hideKeyboard() {
        BindingHelper.hideKeyboard(this)
    }

    companion object {
        /**
         * Ends a call started from [context]: the loading bar goes, and a failure is told (what
         * GenericAlwaysCallback(context) does, without its other kinds' screens). It reads neither
         * value's type, so it fits any promise.
         */
        @JvmStatic
        fun <D, F> createGenericAlwaysCallback(context: Context): AlwaysCallback<D, F> =
            AlwaysCallback { state, resolved, rejected -> onGenericAlwaysCallback(context, state, resolved, rejected) }

        @JvmStatic
        fun onGenericAlwaysCallback(context: Context, state: Promise.State?, result: Any?, rejection: Any?) {
            (context as? BaseActivity)?.showLoadingBar(false)
            if (state == Promise.State.REJECTED) FailCallback(context).onFail(rejection as? VXError)
        }
    }
}
