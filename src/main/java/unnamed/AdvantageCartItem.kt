/*
 * A Groupie list item for the cart's advantage block: bind hands the item itself, with its three
 * callbacks, to AdvantageCartItemBinder; a promo text watcher lives only between attach and
 * detach; and unbind saves the typed promo code and the layout's error text into extras. The
 * promoCode getter reads back the value that unbind stored under "promo". Every attach adds a
 * watcher and every detach removes it, so the two calls must stay paired.
 */
package unnamed

import com.xwray.groupie.Item
import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.AdvantageCartItemBinder
import com.zalvirex.showroom.adapters.AdvantageCartItemPromoTextListener

class AdvantageCartItem(
    val onAdvantageCLicked: ()->Unit,
    val onAdvantageDelete: (AdvantageViewModel2)->Unit,
    val onPromoCode: (String)->Unit
) : ViewBindingItem<AdvantageCartItemBinding>(-4){

    var advantages : List<AdvantageViewModel2> = listOf()
    var filteredAdvantages : List<AdvantageViewModel2> = listOf()


    override fun createBinding(view: View): AdvantageCartItemBinding {
        return AdvantageCartItemBinding.bind(view)
    }

    override fun bind(binding: AdvantageCartItemBinding, position: Int) {
        binding.bind(AdvantageCartItemBinder(this@AdvantageCartItem))
    }

    val promoCode: String?
        get() = extras["promo"] as? String

    override fun onViewAttachedToWindow(viewHolder: BindingViewHolder<AdvantageCartItemBinding>) {
        super.onViewAttachedToWindow(viewHolder)
        with(viewHolder.binding) {
            with(inputField) {
                // Moves the cursor to the end of any text already in the field; a null text gives
                // position 0.
                setSelection(text?.length ?: 0)
            }

            inputField.addTextWatcher(AdvantageCartItemPromoTextListener(viewHolder.binding))
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: BindingViewHolder<AdvantageCartItemBinding>) {
        super.onViewDetachedFromWindow(viewHolder)
        with(viewHolder.binding) {
            inputField.removeTextWatcher()
        }
    }

    override fun unbind(viewHolder: BindingViewHolder<AdvantageCartItemBinding>) {
        // Restore promo code & message
        with(viewHolder.binding) {
            // Text is saved even when empty, so after the first unbind promoCode returns "" rather
            // than null.
            extras["promo"] = inputField.text.toString()
            extras["message"] = inputLayout.error?.toString()
        }
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int {
        return R.layout.item_cart_advantage_bloc
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Always false, so on every diff update this row is treated as changed and rebound.
        return false
    }

    /**
     * Equality looks only at the three callback references, not at advantages, filteredAdvantages
     * or extras; two items built with the same lambda instances compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvantageCartItem) return false
        val that: AdvantageCartItem = other

        if (onAdvantageCLicked != that.onAdvantageCLicked) return false
        if (onAdvantageDelete != that.onAdvantageDelete) return false
        if (onPromoCode != that.onPromoCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = onAdvantageCLicked.hashCode()
        result = 31 * result + onAdvantageDelete.hashCode()
        result = 31 * result + onPromoCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdvantageCartItem(onAdvantageCLicked=${onAdvantageCLicked}, onAdvantageDelete=${onAdvantageDelete}, onPromoCode=${onPromoCode})"
    }

}
