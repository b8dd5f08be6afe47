package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.radiobutton.MaterialRadioButton
import com.zalvirex.showroom.R

/**
 * Binding base of item_mp_cart_advantage (a marketplace advantage: radio, label, code, conditions
 * and minimums); VoucherBinding binds it from its voucher.
 */
abstract class GeneratedBindingBase(
    component: Any?,
    root: View,
    localFieldCount: Int,
    @JvmField val labelView: AppCompatTextView,
    @JvmField val iconView: ImageView,
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val infoButton: ConstraintLayout,
    @JvmField val codeView: AppCompatTextView,
    @JvmField val checkView: AppCompatTextView,
    @JvmField val extraView: AppCompatTextView,
    @JvmField val minimumView: AppCompatTextView,
    @JvmField val minProductsView: AppCompatTextView,
    @JvmField val subtitleView: AppCompatTextView,
    @JvmField val radioButton: MaterialRadioButton,
    @JvmField val titleView: AppCompatTextView
) : ViewDataBinding(component, root, localFieldCount) {

    @JvmField
    var voucher: AdvantageViewModel2? = null

    abstract fun setVoucher(voucher: AdvantageViewModel2?)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GeneratedBindingBase =
            DataBindingUtil.inflate(inflater, R.layout.item_mp_cart_advantage, parent, attachToParent)
    }
}
