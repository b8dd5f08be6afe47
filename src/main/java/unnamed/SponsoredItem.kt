/*
 * Binds one Sponsored2 entry into a sponsor row. Because this is a data class, equality compares
 * both the sponsor and the callback.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R

data class SponsoredItem(
    val sponsor : Sponsored2,
    val onSponsorChecked: (Sponsored2, Boolean) -> Unit
) : ViewBindingItem<ViewBinding>() {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0x0
    }

    override fun getLayout(): Int = R.layout.sponsor_detail_filleul


    override fun createBinding(view: View): ViewBinding {
        val binding = SponsorDetailFilleulBinding.bind(view)

        return binding
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as SponsorDetailFilleulBinding

        binding.brandName.text = sponsor.brandName

        binding.name.text = sponsor.name
        // An empty name hides the field entirely rather than leaving a blank line.
        binding.name.visibility = if (sponsor.name.isNotEmpty()) View.VISIBLE else View.GONE

        binding.mailName.text = sponsor.mail

        // INVISIBLE instead of GONE keeps the checkbox's space, so rows line up whether or not
        // they can be checked.
        binding.checkbox.visibility = if (sponsor.checkable) View.VISIBLE else View.INVISIBLE
        binding.checkbox.setOnClickListener(
            ClickActionListener(this, binding)
        )

        // Setting isChecked in code does not trigger the click listener, which reacts only to user
        // clicks.
        binding.checkbox.isChecked = sponsor.checked
    }
}
