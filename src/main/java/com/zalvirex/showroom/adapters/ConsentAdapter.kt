/*
 * Lists consent entries with an HTML-formatted title and description, a checked state and an
 * optional separator. It reports each change to onConsentChanged as the entry's typeOptin key plus
 * the new value. The holder's isBound flag links onBindViewHolder and ConsentItemBind.onConsent:
 * the flag is cleared before binding and set after it. onConsent forwards a change only while the
 * flag is true.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import unnamed.BindingHelper
import unnamed.ConsentItemModel
import unnamed.ListItemBinding

class ConsentAdapter(
    private val consents: List<ConsentItemModel>,
    val onConsentChanged: (String, Boolean) -> Unit
) : RecyclerView.Adapter<ConsentAdapter.ConsentViewHolder>() {

    inner class ConsentViewHolder(val binding: ListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled between positions, so this flag is reset to false at the start of
         * every bind and does not carry over from the previous item.
         */
        var isBound: Boolean = false
    }

    inner class ConsentItemBind(
        private val consent: ConsentItemModel,
        private val holder: ConsentViewHolder
    ) {
        /**
         * A null title or description is parsed as an empty string, so the row shows empty text.
         */
        fun title() = HtmlCompat.fromHtml(consent.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        fun subTitle() = HtmlCompat.fromHtml(consent.description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        fun checked() = consent.optedIn

        fun onConsent(isChecked: Boolean) {
            // Any change that arrives while the holder is mid-bind is dropped without reaching the
            // callback.
            if (holder.isBound) {
                this@ConsentAdapter.onConsentChanged(consent.typeOptin, isChecked)
            }
        }

        // The last consent has no separator below it
        fun isSeparatorVisible() = consents.indexOf(consent) != consents.size - 1

        override fun toString(): String {
            return consent.toString()
        }
    }

    override fun getItemCount() = consents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ListItemBinding>(
            inflater,
            R.layout.item_consent_item,
            parent,
            false
        )

        return ConsentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConsentViewHolder, position: Int) {
        // Rows are indexed straight into the constructor list, whose size is the item count.
        val consent = this.consents[position]

        holder.isBound = false
        holder.binding.bind(ConsentItemBindLambda(consent, holder, this))
        // This is set only after the bind call, so listener calls fired during each bind are
        // filtered out.
        holder.isBound = true
    }
}
