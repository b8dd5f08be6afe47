/*
 * Click handler for one brand's chip pair. With mode 0 it removes the brand through the adapter
 * and shows the disabled chip. With any other mode it adds the brand and shows the enabled chip.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.adapters.SaleNotificationAdapter
import com.cybevel.core.exposed.models.Brand

class BrandClickListener(
    private val adapter: SaleNotificationAdapter,
    private val brand: Brand,
    private val chipBinding: SuggestionItemBinding,
    private val mode: Int
) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        // mode is fixed at construction, so each listener always performs the same action, and
        // exactly one of the two chips is left visible.
        if (this.mode == 0) {
            adapter.onDelete(brand)
            chipBinding.enabledChip.visibility = View.GONE
            chipBinding.disabledChip.visibility = View.VISIBLE
        } else {
            adapter.onAdd(brand)
            chipBinding.enabledChip.visibility = View.VISIBLE
            chipBinding.disabledChip.visibility = View.GONE
        }
    }
}
