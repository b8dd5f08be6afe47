package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/**
 * The activity behind this context: walks the ContextWrapper chain through baseContext until an
 * AppCompatActivity turns up (the same walk as MiscUtils.getActivity/findActivity).
 */
fun Context.getActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext?.getActivity()
    else -> null
}

fun Context.findActivity(): AppCompatActivity? = getActivity()

/** Whether this activity is finishing or already destroyed, so that no dialog may be shown on it. */
val Activity.isFinishedOrDestroyed: Boolean
    get() = isFinishing || isDestroyed
