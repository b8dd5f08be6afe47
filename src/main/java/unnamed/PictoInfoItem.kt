/*
 * A list item that loads one media picture's URL into a holo view tied to the given fragment,
 * using the product_picto layout.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.zalvirex.showroom.R
import com.cybevel.core.exposed.models.Media
import com.cybevel.holo2.exposed.with

data class PictoInfoItem constructor(val fragment: Fragment, val picto: Media) : ViewBindingItem<HoloViewBinding2>() {
 
    override fun getLayout(): Int {
        return R.layout.product_picto
    }

    override fun createBinding(view: View): HoloViewBinding2 {
        return HoloViewBinding2.bind(view)
    }

    override fun bind(viewBinding: HoloViewBinding2, position: Int) {
        viewBinding.holoView.with(fragment).load(picto.url)
    }

    /**
     * The id is the URL's hash widened to Long, so two items with the same URL share an id.
     */
    override fun getId() = picto.url.hashCode().toLong()
}
