/*
 * Binds one recommended product into a recycled MerchantProductItemBinding row: first image, name,
 * price, sale name, discount bubble and a click listener, then reports a view-item-list event
 * through getPulsar. All of this happens in the three-argument bind. The row's stable id comes
 * from the product id.
 */
package com.zalvirex.showroom.adapters

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.holo2.exposed.with
import unnamed.BindingViewHolder
import unnamed.MerchantProductItemBinding
import unnamed.MultiClickListener
import unnamed.ProductHeaderState
import unnamed.ViewBindingItem
import unnamed.fromHtml2
import unnamed.getPulsar
import unnamed.toPulsarProduct

data class RecoProductItem(
    val fragment: Fragment,
    val product: ProductViewModel,
    val recommendations: ProductHeaderState
) : ViewBindingItem<MerchantProductItemBinding>() {
    
    override fun getLayout(): Int {
        return R.layout.item_product_recommendation
    }
    
    override fun createBinding(view: View): MerchantProductItemBinding {
        return MerchantProductItemBinding.bind(view)
    }
    
    override fun bind(viewBinding: MerchantProductItemBinding, position: Int) {
        val binding = viewBinding
    }
    
    override fun bind(viewHolder: BindingViewHolder<MerchantProductItemBinding>, position: Int, payloads: MutableList<Any>) {
        // When the recommendations list is empty nothing is bound or reported, so the row keeps
        // whatever it showed before.
        if (recommendations.productViewModels.isEmpty()) return
        val context = viewHolder.binding

        val image = context.image
        // True only when a first media exists and its url is non-empty; with no medias, getOrNull
        // gives null, isNullOrEmpty gives true, and the image becomes INVISIBLE.
        val imageDefined = product.medias.getOrNull(0)?.url.isNullOrEmpty().not()
        // INVISIBLE rather than GONE keeps the image's space so the row layout does not shift.
        image.visibility = if (imageDefined) View.VISIBLE else View.INVISIBLE
        image.with(fragment)
            .onError {
                image.visibility = View.INVISIBLE
            }
            .load(product.medias.getOrNull(0)?.url)
        context.name.text = product.name.fromHtml2()
        context.price.text = product.priceText
        context.saleNameView.text = recommendations.saleName
        // Null or empty sale name hides the label but keeps its space, while a null discount text
        // removes the bubble entirely.
        context.saleNameView.visibility =
            if (recommendations.saleName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        val discountBubbleText = product.getDiscountText(context.root.context)
        context.discountBubble.text = discountBubbleText
        context.discountBubble.visibility =
            if (discountBubbleText == null) View.GONE else View.VISIBLE
        // A disclaimer's accept action wins over the product's own action; if both are null the
        // listener gets an empty action.
        val onClickAction = recommendations.disclaimer?.accept ?: product.action
        context.root.setOnClickListener(
            MultiClickListener(context, onClickAction.orEmpty(), this, viewHolder)
        )
        val androidContext = context.root.context
        if (androidContext != null) {
            // Runs on every bind, so a row scrolled back into view reports the event again, with
            // the position read at that moment.
            androidContext.getPulsar().viewItemList(
                product = product.toPulsarProduct(
                    context = androidContext,
                    position = viewHolder.bindingAdapterPosition
                ), itemListId = product.saleId?.toString(), itemListName = "Push produit (Fiche produit)"
            )
        }

    }
    
    override fun getId(): Long {
        // A null product id gives DEFAULT_INDEX, so all such items share the id 0.
        return product.id?.hashCode()?.toLong() ?: DEFAULT_INDEX.toLong()
    }
    
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
