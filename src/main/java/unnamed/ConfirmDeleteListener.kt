package unnamed

import android.content.DialogInterface
import com.zalvirex.showroom.fragments.AddressListFragment

/**
 * The delete dialog's positive button: removes the address of the given row.
 */
class ConfirmDeleteListener(
    private val fragment: AddressListFragment,
    private val summary: AddressSummary
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.removeClientAddress(summary.address)
    }
}
