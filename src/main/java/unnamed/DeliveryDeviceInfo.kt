package unnamed

import androidx.fragment.app.Fragment

/**
 * The location sent with a delivery confirmation: the code of the app's current language and
 * region.
 */
fun Fragment.deviceInfo(): String = ConfigProvider.currentLanguageCode(context)
