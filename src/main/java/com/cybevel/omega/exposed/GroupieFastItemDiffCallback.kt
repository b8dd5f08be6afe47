package com.cybevel.omega.exposed

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

/**
 * [DiffUtil.Callback] implementation for [GroupieFastItem]
 *
 * @param oldItems The snapshot of items displayed
 * @param newItems The item list that will be used to calculate diff
 */
class GroupieFastItemDiffCallback(
    private val oldItems: List<GroupieFastItem<*, out ViewBinding>>,
    private val newItems: List<GroupieFastItem<*, out ViewBinding>>,
) : DiffUtil.Callback() {
    /**
     * Both viewType and id must match. A matching id with a different viewType is treated as a
     * removal plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].viewType == newItems[newItemPosition].viewType &&
                oldItems[oldItemPosition].id == newItems[newItemPosition].id

    /**
     * Uses equals. Unless an item overrides it, this is reference identity, so every new instance
     * counts as changed and is rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size
}
