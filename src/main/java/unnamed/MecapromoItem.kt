/*
 * List item that shows a promo banner built from a media object; the label is rendered from HTML,
 * and click and icon handlers are attached only when the media carries a link or a condition.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.MecapromoConditionClickListener
import com.cybevel.core.exposed.models.WapsMedia

data class MecapromoItem(private val wapsMedia: WapsMedia) : ViewBindingItem<ViewBinding>() {

    override fun getLayout(): Int = R.layout.product_mecapromo

    override fun createBinding(view: View) = MecaPromoBannerBindingBase.bind(view)

    override fun bind(binding: ViewBinding, position: Int) {
        with(binding as MecaPromoBannerBindingBase) {
            mecapromoBanner.setText(wapsMedia.label.htmlToString())
            // The banner gets a click listener only when a link exists, and that listener receives
            // both the link and the binding.
            wapsMedia.link?.let {
                mecapromoBanner.setOnClickListener(ClickActionListener(it, binding))
            }

            wapsMedia.condition?.let {
                mecapromoBanner.setOnIconClick(MecapromoConditionClickListener(binding, it))
            }
        }
    }

}
