/*
 * Drives a RecyclerView whose first row is a system-settings opt-in card, whose second is a search
 * bar, and whose remaining rows show one brand each from model. getItemViewType maps position 0 to
 * type 1, position 1 to type 2 and later positions to type 3. onCreateViewHolder inflates the
 * layout for each type, and onBindViewHolder fills it from the shared model, with toBrandIndex
 * skipping the two fixed rows. The search bar holder builds its own BrandListAdapter for
 * suggestions and stores it in searchSuggestionsAdapter, which later binds refill from
 * previousModel. Clicks and text changes are handed to listener objects and the constructor
 * callbacks.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.cybevel.core.exposed.models.Brand
import unnamed.BrandClickListener
import unnamed.hideKeyboard
import unnamed.BrandsViewState
import unnamed.ClickActionListener
import unnamed.SearchBarBinding
import unnamed.SearchBarClickListener
import unnamed.SuggestionItemBinding
import unnamed.SystemSettingsBinding
import unnamed.addSingleLineFilter
import unnamed.addTextWatcher
import unnamed.bind
import unnamed.hideKeyboard

class SaleNotificationAdapter(
    val onDelete: (Brand) -> Unit,
    val onAdd: (Brand) -> Unit,
    val onSystemSettings: (String) -> Unit,
    val onSearchTextChanged: (String) -> Unit,
    val onSuggestionClicked: (Brand) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Current screen data; while it is null the adapter reports no rows at all, not even the two
     * fixed ones.
     */
    var model: BrandsViewState? = null
    /**
     * Set only inside SearchBarViewHolder's init, so it stays null until a search bar row is first
     * created, and each newly created search bar holder replaces it.
     */
    var searchSuggestionsAdapter: BrandListAdapter? = null

    /**
     * This is the state the search bar binding copies into the suggestions adapter, not the
     * current model.
     */
    var previousModel: BrandsViewState? = null

    /**
     * Example: three brands give five rows, with positions 0 and 1 fixed and positions 2 to 4 for
     * brands.
     */
    override fun getItemCount(): Int = model?.let { it.brands.size + 2 } ?: 0 // system settings and search bar rows

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SystemSettingsViewHolder) {
            holder.binding.bind {
                model?.let { m ->
                    if (m.hasOptin)
                        // Both branches set visibility and size, because a holder shrunk to 0 by 0
                        // by an earlier bind may be reused for a row that has an opt-in.
                        holder.itemView.layoutParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            holder.itemView.visibility = View.VISIBLE
                        }
                    else
                        holder.itemView.layoutParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                            holder.itemView.visibility = View.GONE
                            height = 0
                            width = 0
                        }

                    // Title, button text and click listener are refreshed only when an opt-in
                    // exists; without one they keep earlier values, but the row is hidden.
                    m.optin?.let { optin ->
                        titleText.text = optin.text
                        actionButton.text = optin.buttonLabel
                        actionButton.setOnClickListener(ClickActionListener(this@SaleNotificationAdapter, optin))
                    }
                }
            }
        } else if (holder is SearchBarViewHolder) {
            holder.binding.bind {
                // Skipped while no search bar holder has created the suggestions adapter yet.
                searchSuggestionsAdapter?.let { adapter ->
                    adapter.brandData = previousModel
                    adapter.notifyDataSetChanged()
                }
            }
        } else if (holder is SuggestionViewHolder) {
            // A missing model or an out-of-range index gives null, and the row's views then keep
            // whatever an earlier bind put there.
            val brand = model?.brands?.getOrNull(position.toBrandIndex())

            holder.binding.bind {
                if (brand != null) {
                    label.text = brand.name

                    // Only active == true counts as enabled; false and null both show the disabled
                    // chip, so exactly one chip is visible.
                    enabledChip.visibility = if (brand.active == true) View.VISIBLE else View.GONE
                    disabledChip.visibility = if (brand.active == true) View.GONE else View.VISIBLE

                    // Both chips get listeners for the same brand and binding, differing only in
                    // the final argument.
                    val enabledOnClickListener =
                        BrandClickListener(this@SaleNotificationAdapter, brand, this, 0)
                    val disabledOnClickListener =
                        BrandClickListener(this@SaleNotificationAdapter, brand, this, 1)
                    enabledChip.setOnClickListener(enabledOnClickListener)
                    disabledChip.setOnClickListener(disabledOnClickListener)
                }
            }
        }
    }

    // The first two rows are the system settings and the search bar.
    fun Int.toBrandIndex(): Int {
        // Example: position 4 gives brand index 2. Positions 0 and 1 would clamp to 0, but their
        // holders are never suggestion rows.
        val value = this - 2
        return if (value < 0) 0 else value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: SystemSettingsBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_notification_system_settings,
                    parent,
                    false
                )
                SystemSettingsViewHolder(binding)
            }
            2 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: SearchBarBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_notification_search_bar,
                    parent,
                    false
                )
                SearchBarViewHolder(binding)
            }
            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: SuggestionItemBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_sale_notification_suggestion,
                    parent,
                    false
                )
                SuggestionViewHolder(binding)
            }
        }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Hides the soft keyboard from the search field before the row is reused.
        if (holder is SearchBarViewHolder)
            hideKeyboard(holder.binding.searchText)
        super.onViewRecycled(holder)
    }

    /**
     * onCreateViewHolder depends on these exact numbers: 1 is system settings, 2 is the search
     * bar, and 3 is a brand row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            1
        else if (position == 1)
            2
        else
            3
    }

    inner class SystemSettingsViewHolder(val binding: SystemSettingsBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SearchBarViewHolder(val binding: SearchBarBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once per created holder, so the listeners and the suggestions adapter are attached
         * at creation, not on each bind.
         */
        init {
            binding.clearButton.setOnClickListener(SearchBarClickListener(this, 0))
            binding.backButton.setOnClickListener(SearchBarClickListener(this, 1))
            binding.searchText.addSingleLineFilter()
            // Each text change is forwarded, and the clear button shows only while the text is
            // non-empty.
            binding.searchText.addTextWatcher {
                onSearchTextChanged(it)
                binding.clearButton.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            }
            // The new adapter is stored on the outer adapter for later binds and is also set as
            // the search field's adapter.
            BrandListAdapter(onSuggestionClicked).also {
                searchSuggestionsAdapter = it
            }.let {
                binding.searchText.setAdapter(it)
            }
        }
    }

    inner class SuggestionViewHolder(val binding: SuggestionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object
}
