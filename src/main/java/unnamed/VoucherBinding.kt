/*
 * Binds one `AdvantageViewModel2` voucher to a row of twelve views, using data binding's
 * deferred-rebind cycle. `setVoucher`, `onFieldChange` and `invalidateAll` only record dirty bits
 * in `pendingFlags` under a lock and request a rebind. `executeBindings` later takes and clears
 * those bits, reads the voucher's fields and pushes text, colours and flags onto the views. The
 * views are looked up once, by the public constructor, into a 13-slot array that the private
 * constructor hands to the base class.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.radiobutton.MaterialRadioButton
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.formatNumber

/**
 * Casts each array slot to the view the base class expects in that position; slots 11 and 12 are
 * filled through `viewsWithIds`.
 */
open class VoucherBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    views: Array<Any?>
) : GeneratedBindingBase(
    component, view, 1,
    views[8] as AppCompatTextView, views[4] as ImageView, views[12] as ConstraintLayout,
    views[11] as ConstraintLayout, views[9] as AppCompatTextView, views[7] as AppCompatTextView,
    views[6] as AppCompatTextView, views[5] as AppCompatTextView, views[10] as AppCompatTextView,
    views[3] as AppCompatTextView, views[1] as MaterialRadioButton, views[2] as AppCompatTextView
) {
    /**
     * Bit 1 means the voucher changed and bit 2 means everything is invalid; the initial -1 is
     * replaced by 2 when `init` calls `invalidateAll`.
     */
    var pendingFlags: Long = -1

    /**
     * Clears the views' tags, ties the root view to this binding, then schedules the first full
     * bind.
     */
    init {
        titleView.tag = null
        iconView.tag = null
        subtitleView.tag = null
        (views[0] as ConstraintLayout).tag = null
        minProductsView.tag = null
        minimumView.tag = null
        extraView.tag = null
        checkView.tag = null
        labelView.tag = null
        radioButton.tag = null
        codeView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings() = synchronized(this) { pendingFlags != 0L }

    /**
     * Registering slot 0 first routes later changes on this voucher to `onFieldChange`; 35 is the
     * same variable id that `setVariable` accepts.
     */
    override fun setVoucher(voucher: AdvantageViewModel2?) {
        updateRegistration(0, voucher)
        this.voucher = voucher
        synchronized(this) {
            pendingFlags = pendingFlags or 1
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Takes the flags and zeroes them in one locked step, so a change arriving mid-pass sets a
        // fresh bit and triggers another pass.
        var flags = synchronized(this) {
            val pending = pendingFlags
            pendingFlags = 0
            pending
        }
        // A local copy keeps the whole pass on one voucher even if `setVoucher` runs concurrently.
        val voucherPromoTitleViewModel = voucher
        // These defaults stand when the voucher is null: every flag false and every text null, so
        // the label gets the disabled colour.
        var voucherPromoTitleViewModelShowMinimum = false
        var voucherPromoTitleViewModelShowSeparator = false
        var vussOmegaTextPrimaryAccentVoucherPromoTitleViewModelIsSelectedVussOmegaTextAccentDisabled = 0
        var voucherPromoTitleViewModelSubtitle: String? = null
        var voucherSelectionViewStateVoucherMetadata: String? = null
        var voucherPromoTitleViewModelShowTitle = false
        var voucherPromoTitleViewModelHideTitle = false
        var showVoucherMinimum: String? = null
        var voucherResourcesGetStringRIdPromoNbMinProductsVoucherPromoTitleViewModelAdvantageMinProducts: String? = null
        var showVoucherProducts = false
        var voucherPromoTitleViewModelLabel: String? = null
        var voucherPromoTitleViewModelShowIcon = false
        var voucherPromoTitleViewModelIsSelected = false

        // Mask 3 covers both dirty bits; for example, after `invalidateAll` the flags are 2, and 2
        // and 3 is 2, so every view is updated.
        if (flags and 3L != 0L) {
            if (voucherPromoTitleViewModel != null) {
                voucherPromoTitleViewModelShowTitle = voucherPromoTitleViewModel.showTitle
                voucherPromoTitleViewModelShowMinimum = voucherPromoTitleViewModel.showMinimum
                // A missing minimum is formatted as 0.0, with 2 passed as the last argument to
                // `formatNumber`.
                showVoucherMinimum = root.context.getString(
                    R.string.voucher_minimum_info, ConfigProvider.formatNumber(
                        root.context, voucherPromoTitleViewModel.advantage.minimum
                            ?: 0.0, 2
                    )
                )
                showVoucherProducts = voucherPromoTitleViewModel.showMinProducts
                voucherResourcesGetStringRIdPromoNbMinProductsVoucherPromoTitleViewModelAdvantageMinProducts =
                    root.context.getString(
                        R.string.promo_nb_min_products,
                        voucherPromoTitleViewModel.advantage.minProducts.toString()
                    )
                voucherPromoTitleViewModelShowIcon = voucherPromoTitleViewModel.showIcon
                voucherPromoTitleViewModelSubtitle = voucherPromoTitleViewModel.subtitle
                voucherSelectionViewStateVoucherMetadata =
                    voucherPromoTitleViewModel.code
                voucherPromoTitleViewModelShowSeparator =
                    voucherPromoTitleViewModel.showSeparator
                voucherPromoTitleViewModelIsSelected = voucherPromoTitleViewModel.isSelected
                voucherPromoTitleViewModelLabel = voucherPromoTitleViewModel.label
            }

            if (flags and 3L != 0L) {
                // Records the selection state on the local copy only: 8 when selected, 4
                // otherwise.
                flags = flags or if (voucherPromoTitleViewModelIsSelected) 8L else 4L
            }
            // `checkView` receives the inverse of the title flag, so it and the title get opposite
            // values.
            voucherPromoTitleViewModelHideTitle = !voucherPromoTitleViewModelShowTitle
            // The label text colour switches between the primary accent and the disabled accent on
            // `isSelected`.
            vussOmegaTextPrimaryAccentVoucherPromoTitleViewModelIsSelectedVussOmegaTextAccentDisabled =
                if (voucherPromoTitleViewModelIsSelected) {
                    getColorFromResource(labelView, R.color.omegaTextPrimaryAccent)
                } else {
                    getColorFromResource(labelView, R.color.omegaTextAccentDisabled)
                }
        }
        if (flags and 3L != 0L) {
            // Most views receive `isSelected` through `setVisible` plus a second voucher flag
            // through `setShown` or `setChecked`.
            ViewBindings2.setVisible(titleView, voucherPromoTitleViewModelIsSelected)
            ViewBindings2.setShown(titleView, voucherPromoTitleViewModelShowTitle)
            ViewBindings2.setShown(iconView, voucherPromoTitleViewModelShowIcon)
            ViewBindings2.setVisible(subtitleView, voucherPromoTitleViewModelIsSelected)
            TextViewBindingAdapter.setText(subtitleView, voucherPromoTitleViewModelSubtitle)
            ViewBindings2.setVisible(minProductsView, voucherPromoTitleViewModelIsSelected)
            ViewBindings2.setChecked(minProductsView, showVoucherProducts)
            TextViewBindingAdapter.setText(
                minProductsView,
                voucherResourcesGetStringRIdPromoNbMinProductsVoucherPromoTitleViewModelAdvantageMinProducts
            )
            ViewBindings2.setVisible(minimumView, voucherPromoTitleViewModelIsSelected)
            ViewBindings2.setChecked(minimumView, voucherPromoTitleViewModelShowMinimum)
            TextViewBindingAdapter.setText(minimumView, showVoucherMinimum)
            ViewBindings2.setVisible(extraView, voucherPromoTitleViewModelIsSelected)
            ViewBindings2.setChecked(extraView, voucherPromoTitleViewModelShowSeparator)
            ViewBindings2.setVisible(checkView, voucherPromoTitleViewModelIsSelected)
            ViewBindings2.setShown(checkView, voucherPromoTitleViewModelHideTitle)
            TextViewBindingAdapter.setText(labelView, voucherPromoTitleViewModelLabel)
            labelView.setTextColor(vussOmegaTextPrimaryAccentVoucherPromoTitleViewModelIsSelectedVussOmegaTextAccentDisabled)
            // The radio button is enabled only while the voucher is selected.
            radioButton.isEnabled = voucherPromoTitleViewModelIsSelected
            ViewBindings2.setVisible(codeView, voucherPromoTitleViewModelIsSelected)
            TextViewBindingAdapter.setText(codeView, voucherSelectionViewStateVoucherMetadata)
        }
    }

    /**
     * Only registration slot 0, the voucher, is observed; other slots are reported as unhandled.
     */
    override fun onFieldChange(fieldId: Int, obj: Any?, fieldChangeID: Int): Boolean {
        if (fieldId != 0) {
            return false
        }

        // A null passes this cast, but an object of another type throws `ClassCastException`.
        obj as AdvantageViewModel2?
        if (fieldChangeID != 0) {
            // only a change of the whole object marks the binding dirty
            return false
        }
        // Returning true after marking bit 1 makes the data binding framework schedule a rebind.
        synchronized(this) {
            pendingFlags = pendingFlags or 1
        }
        return true
    }

    /**
     * Id 35 is this layout's only variable; any other id returns false so the caller knows it does
     * not apply here.
     */
    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        if (35 == variableId) {
            setVoucher(variableValue as AdvantageViewModel2?)
        } else {
            return false
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than combines the bits; bit 2 alone still passes the mask 3 checks
            // in `executeBindings`.
            pendingFlags = (2).toLong()
        }
        requestRebind()
    }

    companion object {

        /**
         * Maps the header and the constraint layout ids to slots 11 and 12, which the private
         * constructor casts to `ConstraintLayout`.
         */
        @JvmField
        val viewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            viewsWithIds!!.put(R.id.header, 11)
            viewsWithIds!!.put(R.id.constraintLayout, 12)
        }
    }

    /**
     * `mapBindings` walks the view tree into a 13-slot array before the private constructor runs.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 13, null, viewsWithIds))
}
