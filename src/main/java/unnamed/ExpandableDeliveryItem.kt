/*
 * Shows a delivery header that acts as the toggle row of an expandable group. The group must be
 * handed in through setExpandableGroup before bind runs, because bind reads its expanded state to
 * pick the chevron and the bottom margin. bind first lets the parent fill the header, then
 * installs a click listener that gets this item and its binding.
 */
package unnamed

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.zalvirex.showroom.extensions.dpToPx

class ExpandableDeliveryItem(
    delivery: DeliveryInfo2,
    expanded: Boolean
) : DeliveryHeaderItem(delivery, expanded), ExpandableItem {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0x0
    }

    /**
     * Reading this before setExpandableGroup has been called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var expandableGroup: ExpandableGroup
        private set

    override fun setExpandableGroup(onToggleListener: ExpandableGroup): Unit {
        expandableGroup = onToggleListener
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as DeliveryHeaderBinding
        super.bind(viewBinding, position)

        updateExpandIcon(binding)

        binding.itemMpDeliveryMerchantCv.setOnClickListener(
            ActionClickListener2(this, binding)
        )
    }

    /**
     * Reflects the group's state at the time of the call, so it has to run again after each toggle
     * to stay current.
     */
    fun updateExpandIcon(binding: DeliveryHeaderBinding) {
        binding.deliverySelection.setImageResource(
            if (expandableGroup.isExpanded) R.drawable.ic_chevron_expand_less
            else R.drawable.ic_chevron_expand_more
        )

        (binding.itemMpDeliveryMerchantCv.layoutParams as ViewGroup.MarginLayoutParams).also {
            // The margin is 0 when the group is expanded and 20 dp converted to pixels when it is
            // collapsed; the params are reassigned so that the change takes effect.
            it.bottomMargin = if (expandableGroup.isExpanded) 0 else binding.root.context.dpToPx(20)
        }.let { binding.itemMpDeliveryMerchantCv.layoutParams = it }
    }
}
