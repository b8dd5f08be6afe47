/*
 * Forwards a click to one of two handlers on the owning cart item, chosen by usecaseParameters;
 * each handler receives the infinity view model.
 */
package unnamed

import android.view.View

class ActionClickListener3(val owner: InfinityCartItem, val infinity: InfinityViewModel, val usecaseParameters: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The value 0 selects the condition handler, and any other value, negative ones included,
        // selects the added handler.
        when (usecaseParameters) {
            0 -> {
                with(owner) { onInfinityConditionClicked(infinity) }
            }
            else -> {
                with(owner) { onInfinityAddedClicked(infinity) }
            }
        }
    }
}
