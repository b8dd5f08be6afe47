/*
 * Dismisses the filter sheet without throwing if state was saved; both kinds do this.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.fragments.FilterBottomSheet

class DismissClickListener(val sheet: FilterBottomSheet, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> sheet.dismissAllowingStateLoss()
            else -> sheet.dismissAllowingStateLoss()
        }
    }
}
