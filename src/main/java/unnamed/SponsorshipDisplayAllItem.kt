package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R

/**
 * Equality rests only on the callback instance, as it is the sole property.
 */
data class SponsorshipDisplayAllItem(private val onDisplayAll: () -> Unit) : ViewBindingItem<ViewBinding>() {
    override val layout: Int
        get() = R.layout.sponsor_detail_display_all

    override fun createBinding(view: View): ViewBinding = SponsorDisplayAllBinding.bind(view)

    override fun bind(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as SponsorDisplayAllBinding) {
            // The listener is set on every bind so a reused view calls this item's callback.
            displayAll.setOnClickListener { onDisplayAll() }
        }
    }

    companion object {
        val viewType = 0
    }
}
