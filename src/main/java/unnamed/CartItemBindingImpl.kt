/*
 * Binds an MPCartProductViewModel onto a cart product row of 26 views. Setting the view model or
 * invalidating ORs bits into mDirtyFlags under a lock and requests a rebind. executeBindings later
 * takes and clears those bits, reads every displayed value from the view model in one pass, then
 * pushes texts, visibility and the container foreground to the views. Nothing inside the view
 * model is observed, so a change to its values shows only after setViewModel or invalidateAll runs
 * again.
 */
package unnamed

import android.text.Html
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.formatNumber
import com.cybevel.holo2.exposed.HoloView
import com.cybevel.omega.exposed.CheckableLottieAnimationView

/**
 * The bindings array comes from mapBindings in the secondary constructor, and each index is cast
 * to the view type the superclass expects. Indices 12 to 25 are resolved by id through
 * sViewsWithIds; the rest are found by their layout tags.
 */
open class CartItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : CartProductBinding(
    bindingComponent, root, 0,
    bindings[19] as Barrier?,
    bindings[14] as Barrier?,
    bindings[25] as Group?,
    bindings[11] as MaterialTextView?,
    bindings[7] as AppCompatImageView?,
    bindings[9] as AppCompatImageView?,
    bindings[16] as MaterialTextView?,
    bindings[3] as MaterialTextView?,
    bindings[8] as MaterialTextView?,
    bindings[6] as MaterialTextView?,
    bindings[4] as MaterialTextView?,
    bindings[12] as RecyclerView?,
    bindings[22] as RecyclerView?,
    bindings[13] as HoloView?,
    bindings[1] as ConstraintLayout?,
    bindings[5] as MaterialTextView?,
    bindings[2] as MaterialTextView?,
    bindings[20] as CheckableLottieAnimationView?,
    bindings[21] as MaterialTextView?,
    bindings[10] as Flow?,
    bindings[17] as Flow?,
    bindings[18] as Flow?,
    bindings[15] as AppCompatImageView?,
    bindings[24] as AppCompatTextView?,
    bindings[23] as LinearLayout?
) {

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds))

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @JvmField
    var mDirtyFlags = -1L

    /**
     * mapBindings locates the tagged views by their tags, so those tags are cleared here once the
     * views are found; invalidateAll then schedules the first full bind.
     */
    init {
        descriptionText.setTag(null)
        iconImage.setTag(null)
        arrowImage.setTag(null)
        titleText.setTag(null)
        badgeText.setTag(null)
        oldPriceText.setTag(null)
        priceText.setTag(null)
        container.setTag(null)
        countText.setTag(null)
        statusText.setTag(null)
        animationView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 0x2 alone passes the 0x3 mask in executeBindings,
            // so every view is rebound even when no view model has been set.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = false
        // Variable id 4 is the view model. Any other id returns false, so the caller knows the
        // value was not applied.
        if (4 == variableId) {
            setViewModel(variable as MPCartProductViewModel?)
            variableSet = true
        }
        return variableSet
    }

    override fun setViewModel(viewModel: MPCartProductViewModel?) {
        this.viewModel = viewModel
        // The field is written before the flag is set, so the next executeBindings, which reads
        // this.viewModel after taking the flags, sees the new model.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so a field change never causes a rebind.
        return false
    }

    public override fun executeBindings() {
        // The flags are taken and reset under the same lock the setters use. A setViewModel that
        // arrives during this pass therefore leaves a fresh bit and triggers another pass instead
        // of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // With a null view model every value keeps its default below: texts are null, flags are
        // false, quantityText is "0" and the foreground color is 0.
        val viewModel = this.viewModel
        var priceValue: String? = null
        var addFavorite = false
        var showQuantity = false
        var hasMaxDeliveryDate: Boolean? = null
        var shopPriceText: String? = null
        var sizeText: String? = null
        var lowStock = false
        var foregroundColor = 0
        var showShopPrice = false
        var quantityText: String? = null
        var productName: CharSequence? = null
        var maxDeliveryDate: String? = null
        var stockText: String? = null

        if ((dirtyFlags and 0x3L) != 0L) {
            var disabled = false
            var quantity = 0
            if (viewModel != null) {
                disabled = viewModel.disabled
                addFavorite = viewModel.addFavorite
                // Html.fromHtml with flags is only used where the device supports it
                productName = if (DeviceCapabilities.isAtLeastNougat()) {
                    Html.fromHtml(viewModel.cartProduct.name, 0)
                } else {
                    viewModel.cartProduct.name
                }
                maxDeliveryDate = viewModel.maxDeliveryDate
                hasMaxDeliveryDate = viewModel.hasMaxDeliveryDate
                showQuantity = viewModel.showQuantity
                shopPriceText = formatNumber(viewModel.shopPrice)
                showShopPrice = viewModel.showShopPrice
                val rootContext = root.context
                // With showQuantity true and a size named M, the text is cart_size formatted with
                // M. With showQuantity false the raw size name is used, which is null when the
                // product has no size.
                sizeText = if (viewModel.showQuantity) {
                    rootContext.getString(R.string.cart_size, viewModel.cartProduct.sized?.name)
                } else {
                    viewModel.cartProduct.sized?.name
                }
                quantity = viewModel.quantity
                val rootContext1 = root.context
                // A disabled product gets the out-of-stock message, otherwise the sold-out one.
                // statusText is only made visible when lowStock is true.
                stockText = rootContext1.getString(
                    if (viewModel.disabled) R.string.product_out_of_stock else R.string.cart_sold_out
                )
                lowStock = viewModel.lowStock
                val rootContext2 = root.context
                val price = viewModel.price
                // A price of exactly 0.0 shows the free label instead of a formatted zero; any
                // other value, including a negative one, goes through formatNumber.
                priceValue = if (price == 0.0) {
                    rootContext2.getString(R.string.cart_product_free)
                } else {
                    formatNumber(price)
                }
            }
            dirtyFlags = dirtyFlags or if (disabled) 0x8L else 0x4L
            // A disabled product gets the overlay color drawn over the container. Otherwise color
            // 0 becomes a transparent ColorDrawable, which clears an overlay left from an earlier
            // bind.
            foregroundColor = if (disabled) {
                ViewDataBinding.getColorFromResource(container, R.color.omegaOverlayWhite)
            } else {
                0
            }
            quantityText = quantity.toString()
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            ViewBindings2.setVisible(descriptionText, hasMaxDeliveryDate == true)
            TextViewBindingAdapter.setText(descriptionText, maxDeliveryDate)
            ViewBindings2.setVisible(iconImage, showQuantity)
            ViewBindings2.setVisible(arrowImage, showQuantity)
            TextViewBindingAdapter.setText(titleText, productName)
            ViewBindings2.setVisible(badgeText, showQuantity)
            TextViewBindingAdapter.setText(badgeText, quantityText)
            ViewBindings2.setVisible(oldPriceText, showShopPrice)
            TextViewBindingAdapter.setText(oldPriceText, shopPriceText)
            TextViewBindingAdapter.setText(priceText, sizeText)
            container.foreground = Converters.convertColorToDrawable(foregroundColor)
            TextViewBindingAdapter.setText(countText, priceValue)
            ViewBindings2.setVisible(statusText, lowStock)
            TextViewBindingAdapter.setText(statusText, stockText)
            ViewBindings2.setVisible(animationView, addFavorite)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Views without binding expressions are found by id and placed at these fixed indices
            // of the bindings array, matching the casts in the primary constructor.
            sViewsWithIds.put(R.id.cartProductAdvantages, 12)
            sViewsWithIds.put(R.id.cartSaleImage, 13)
            sViewsWithIds.put(R.id.barrierImage, 14)
            sViewsWithIds.put(R.id.removeButton, 15)
            sViewsWithIds.put(R.id.cartItemPriceWithoutDiscount, 16)
            sViewsWithIds.put(R.id.price_flow, 17)
            sViewsWithIds.put(R.id.quantity_flow, 18)
            sViewsWithIds.put(R.id.barrier, 19)
            sViewsWithIds.put(R.id.favorite, 20)
            sViewsWithIds.put(R.id.favoriteLabel, 21)
            sViewsWithIds.put(R.id.cartProductServices, 22)
            sViewsWithIds.put(R.id.undoLayout, 23)
            sViewsWithIds.put(R.id.undoButton, 24)
            sViewsWithIds.put(R.id.cartContentGroup, 25)
        }
    }
}
