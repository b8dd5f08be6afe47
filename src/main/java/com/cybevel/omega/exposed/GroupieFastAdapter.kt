/*
 * Drives a RecyclerView from a list of GroupieFastItem values, each of which supplies its own view
 * type, id, layout, view holder and binding code. update swaps in a new list either with a full
 * refresh or with a DiffUtil pass keyed on view type and id. When binding, the adapter passes
 * itself to the item.
 */
package com.cybevel.omega.exposed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import unnamed.BindingViewHolder

/**
 * Adapter to display [GroupieFastItem].
 */
abstract class GroupieFastAdapter<A : GroupieFastAdapter<A>> :
    RecyclerView.Adapter<BindingViewHolder<out ViewBinding>>() {

    var items: List<GroupieFastItem<*, out ViewBinding>> = listOf()
        private set
    var recyclerView: RecyclerView? = null
        private set

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun getItemId(position: Int): Long {
        return items[position].id
    }

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * The diff is computed against the old list before it is replaced. The new list is stored
     * before dispatching, because the dispatched notifications can trigger rebinding that reads
     * items.
     */
    fun update(items: List<GroupieFastItem<*, out ViewBinding>>, withDiffUtil: Boolean = false) {
        if (withDiffUtil) {
            val result = DiffUtil.calculateDiff(
                GroupieFastItemDiffCallback(
                    oldItems = this.items,
                    newItems = items
                )
            )
            this.items = items
            result.dispatchUpdatesTo(this)
        } else {
            this.items = items
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ViewBinding>, position: Int) {
        val items = this.items
        val item = items[position] as GroupieFastItem<Any?, ViewBinding>
        item.bind(this, holder.binding, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<out ViewBinding> {
        // Any item with the requested view type can create the holder. With no match the last item
        // is used, and an empty list makes last() throw.
        val item = items.firstOrNull { it.viewType == viewType } ?: items.last()
        val view = LayoutInflater.from(parent.context).inflate(item.layout, parent, false)
        return item.createViewHolder(view)
    }
}
