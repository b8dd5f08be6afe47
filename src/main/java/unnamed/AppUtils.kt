/*
 * Small static helpers: dp-to-pixel conversion, a Double read back from a Long preference, and
 * login and client-number checks over stored strings.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlin.math.roundToInt

object AppUtils {


     @JvmStatic
     fun dpToPx(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }



     @JvmStatic
     fun getDouble(preferences: SharedPreferences, key: String, default: Double): Double {
        // The value is read as raw long bits, and the default is encoded the same way, so a
        // missing key yields default unchanged.
        return java.lang.Double.longBitsToDouble(preferences.getLong(key, java.lang.Double.doubleToRawLongBits(default)))
     }

    @JvmStatic
    fun isLoggedIn():Boolean = getString("token").let {
            !it.isNullOrBlank() && it != "logout"
    }
    @JvmStatic
    fun getClientNum(): Long = getString("client_num")?.toLongOrNull()?:0L
}
