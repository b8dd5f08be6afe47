/*
 * Shows a product section's blocks as a nested list inside one row. createViewHolder sets up the
 * inner list and its GroupAdapter once for each holder, and bind then refills that adapter, so
 * bind depends on that setup having run.
 */
package unnamed

import com.xwray.groupie.GroupAdapter
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvirex.showroom.R
import com.zalvirex.showroom.viewmodels.ProductSectionViewModel

data class ShippingItem(
    private val fragment: Fragment,
    private val section: ProductSectionViewModel
) : ViewBindingItem<ProductShippingBinding>() {

    override fun getLayout() = R.layout.product_shipping

    override fun createBinding(view: View): ProductShippingBinding = ProductShippingBinding.bind(view)

    override fun bind(binding: ProductShippingBinding, position: Int) {
        val adapter = binding.list.adapter as GroupAdapter<*>
        // Clearing first removes the rows of whatever section this recycled holder showed before.
        adapter.clear()

        // A null blocks list leaves the inner list empty.
        adapter.update(section.blocks?.map { ProductBlockItem(fragment, it) } ?: emptyList())
    }

    override fun createViewHolder(itemView: View): BindingViewHolder<ProductShippingBinding> {
        val holder = super.createViewHolder(itemView)
        val adapter = GroupAdapter<BindingViewHolder<*>>()
        holder.binding.list.layoutManager = LinearLayoutManager(itemView.context)
        holder.binding.list.adapter = adapter

        return holder
    }
}
