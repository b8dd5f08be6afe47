/*
 * Binds one submenu row: the label text, a click listener that carries the item, and the item's
 * own text colour or, when that is null, the primary black text colour resource.
 */
package com.zalvirex.showroom.adapters

import androidx.core.content.ContextCompat
import com.zalvirex.showroom.R
import unnamed.ClickActionListener
import unnamed.MenuItemModel
import unnamed.SubitemUniverseBinding

class SubitemBindLambda(
    private val item: MenuItemModel,
    private val adapter: UniverseAdapter
) : Function1<SubitemUniverseBinding, Unit> {

    override fun invoke(p1: SubitemUniverseBinding) {
        p1.textView.text = item.label
        p1.textView.setTextColor(
            item.color
                ?: ContextCompat.getColor(this.run { p1.root.context }, R.color.omegaTextPrimaryBlack)
        )
        p1.root.setOnClickListener(ClickActionListener(adapter, item))
    }
}
