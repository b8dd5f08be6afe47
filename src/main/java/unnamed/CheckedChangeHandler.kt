/*
 * Routes a compound button's checked-state change to one of two adapters. Each public constructor
 * fixes a kind code with a matching owner and item, and onCheckedChanged casts back by that code.
 */
package unnamed

import android.widget.CompoundButton
import com.zalvirex.showroom.adapters.FacetItemAdapter
import com.zalvirex.showroom.adapters.SizesAdapter

class CheckedChangeHandler private constructor(
    val kind: Int,
    val owner: Any,
    val item: Any,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            // The isChecked value is not passed on; the adapter receives only the item.
            0 -> (owner as FacetItemAdapter).onFacetItemSelected(item as FacetNode)
            else -> (owner as SizesAdapter).onSizeClicked(item as ProductSizeViewModel)
        }
    }

    constructor(
        owner: FacetItemAdapter,
        item: FacetNode,
    ) : this(0, owner, item)

    constructor(
        owner: SizesAdapter,
        item: ProductSizeViewModel,
    ) : this(1, owner, item)
}
