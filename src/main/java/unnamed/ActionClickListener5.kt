/*
 * Click listener that, on any click, calls navigateToRouteIn with its stored action and
 * WebViewActivity; clickType does not change the result.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.activity.WebViewActivity

class ActionClickListener5(
    val action: String, val activity: WebViewActivity, val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
            when (clickType) {
                0, 1, 2, 3, 4 -> navigateToRouteIn(action, activity)
                else -> navigateToRouteIn(action, activity)
            }
    }
}
