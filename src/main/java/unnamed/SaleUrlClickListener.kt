/*
 * On click, opens the sale's acceptOrAction route using the item binding's context, whatever the
 * kind value.
 */
package unnamed

import android.view.View

class SaleUrlClickListener(
    val viewModel: SaleModel,
    val binding: ItemSaleFavoriteBinding,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> navigateToRouteIn(viewModel.acceptOrAction, binding.root.context)
            else -> navigateToRouteIn(viewModel.acceptOrAction, binding.root.context)
        }
    }
}
