/*
 * Binds a ProductSizeViewModel to one size row: a stock title with its color, the shop name, the
 * price, the label, and a selection overlay and icon. Setters and observable callbacks only OR
 * bits into mDirtyFlags and request a rebind. Later, executeBindings refreshes just the views
 * whose bits are set. Bit 0x1 marks a new model or a whole-model change, 0x4 marks a change to
 * field 30, and 0x8 marks a full invalidation.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.textview.MaterialTextView
import com.zalvirex.showroom.R
import com.zalvirex.showroom.viewmodels.QuantityViewModel
import java.util.Locale
import unnamed.ViewBindings2.setLowStock
import unnamed.ViewBindings2.setVisible

class QuantityBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : QuantityViewBinding(
    component,
    view,
    1,
    os[5] as MaterialTextView,
    os[7] as Guideline,
    os[3] as MaterialTextView,
    os[4] as MaterialTextView,
    os[2] as AppCompatImageView,
    os[6] as MaterialTextView
) {
    /**
     * Starts with every bit set, but the invalidateAll call in init replaces this value with 0x8.
     */
    var mDirtyFlags: Long = -1

    val overlayView: View

    /**
     * Maps the layout's 8 views into one array whose slots are fixed by the layout; slot 7 is the
     * guideline registered in sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds)
    )

    init {
        titleText.setTag(null)
        subtitleText.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        overlayView = os[1] as View
        overlayView.tag = null
        priceText.tag = null
        iconImage.tag = null
        quantityText.tag = null
        setRootTag(view)
        // Forces a first full bind, so until a model is set the views show the null-model state
        // described in executeBindings.
        invalidateAll()
    }

    override fun setModel(model: ProductSizeViewModel?) {
        // Observes the model as local field 0, so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, model)
        this.model = model
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    // This layout does not use the view model.
    override fun setQuantityViewModel(viewModel: QuantityViewModel?) {}

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (27 == variableId) {
            // Id 27 is accepted but only cast: a value of another type throws ClassCastException,
            // and nothing is stored.
            variable as QuantityViewModel?
        } else {
            if (32 != variableId) {
                return false
            }
            setModel(variable as ProductSizeViewModel?)
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        // Overwrites the flags instead of OR-ing; 0x8 falls inside both masks used by
        // executeBindings, so every view is rebound.
        synchronized(this) { mDirtyFlags = 8 }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return variableModel(`object` as ProductSizeViewModel?, fieldId)
            }
        }
        return false
    }

    private fun variableModel(`object`: ProductSizeViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                // Field id 0 is handled like a model replacement and rebinds everything.
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
                return true
            }

            30 -> {
                // Sets only 0x4, which executeBindings uses just for the selection overlay and
                // icon.
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
                return true
            }

            else -> return false
        }
    }

    public override fun executeBindings() {
        var titleTextandroidTextColorAndroidColorRedOmegaXmlDefaultborderTypeBorderPrimaryTitleBoldincreasedMarginQuantityViewAccessibility = 0
        var modelAvailableInt100 = false
        var modelPriceString: String? = null
        var modelQuantityString: String? = null
        var modelShopNameString: String? = null
        var modelSelectedBoolean = false
        var titleStringValueOf2: String? = null
        var dirtyFlags = 0L
        // Takes and clears the flags under the lock, so bits set while binding runs stay in
        // mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var model = model
        // 0xd is 0x1|0x4|0x8 and 0x9 is 0x1|0x8, so a field-30 change on its own skips the text,
        // color and stock work and only re-reads selected.
        if ((dirtyFlags and 0xdL) != 0L) {
            if ((dirtyFlags and 0x9L) != 0L) {
                // A null model leaves this at 0, which gives a null title, lowStock false and the
                // unavailable color.
                var modelAvailable = 0
                if (model != null) {
                    val context = root.context
                    // Out of stock, or the remaining count when ten or fewer are left
                    titleStringValueOf2 = when (model.available) {
                        0 -> context.getString(R.string.product_out_of_stock)
                        in 1..10 -> String.format(
                            Locale.getDefault(),
                            context.getString(R.string.product_size_available),
                            model.available
                        )
                        else -> null
                    }
                    modelAvailable = model.available
                    // With available 0 the row gets the out-of-stock text, the unavailable color
                    // and lowStock true. With 5 it gets the formatted count, the stress color and
                    // lowStock true. With 25 the title is null, the color is stress and lowStock
                    // is false.
                    modelAvailableInt100 = modelAvailable <= 10
                    modelQuantityString = model.label
                    modelShopNameString = model.shopName
                    modelPriceString = model.price
                }
                val value = modelAvailable > 0
                dirtyFlags = if (value) {
                    dirtyFlags or 0x20L
                } else {
                    dirtyFlags or 0x10L
                }
                titleTextandroidTextColorAndroidColorRedOmegaXmlDefaultborderTypeBorderPrimaryTitleBoldincreasedMarginQuantityViewAccessibility =
                    getColorFromResource(
                        titleText,
                        if (value) R.color.omegaTextStressDefault else R.color.omegaTextPriceUnavailable
                    )
            }
            if (model != null) {
                modelSelectedBoolean = model.selected
            }
        }
        if ((dirtyFlags and 0x9L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleStringValueOf2)
            this.titleText.setTextColor(titleTextandroidTextColorAndroidColorRedOmegaXmlDefaultborderTypeBorderPrimaryTitleBoldincreasedMarginQuantityViewAccessibility)
            setLowStock(this.titleText, modelAvailableInt100)
            TextViewBindingAdapter.setText(subtitleText, modelShopNameString)
            TextViewBindingAdapter.setText(priceText, modelPriceString)
            TextViewBindingAdapter.setText(quantityText, modelQuantityString)
        }

        if ((dirtyFlags and 0xdL) != 0L) {
            setVisible(overlayView, modelSelectedBoolean)
            setVisible(iconImage, modelSelectedBoolean)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Only the guideline is located by id, and it fills slot 7 of the mapped view array.
         */
        init {
            sViewsWithIds.put(R.id.guideline25, 7)
        }
    }
}
