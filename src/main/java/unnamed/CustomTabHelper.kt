package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent

/** The custom tab web pages open in: its intent, referrer, extra headers and animations. */
object CustomTabHelper {
    var customTabsIntent: CustomTabsIntent? = null
    var referrerUri: Uri? = null
    val headers = Bundle()
    val startEnterAnim = android.R.anim.fade_in
    val startExitAnim = android.R.anim.fade_out
    val exitEnterAnim = android.R.anim.fade_in
    val exitExitAnim = android.R.anim.fade_out
}
