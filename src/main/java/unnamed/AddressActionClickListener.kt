package unnamed

import android.view.View
import com.zalvirex.showroom.adapters.AddressListAdapter

/**
 * One address row's button: action 0 edits the address, 1 removes it and 2 chooses it.
 */
class AddressActionClickListener(
    private val adapter: AddressListAdapter,
    private val address: AddressSummary,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> adapter.onAddressEditClick(address)
            1 -> adapter.onAddressRemoveClick(address)
            2 -> adapter.onAddressChooseClick?.invoke(address)
        }
    }
}
