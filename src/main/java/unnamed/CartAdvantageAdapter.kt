/*
 * Shows a fixed list of cart advantages in a RecyclerView, one inflated row per entry, and reports
 * a tap on a row's delete button to the caller through onAdvantageDelete with that row's item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CartAdvantageAdapter(
    private val advantages: List<AdvantageViewModel2>,
    val onAdvantageDelete: (advantageViewModel: AdvantageViewModel2) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CartAdvantageViewHolder(
            ItemCartAdvantageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int {
        return advantages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val advantage = advantages[position]
        // The cast holds because onCreateViewHolder only ever creates CartAdvantageViewHolder.
        with((holder as CartAdvantageViewHolder).binding) {
            viewModel = advantage
            // The listener is replaced on every bind, so a recycled row reports the item it shows
            // now.
            deleteButton.setOnClickListener { onAdvantageDelete(advantage) }
        }
    }


    class CartAdvantageViewHolder(val binding: ItemCartAdvantageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            val viewType = 0
        }
    }
}
