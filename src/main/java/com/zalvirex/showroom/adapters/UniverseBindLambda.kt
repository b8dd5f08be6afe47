/*
 * Binds an expandable menu row: picture, upperLabel text, an up or down arrow from the expanded
 * flag, and a nested list of submenu entries that is visible only when expanded. Each bind gives
 * the nested list a new UniverseAdapter, and taps on the foreground view go to
 * MultiClickListener2.
 */
package com.zalvirex.showroom.adapters

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvirex.showroom.R
import com.cybevel.holo2.exposed.with
import unnamed.SubItemBindingBase
import unnamed.MenuItemModel
import unnamed.MultiClickListener2
import unnamed.setSingleItemDecoration

class UniverseBindLambda(
    val adapter: UniversesAdapter,
    val item: MenuItemModel,
    private val viewHolder: UniversesAdapter.UniverseViewHolder
) : Function1<SubItemBindingBase, Unit> {
    override fun invoke(p1: SubItemBindingBase) {
        p1.picture.with(adapter.fragment).load(item.media?.url)
        p1.label.text = item.upperLabel
        p1.subItemsArrow.setImageResource(
            if (item.expanded) R.drawable.ic_keyboard_arrow_up_black_24dp
            else R.drawable.ic_keyboard_arrow_down_black_24dp
        )
        // The arrow is hidden when there are no submenu entries, whatever the expanded flag says.
        p1.subItemsArrow.isVisible = item.submenuItems.isNotEmpty()
        p1.subItems.isVisible = item.expanded
        p1.subItems.run {
            layoutManager = LinearLayoutManager(p1.root.context)
            setSingleItemDecoration(
                DividerItemDecoration(
                    p1.root.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            setHasFixedSize(true)

            // Inside run, the bare name adapter means the RecyclerView's own property, so the
            // outer adapter has to be qualified here, and the assignment below sets the nested
            // one.
            val a = UniverseAdapter(this@UniverseBindLambda.adapter.onUniverseOpened)
            a.universes = item.submenuItems
            a.notifyDataSetChanged()
            adapter = a
        }
        p1.foregroundView.setOnClickListener(MultiClickListener2(item, adapter, viewHolder))
    }
}
