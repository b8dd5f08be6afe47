/*
 * Title row of a sponsor detail screen that shows either the gain plus a sponsor count, or just
 * the count.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R

data class SponsorshipTitleItem(
        val sponsor: SponsoredSummary
) : ViewBindingItem<ViewBinding>() {

    override fun getLayout(): Int = R.layout.sponsor_detail_title

    override fun createBinding(view: View): ViewBinding =
            SponsorshipTitleBinding.bind(view)

    override fun bind(binding: ViewBinding, position: Int) {
        (binding as SponsorshipTitleBinding).apply {
            title.text = sponsor.title
            // With a gain, gainNumber holds the formatted gain and information2 the pluralised
            // sponsor count; without one, information2 is hidden and the count moves into
            // gainNumber.
            information2.visibility =
                    if (sponsor.hasGain) View.VISIBLE
                    else View.GONE
            if (sponsor.hasGain) {
                gainNumber.text = ConfigProvider.formatNumber(root.context, sponsor.gain, 0)
                // The count both selects the plural form and fills the placeholder, so a count of
                // 1 picks the singular string.
                information2.text = sponsor.sponsoredCount.let {
                    root.context.resources.getQuantityString(R.plurals.sponsors_number, it, it)
                }
            } else {
                gainNumber.text = sponsor.sponsoredCount.let {
                    root.context.resources.getQuantityString(R.plurals.sponsors_number, it, it)
                }
            }
        }
    }
}
