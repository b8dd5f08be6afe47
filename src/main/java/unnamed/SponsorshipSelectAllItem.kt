/*
 * List row with a select-all checkbox. Its checked state comes from the item, and each click
 * reports the new state to onSelectAll.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.R

data class SponsorshipSelectAllItem(
        val checked: Boolean,
        val onSelectAll: (Boolean) -> Unit
) : ViewBindingItem<SponsorshipSelectAllBinding>() {

    companion object {
        const val CODE = 0
    }

    override fun createBinding(view: View): SponsorshipSelectAllBinding = SponsorshipSelectAllBinding.bind(view)

    override fun getLayout(): Int = R.layout.sponsor_detail_select_all

    override fun bind(viewBinding: SponsorshipSelectAllBinding, position: Int) {
        viewBinding.checkbox.isChecked = checked
        // This is a click listener, not a change listener, so setting isChecked on rebind never
        // triggers onSelectAll.
        viewBinding.checkbox.setOnClickListener { onSelectAll(viewBinding.checkbox.isChecked) }
    }
}
