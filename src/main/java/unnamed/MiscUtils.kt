/*
 * Static helpers that find the activity behind a context, replace an exactly matching span, check
 * arguments and format nanosecond durations, plus a context extension that reads the app version
 * name.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.text.Spannable
import androidx.appcompat.app.AppCompatActivity

// Its job, curve-table, task-log, digest-sink and binary-field members, library code, stand in
// MiscPieces.kt.
open class MiscUtils {
    companion object {

        /**
         * Unwraps ContextWrapper layers recursively until an AppCompatActivity is found. It
         * returns null for a null context, a null base context or any context that is not a
         * wrapper.
         */
        @JvmStatic
        fun getActivity(context: Context?): AppCompatActivity? {
            return when (context) {
                null -> null
                is AppCompatActivity -> context
                is ContextWrapper -> context.baseContext?.let { getActivity(it) }
                else -> null
            }
        }

        /**
         * Walks the context the same way as getActivity, but builds the result in a mutable
         * variable instead of a when expression.
         */
        @JvmStatic
        fun findActivity(context: Context?): AppCompatActivity? {
            var activity: AppCompatActivity? = null
            if (context != null) {
                if (context is AppCompatActivity) {
                    activity = context
                } else if (context is ContextWrapper) {
                    val baseContext = context.baseContext
                    if (baseContext != null) {
                        activity = findActivity(baseContext)
                    }
                }
            }
            return activity
        }

        @JvmStatic
        fun replaceSpan(spannable: Spannable, what: Any?, start: Int, end: Int, flags: Int) {
            // Before the new span is set, this removes only spans of its class that have the same
            // start, end and flags; what must not be null.
            for (span in spannable.getSpans(start, end, what!!.javaClass)) {
                if (spannable.getSpanStart(span) == start && spannable.getSpanEnd(span) == end && spannable.getSpanFlags(
                        span
                    ) == flags
                ) {

                    spannable.removeSpan(span)
                }
            }
            spannable.setSpan(what, start, end, flags)
        }

        /** Throw IllegalArgumentException if the given condition is not true. */
        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun formatDuration(ns: Long): String {
            // Rounds half away from zero into the largest fitting unit. For example, 1,499,999 ns
            // gives 1 ms, 999,500 ns already moves up to 1 ms, and -1,500 ns gives -2 µs. The
            // result is left-padded to six characters.
            val format = when {
                ns <= -999500000 -> "${(ns - 500000000) / 1000000000} s "
                ns <= -999500 -> "${(ns - 500000) / 1000000} ms"
                ns <= 0 -> "${(ns - 500) / 1000} \u00b5s"
                ns < 999500 -> "${(ns + 500) / 1000} \u00b5s"
                ns < 999500000 -> "${(ns + 500000) / 1000000} ms"
                else -> "${(ns + 500000000) / 1000000000} s "
            }
            return String.format("%6s", format)
        }
    }
}

/**
 * Returns the installed version name. If the package lookup fails, the crash is reported and a
 * fixed fallback string is returned.
 */
fun Context.getAppVersionName(): String =
    try {
        packageManager.getPackageInfo(packageName, 0).versionName!!
    } catch (e: PackageManager.NameNotFoundException) {
        getPulsar().crash(e)
        "package_not_found"
    }
