/*
 * Collects values for request parameters from the device context: a theme name from night mode, an
 * image density bucket and a platform code. It also holds four static URI slots.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.util.DisplayMetrics
import kotlin.jvm.JvmStatic

object RequestParams {

    @JvmStatic
    fun getLanguage(context: Context): String? = context.getAppVersionName()

    @JvmStatic
    fun getThemeName(context: Context): String? {
        val nightModeFlags =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Only an explicit night-yes flag gives "dark"; the night-no and undefined modes both give
        // "light".
        return if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) "dark"
        else
            "light"
    }

    @JvmStatic
    fun getImageDensity(context: Context): String {
        val density = context.resources.displayMetrics.densityDpi
        // Any density outside the two listed groups gives "3", for example DENSITY_MEDIUM (160) or
        // DENSITY_XXHIGH exceeded by an unlisted value.
        return when (density) {
            DisplayMetrics.DENSITY_HIGH, DisplayMetrics.DENSITY_280, DisplayMetrics.DENSITY_XHIGH, DisplayMetrics.DENSITY_360 -> "2"
            DisplayMetrics.DENSITY_400, DisplayMetrics.DENSITY_420, DisplayMetrics.DENSITY_XXHIGH, DisplayMetrics.DENSITY_560, DisplayMetrics.DENSITY_XXXHIGH -> "1"
            else -> {
                "3"
            }
        }

    }

    @JvmStatic
    fun getPlatformCode(useNewPlatform: Boolean): String = if (useNewPlatform) "14" else "3"

    /**
     * Four nullable URIs exposed as Java static fields, shared across the process and null until
     * set.
     */
    object Uris {
        @JvmField
        var primaryUri: Uri? = null
        @JvmField
        var secondaryUri: Uri? = null
        @JvmField
        var tertiaryUri: Uri? = null
        @JvmField
        var quaternaryUri: Uri? = null
    }
}
