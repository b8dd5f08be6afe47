package unnamed

import com.xwray.groupie.GroupAdapter
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.MerchantSectionItemBinder
import com.zalvirex.showroom.extensions.dpToPx
import com.zalvirex.showroom.viewmodels.ProductSectionViewModel
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.omega.exposed.SpacingItemDecorationV2

data class MerchantSectionItem(
    val fragment: Fragment,
    val products: List<ProductViewModel>,
    val merchantId: Int?,
    val section: ProductSectionViewModel?
) : ViewBindingItem<MerchantSectionItemBinding>() {

    override fun getLayout(): Int = R.layout.product_merchant_sale

    override fun createBinding(view: View): MerchantSectionItemBinding {
        return MerchantSectionItemBinding.bind(view)
    }

    override fun bind(viewBinding: MerchantSectionItemBinding, position: Int) {
        viewBinding.bind(
            MerchantSectionItemBinder(this@MerchantSectionItem)
        )
    }

    /**
     * Layout manager, spacing and adapter are set once per view holder, not in bind. Rebinding a
     * recycled view then does not add them again. The list scrolls horizontally with 12dp gaps
     * converted to pixels. It starts with an empty adapter that bind fills through
     * MerchantSectionItemBinder.
     */
    override fun createViewHolder(itemView: View): BindingViewHolder<MerchantSectionItemBinding> {
        val viewHolder = super.createViewHolder(itemView)
        viewHolder.binding.recyclerView.layoutManager =
            LinearLayoutManager(
                viewHolder.binding.root.context,
                RecyclerView.HORIZONTAL,
                false
            )
        viewHolder.binding.recyclerView.setSingleItemDecoration(
            SpacingItemDecorationV2(
                viewHolder.binding.root.context.dpToPx(12)
            )
        )
        viewHolder.binding.recyclerView.adapter = GroupAdapter<RecyclerView.ViewHolder>()
        return viewHolder
    }
}
