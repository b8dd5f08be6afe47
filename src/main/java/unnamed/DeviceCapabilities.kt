package unnamed

import android.os.Build

/**
 * What the running Android version offers.
 */
object DeviceCapabilities {
    // Html.fromHtml with flags
    @JvmStatic
    fun isAtLeastNougat(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    // notification channels, the app notification settings screen
    @JvmStatic
    fun isOreoOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    @JvmStatic
    fun isPreAndroidQ(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
}
