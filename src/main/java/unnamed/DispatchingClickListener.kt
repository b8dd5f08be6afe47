/*
 * Forwards a click to a DeliveryOptionItem callback with its viewModel: 0 calls detailListener, 1
 * calls onMoreInfoClicked, and any other value calls selectedListener with -2L.
 */
package unnamed

import android.view.View

internal class DispatchingClickListener(val owner: DeliveryOptionItem, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> owner.detailListener(owner.viewModel)
            1 -> owner.onMoreInfoClicked(owner.viewModel)
            2 -> owner.selectedListener(owner.viewModel, -2L)
            else -> owner.selectedListener(owner.viewModel, -2L)
        }
    }
}
