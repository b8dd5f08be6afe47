/*
 * Reacts to a checkbox toggle on one advantage row, but only while the adapter is not expanded.
 * Checking makes this advantage the selected one and reports it with its model. Unchecking only
 * clears its flag and reports the position.
 */
package unnamed

import android.widget.CompoundButton
import com.zalvirex.showroom.adapters.AdvantageListAdapter

class AdvantageCheckedChangeListener(
    private val adapter: AdvantageListAdapter,
    private val advantageViewModel: AdvantageViewModel,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!adapter.expanded) {
            if (isChecked) {
                // Runs before this item's flag is set, so the clear cannot undo the new selection.
                adapter.clearSelections()
                advantageViewModel.selected = true
                adapter.advantageListListener.onAdvantageChanged(
                    position,
                    advantageViewModel
                )
                adapter.notifyDataSetChanged()
            } else {
                advantageViewModel.selected = false
                adapter.advantageListListener.onItemChanged(
                    position
                )
            }
        }
    }
}
