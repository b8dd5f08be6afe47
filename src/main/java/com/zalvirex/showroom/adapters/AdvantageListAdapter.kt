/*
 * Shows the AdvantageViewModel list given at construction, one ConditionsBindingBase row per
 * model. Creating the adapter resets every model's selected flag to false, so selection starts
 * empty. Each bind hands the adapter, the row's model, its holder and its position to an
 * AdvantageViewHolderBind1 for the binding's bind extension, so row code can reach the public
 * callbacks and flags through the adapter.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.AdvantageCallbacks
import unnamed.AdvantageViewModel
import unnamed.BindingHelper
import unnamed.ConditionsBindingBase

/**
 * Adapter sélecteur d'avantages.
 */
class AdvantageListAdapter(
    private val advantageViewModels: List<AdvantageViewModel>,
    val advantageListListener: AdvantageCallbacks,
    val showConditions: Boolean,
    val advantageConditionsClick: (AdvantageViewModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var expanded: Boolean = false

    /**
     * Runs once, after the constructor properties are set. The models are the same objects the
     * caller passed in, so the caller sees them deselected too.
     */
    init {
        clearSelections()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ConditionsBindingBase =
            ConditionsBindingBase.inflate(inflater, parent, false)
        return AdvantageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast works because onCreateViewHolder only ever returns AdvantageViewHolder. A
        // holder of any other type would throw ClassCastException.
        val advantageViewHolder = holder as AdvantageViewHolder
        val advantageViewModel = advantageViewModels[position]
        advantageViewHolder.binding.bind(AdvantageViewHolderBind1(
            this, advantageViewModel,
            advantageViewHolder, position
        ))
    }

    override fun getItemCount(): Int {
        return advantageViewModels.size
    }

    /**
     * Clears the flags in place without calling a notify method, so rows already on screen keep
     * their old look until they are bound again.
     */
    fun clearSelections() {
        for (advantage in advantageViewModels) {
            advantage.selected = false
        }
    }

    inner class AdvantageViewHolder constructor(val binding: ConditionsBindingBase) :
        RecyclerView.ViewHolder(binding.root)

}
