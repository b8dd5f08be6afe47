/*
 * Runs action on a click. Kinds 0 to 2 call it directly, 3 goes through Banner.invokeClick, and
 * any other kind goes through InfoBanner.invokeClick.
 */
package unnamed

import android.view.View
import com.cybevel.omega.exposed.Banner
import com.cybevel.omega.exposed.InfoBanner

class BannerClickListener(private val action: () -> Unit, private val kind: Int) : View.OnClickListener{
    override fun onClick(v: View) {
        when (kind) {
            0 -> action()
            1 -> action()
            2 -> action()
            3 -> Banner.invokeClick(action, v)
            else -> InfoBanner.invokeClick(action, v)
        }
    }


}
