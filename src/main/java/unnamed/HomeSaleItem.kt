/*
 * Binds the first product of one home slot into a product card. It sizes the card from the slot's
 * columns and row ratio, loads the images, sets which badges and groups show, and wires click
 * listeners. The adapter must be a HomeAdapter and the binding a ProductCardBinding, or the casts
 * throw. Equality and hashing use only slot, so items for equal slots are treated as the same
 * item.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.getDimensionPixelSize
import com.cybevel.holo2.exposed.with
import com.cybevel.omega.exposed.GroupieFastItem

class HomeSaleItem(val slot: SlotViewModel) : GroupieFastItem<Any, ViewBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun getLayout(): Int {
        return R.layout.home_sale
    }

    override fun createBinding(view: View): ViewBinding {
        return ProductCardBinding.bind(view)
    }

    override fun bind(adapter: Any, viewBinding: ViewBinding, position: Int) {
        adapter as HomeAdapter
        viewBinding as ProductCardBinding
        // Empty slot items give a null product, and every product field below then binds as null.
        val product = slot.items.getOrNull(DEFAULT_VALUE)
        viewBinding.cardView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            val maxColumns = slot.divider
            // The spacing is twice the dimension resource.
            val horizontalSpacing =
                MobileApplication.context.getDimensionPixelSize(R.dimen.home_spacing_horizontal) * 2
            val colSize = slot.column
            var ratioY = slot.row
            // The width is 0 before the RecyclerView is attached. The computed square size is then
            // negative, and the check below skips the correction.
            val spaceWidth = adapter.recyclerView?.let {
                it.width - it.paddingLeft - it.paddingRight
            } ?: 0

            // Une carte sur plusieurs colonnes inclut les espacements intermédiaires : le ratio est corrigé en conséquence.
            if (colSize in 2 until maxColumns) {
                // Only cards from 2 up to maxColumns - 1 columns wide are corrected. Example:
                // width 1000, 4 columns, spacing 20, colSize 2, row 1.0 gives maxWidth (1000 - 60)
                // / 4 = 235 and squareSize 470. ratioY becomes 470 / 490, about 0.959.
                val maxWidth = (spaceWidth - (maxColumns - 1) * horizontalSpacing).toDouble() / maxColumns
                val squareSize = colSize * maxWidth

                if (squareSize > 0) {
                    ratioY *= squareSize / ((colSize - 1) * horizontalSpacing + squareSize)
                }
            }

            // The result has the form "columns:rows", for example "2:0.959".
            dimensionRatio = "$colSize:$ratioY"
        }
        viewBinding.holoTertiary.with(adapter.fragment).waitForLayout().load(product?.media?.url)
        viewBinding.saleBandeau.logoImage.with(adapter.fragment).load(product?.subtitle)
        // Two fixed strings are compared, so this is false and the title stays hidden.
        viewBinding.noLogoTitle.noLogoTitle.isVisible = "production" == "develop"
        viewBinding.noLogoTitle.noLogoTitle.text = "${product?.id} - ${product?.price}"
        viewBinding.saleBandeau.podiumGroup.isVisible = !slot.noPodium
        viewBinding.saleBandeau.storyGroup.isVisible = !slot.noStory && !product?.description.isNullOrEmpty()
        viewBinding.saleBandeau.podiumImage.with(adapter.fragment).load(product?.imageUrl)
        viewBinding.saleBandeau.storyImage.with(adapter.fragment).load(product?.description)
        // Pictos show only on 2-column, row-1.0 slots that have a URL; the onError handlers below
        // hide them again if loading fails.
        viewBinding.picto1.isVisible = slot.column == 2 && slot.row == 1.0 && !product?.currency.isNullOrEmpty()
        viewBinding.picto2.isVisible = slot.column == 2 && slot.row == 1.0 && !product?.brand.isNullOrEmpty()
        viewBinding.picto1.with(adapter.fragment)
            .onError { viewBinding.picto1.isVisible = false }
            .load(product?.currency)
        viewBinding.picto2.with(adapter.fragment)
            .onError { viewBinding.picto2.isVisible = false }
            .load(product?.brand)
        viewBinding.saleBandeau.actionView.setOnClickListener(ActionClickListener2(product, adapter))
        viewBinding.comingSaleGroup.isVisible = slot.comingSale

        viewBinding.titleText.text =
            product?.getDisplayText(viewBinding.root.context)

        // The product counts as subscribed if its id is in the stored set or matches the sale id
        // of any current notification; a missing set counts as not subscribed.
        val isPushAlready = getStringSet("home_subscribed", null)?.contains(product?.id) == true ||
            AppStateHolder.currentConnectViewModel()?.notifications?.any { it.sale?.id.toString() == product?.id } == true

        viewBinding.actionButton.setText(if (isPushAlready) R.string.core_unsubscribe else R.string.core_register_me)

        viewBinding.actionButton.run {
            // The listener keeps the subscription state from bind time until the next bind.
            setOnClickListener(ItemClickListener(product, adapter, isPushAlready, position))
        }

        // The adapter is told about the slot after the card's state has been set.
        adapter.onSlotLoaded(slot, product)

        viewBinding.cardView.run {
            setOnClickListener(
                MultiClickListener(adapter, this@HomeSaleItem, product, viewBinding)
            )
        }
    }

    override fun toString(): String {
        return "HomeSaleItem(slot=$slot)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeSaleItem) return false

        if (slot != other.slot) return false

        return true
    }

    override fun hashCode(): Int {
        return slot.hashCode()
    }
}
