/*
 * Shows a horizontally scrolling row of CMS carousel images as one Groupie item. createViewHolder
 * runs once per view holder and sets up the inner RecyclerView with a horizontal layout, spacing
 * and an empty GroupAdapter. bind then fills that adapter with one CmsCarouselImageItem per entry
 * of items and tints the row background. getId, equals and hashCode let the outer adapter tell
 * carousels apart and detect when their content changes.
 */
package unnamed

import com.xwray.groupie.GroupAdapter
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.getDimensionPixelSize
import com.cybevel.omega.exposed.GroupieFastItem
import com.cybevel.omega.exposed.SpacingItemDecorationV2

class CmsCarouselItem2(val items: List<CmsCarouselItem>, val block: CmsBlockViewModel, val backgroundColor: String?) : GroupieFastItem<ItemAdapter2, CmsCarouselBinding>() {
    /**
     * Manual view binding: the layout root must be a ConstraintLayout, or the cast fails.
     */
    public override fun createBinding(view: View): CmsCarouselBinding {
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
        // A missing recyclerView is reported by its resource name rather than as a bare null.
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.recyclerView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return CmsCarouselBinding((view as ConstraintLayout), recyclerView)
    }

    public override fun bind(itemAdapter: ItemAdapter2, viewBinding: CmsCarouselBinding, position: Int) {
        val adapter = viewBinding.recyclerView.getAdapter()
        // This cast holds only because createViewHolder has already installed a GroupAdapter on
        // this RecyclerView.
        val groupAdapter2 = adapter as GroupAdapter<*>

        // Each image item is built with the host fragment from the outer adapter and the shared
        // block, so every rebind creates fresh items for the diff.
        val arrayList: MutableList<CmsCarouselImageItem> = java.util.ArrayList(items.size)
        for (item in items) {
            arrayList.add(CmsCarouselImageItem(itemAdapter.hostFragment(), block, item))
        }
        // Replaces the inner list through Groupie's diffing update, with move detection turned on.
        groupAdapter2.update((arrayList as Collection<CmsCarouselImageItem>), true)
        val root = viewBinding.root
        // A null colour string falls back to transparent, which clears any colour left over from
        // an earlier carousel bound to this recycled row.
        val color: Int? = if (backgroundColor == null) null else BindingHelper.parseColor(backgroundColor)
        root.setBackgroundColor(
            if (color != null) color
              else ContextCompat.getColor(
                viewBinding.root.getContext(),
                android.R.color.transparent
            )
        )
    }

    public override fun getId(): Long {
        // The id is the hash of the ordered item ids, so two carousels whose items have the same
        // ids in the same order get the same id, even if their block or colour differs.
        val arrayList: MutableList<Any?> = java.util.ArrayList<Any?>(items.size)
        val it: Iterator<CmsCarouselItem> = items.iterator()
        while (it.hasNext()) {
            arrayList.add(it.next().id)
        }
        return arrayList.hashCode().toLong()
    }

    override fun createViewHolder(itemView: View): BindingViewHolder<CmsCarouselBinding> {
        // Layout manager, spacing decoration and adapter are set here, once per view holder,
        // instead of on every bind.
        val viewHolder: BindingViewHolder<CmsCarouselBinding> = super.createViewHolder(itemView)
        val viewBinding = viewHolder.binding
        val groupAdapter = GroupAdapter<BindingViewHolder<*>>()
        viewBinding.recyclerView.setLayoutManager(LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false))
        val context = viewHolder.itemView.context
        // The gap between images is read from the home_nos_categories_spacing dimension.
        val dimensionPixelSize = context.getDimensionPixelSize(
            R.dimen.home_nos_categories_spacing
        )
        viewBinding.recyclerView.setSingleItemDecoration(SpacingItemDecorationV2(dimensionPixelSize))
        viewBinding.recyclerView.setAdapter(groupAdapter)
        return (viewHolder)
    }

    /**
     * Equality compares items, block and backgroundColor, the same three fields that hashCode
     * combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CmsCarouselItem2) {
            return false
        }
        if (items != other.items) {
            return false
        }
        if (block != other.block) {
            return false
        }
        return if (backgroundColor != other.backgroundColor) false else true
    }

    override fun getLayout(): Int {
        return R.layout.cms_carousel
    }

    override fun hashCode(): Int {
        var result: Int = items.hashCode()
        result = result * 31 + block.hashCode()
        return result * 31 + (if (backgroundColor == null) 0 else backgroundColor.hashCode())
    }

    override fun toString(): String {
        return "CmsCarouselItem(items=" + items + ", block=" + block + ", backgroundColor=" + backgroundColor + ')'
    }
}
