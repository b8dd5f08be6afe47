package unnamed

import android.view.View

/**
 * The subscribe button of a home sale card: asks the adapter for the opposite of the state shown
 * ([isPushAlready]) for the card's first slot item. An empty slot has nothing to subscribe to.
 */
class ItemClickListener(
    private val product: SlotBase?,
    private val adapter: HomeAdapter,
    private val isPushAlready: Boolean,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        product?.let { adapter.onSubscribe(it, !isPushAlready, position) }
    }
}
