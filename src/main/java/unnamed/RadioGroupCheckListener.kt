/*
 * A single CompoundButton check listener whose behaviour depends on which constructor was used.
 * Each constructor stores a kind code and three untyped references, and onCheckedChanged casts
 * them back according to kind. Those casts only work while target, peer and extra stay matched to
 * the kind their constructor sets.
 */
package unnamed

import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.databinding.ViewDataBinding
import com.zalvirex.showroom.adapters.CartAdvantageAdapter
import com.zalvirex.showroom.adapters.ConsentAdapter
import com.zalvirex.showroom.adapters.ConsentAdapter.ConsentViewHolder

// Shared check listener; `kind` selects which of the three bound behaviours runs.
class RadioGroupCheckListener : CompoundButton.OnCheckedChangeListener {

    /**
     * 0 is the consent behaviour and 1 is the cart advantage. Any other value runs the radio-group
     * branch.
     */
    val kind: Int
    val target: Any
    val peer: Any
    val extra: Any

    override fun onCheckedChanged(it: CompoundButton?, isChecked: Boolean) {
        when (this.kind) {
            0 -> {
                val holder = this.target as ConsentViewHolder
                val adapter = this.peer as ConsentAdapter
                val consent = this.extra as ConsentItemModel
                // While holder.isBound is false, check changes are not passed on to the adapter.
                if (holder.isBound) {
                    adapter.onConsentChanged(consent.typeOptin, isChecked)
                }
            }
            1 -> {
                val adapter = this.target as CartAdvantageAdapter
                val advantage = this.peer as AdvantageViewModel2
                val binding = this.extra as ViewDataBinding
                // Unchecking sets the selection to null, so selectAdvantage runs only on a check.
                adapter.selectedAdvantage = if (isChecked) advantage else null
                adapter.selectedAdvantage?.let { adapter.selectAdvantage(it) }
                // View.post queues the runnable on the UI thread, so it runs after this callback
                // returns.
                binding.root.post(DispatchRunnable(adapter))
            }
            else -> {
                val radioGroup = this.target as RadioGroup
                val radioButtons = this.peer as Array<CompoundButton?>
                val onChecked = this.extra as (CompoundButton?) -> Unit
                if (isChecked) { radioGroup.check(it!!.id) }
                // When the sender is checked, every other non-null checked button is unchecked.
                // Unchecking the sender leaves the other buttons as they are.
                radioButtons.filterNot { checkbox -> checkbox == null || checkbox.id == it!!.id }.filter { _ ->
                    it!!.isChecked
                }.filter { checkbox ->
                    checkbox!!.isChecked
                }.forEach { checkbox ->
                    checkbox?.isChecked = false
                }
                // Runs for both checks and unchecks, after the other buttons have been updated.
                onChecked.invoke(it)
            }
        }
    }

    constructor(radioGroup: RadioGroup, radioButtons: Array<CompoundButton>, onChecked: (CompoundButton) -> Unit) {
        this.kind = 2
        this.target = radioGroup
        this.peer = radioButtons
        this.extra = onChecked
    }

    constructor(holder: ConsentViewHolder, adapter: ConsentAdapter, consent: ConsentItemModel) {
        this.kind = 0
        this.target = holder
        this.peer = adapter
        this.extra = consent
    }

    constructor(adapter: CartAdvantageAdapter, advantage: AdvantageViewModel2, binding: GeneratedBindingBase) {
        this.kind = 1
        this.target = adapter
        this.peer = advantage
        this.extra = binding
    }
}
