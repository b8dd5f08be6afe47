/*
 * Provides the consents-buttons row for a ViewBindingItem list, built with -2L. getLayout names
 * the layout, createBinding binds the inflated view, and bind hands the binding a
 * ConsentsButtonsBindLambda that wraps this item.
 */
package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.ConsentsButtonsBindLambda

data class ConsentsButtonsItem(
    val consentsViewModel: ConsentsUiState,
    val onValidate: () -> Unit,
    val onPolicyClicked: (privacyId: String) -> Unit
) :
    ViewBindingItem<ViewBinding>(-2L) {
    override fun getLayout(): Int =
        R.layout.item_consents_buttons

    override fun createBinding(view: View): ViewBinding {
        // The !! turns a null binding result into an exception.
        return DataBindingUtil.bind<UnderlinedButtonBinding>(view)!!
    }

    override fun bind(binding: ViewBinding, position: Int) {
        // The cast throws if createBinding produced another binding type, and the smart cast lets
        // the next line call bind.
        binding as UnderlinedButtonBinding
        binding.bind(ConsentsButtonsBindLambda(this))
    }
}
