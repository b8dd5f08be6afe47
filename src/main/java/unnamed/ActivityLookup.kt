package unnamed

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
