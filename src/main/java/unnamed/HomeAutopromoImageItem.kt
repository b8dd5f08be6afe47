/*
 * Shows one product's media image as a list row. Each bind reports the slot and product to
 * onSlotLoaded, and each tap on the row reports them to onSlotClicked together with the tapped
 * view.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.cybevel.holo2.exposed.with

data class HomeAutopromoImageItem(
    private val fragment: Fragment,
    private val slot: SlotViewModel,
    private val content: ProductItem,
    private val onSlotLoaded: (SlotViewModel, ProductItem) -> Unit,
    private val onSlotClicked: (SlotViewModel, ProductItem, View) -> Unit
) : ViewBindingItem<HomeAutopromoImageBinding>() {

    /**
     * The row id is the hash of content.id, so two items with equal ids share one row id.
     */
    override fun getId(): Long = content.id.hashCode().toLong()

    override fun createBinding(view: View): HomeAutopromoImageBinding = HomeAutopromoImageBinding.bind(view)

    override fun bind(viewBinding: HomeAutopromoImageBinding, position: Int) {
        viewBinding.apply {
            // This runs on every bind, so it fires again each time the row is rebound.
            onSlotLoaded(slot, content)
            image.with(fragment)
                .load(content.media?.url)
            // A new handler is attached on each bind and replaces the previous one.
            root.setOnClickListener(ClickHandler(this@HomeAutopromoImageItem))
        }
    }

    override fun getLayout(): Int = com.zalvirex.showroom.R.layout.home_autopromo_image

    private class ClickHandler(private val item: HomeAutopromoImageItem) : View.OnClickListener {
        override fun onClick(v: View) {
            item.onSlotClicked(item.slot, item.content, v)
        }
    }
}
