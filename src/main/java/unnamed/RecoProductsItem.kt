/*
 * Shows a product-recommendations block that holds a nested horizontal list. createViewHolder sets
 * up the inner RecyclerView and its GroupAdapter once per view holder. bind then fills that
 * adapter with real recommendation items or, while recommendations are null, with one placeholder
 * item under a progress bar, and calls onLoadRecoProducts.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.RecoProductItem
import com.zalvirex.showroom.extensions.dpToPx
import com.zalvirex.showroom.viewmodels.ProductSectionViewModel
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.core.exposed.models.Product
import com.cybevel.core.exposed.models.Recommendations
import com.cybevel.omega.exposed.SpacingItemDecorationV2
import com.xwray.groupie.GroupAdapter

data class RecoProductsItem(
  val fragment: Fragment,
  val recommendations: ProductHeaderState?,
  val section: ProductSectionViewModel?,
  val onLoadRecoProducts: () -> Unit
) : ViewBindingItem<ProductRecommendationsItemBinding>() {
  override fun getLayout() = R.layout.product_recommendations_item

  override fun createBinding(view: View) = ProductRecommendationsItemBinding.bind(view)

  override fun bind(viewBinding: ProductRecommendationsItemBinding, position: Int) {
    with (viewBinding) {
      recoTitle.text = section?.title
      // The title is hidden both when section is null and when its title is empty.
      recoTitle.visibility = if (section?.title.isNullOrEmpty()) {
        View.GONE
      } else {
        View.VISIBLE
      }

      // This cast depends on createViewHolder having installed a GroupAdapter before any bind.
      val adapter = recoRecyclerView.adapter as GroupAdapter<*>
      if (recommendations != null) {
        recoContent.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        adapter.update(recommendations.productViewModels.map {
          RecoProductItem(fragment, it, recommendations)
        }, true)
      } else {
        // INVISIBLE rather than GONE keeps the content's layout space reserved while the progress
        // bar shows.
        recoContent.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
        // Placeholder item shown while the recommendations are being loaded
        adapter.update(listOf(
          RecoProductItem(
            fragment,
            ProductViewModel(Product(), null),
            ProductHeaderState(Recommendations())
          )
        ), true)

        // This runs on every bind with null recommendations, so each rebind before data arrives
        // asks for another load.
        onLoadRecoProducts()
      }
    }
  }

  override fun createViewHolder(itemView: View): BindingViewHolder<ProductRecommendationsItemBinding> {
    val binding = super.createViewHolder(itemView)
    with (binding.binding) {
      recoRecyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
      recoRecyclerView.setSingleItemDecoration(
        SpacingItemDecorationV2(itemView.context.dpToPx(12)))
      recoRecyclerView.isNestedScrollingEnabled = false
      recoRecyclerView.adapter = GroupAdapter<BindingViewHolder<*>>()
    }

    return binding
  }
}
