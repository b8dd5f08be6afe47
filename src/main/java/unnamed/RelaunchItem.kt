package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R

/**
 * The link under the invitations that sends the reminder to the checked ones.
 */
data class RelaunchItem(private val onRelaunch: () -> Unit) : ViewBindingItem<ViewBinding>() {
    override fun getLayout(): Int = R.layout.item_button_text_link

    override fun createBinding(view: View): ViewBinding = ItemButtonTextLinkBinding.bind(view)

    override fun bind(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as ItemButtonTextLinkBinding) {
            label.setText(R.string.sponsorship_relaunch)
            label.setOnClickListener { onRelaunch() }
        }
    }
}
