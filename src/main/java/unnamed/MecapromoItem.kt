package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.MecapromoConditionClickListener
import com.cybevel.core.exposed.models.WapsMedia

data class MecapromoItem(private val wapsMedia: WapsMedia) : ViewBindingItem<ViewBinding>() {

    override fun getLayout(): Int = R.layout.product_mecapromo

    override fun createBinding(view: View) = MecapromoItemBinding.bind(view)

    override fun bind(binding: ViewBinding, position: Int) {
        with(binding as MecapromoItemBinding) {
            // The label is converted from HTML before display.
            condition.text = htmlToString(wapsMedia.label)
            // The tap action and the icon action are attached only when link or condition is
            // present.
            wapsMedia.link?.let {
                condition.setOnClickListener(ClickActionListener(it, binding))
            }

            wapsMedia.condition?.let {
                condition.setOnIconClick(MecapromoConditionClickListener(binding, it))
            }
        }
    }

}
