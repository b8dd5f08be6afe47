/*
 * Routes a click to the consents header: kind 0 declines all, and any other kind accepts all.
 */
package unnamed

import android.view.View

class ClickDelegate(val owner: ConsentsHeaderItem, val kind: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (kind) {
            0 -> owner.declineAllOnClick()
            else -> {
                owner.acceptAllOnClick()}
        }
    }
}
