/*
 * Binds one category node into a list row. The label shows the node's text in the node's own
 * colour, or in a default colour when it has none. A click hands the node to the supplied
 * callback. When an animation name is given and the parent adapter reports a selection, a slide or
 * shake animation is attached to the row root.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.zalvirex.showroom.R

data class CategoryItem constructor(val category: CategoryNode, val parentAdapter: CategoryAdapter,
                                    val clickAnimation: String?, val onCategoryClicked: (CategoryNode) -> Unit) : ViewBindingItem<CategoryBinding>() {

    override fun getLayout() = R.layout.item_category

    override fun createBinding(view: View): CategoryBinding {
        return CategoryBinding.bind(view)
    }

    override fun bind(viewBinding: CategoryBinding, position: Int) {

        viewBinding.apply {
            label.text = category.label
            // Color.parseColor throws on a colour string it cannot parse. A null colour falls back
            // to the primary text colour resource.
            category.color?.let {
                label.setTextColor(Color.parseColor(it))
            } ?: label.setTextColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.omegaTextPrimaryBlack
                )
            )

            container.setOnClickListener { onCategoryClicked(category) }

            clickAnimation?.let {

                // Animate only when the parent adapter flags a selection
                if (parentAdapter.selected) {

                    // Any name other than "back" or "forward", for example "up", gets the shake
                    // animation.
                    val anim = when (it) {
                        "back" -> R.anim.anim_right_to_left
                        "forward" -> R.anim.anim_left_to_right
                        else -> R.anim.shake
                    }

                    viewBinding.root.animation =
                        AnimationUtils.loadAnimation(viewBinding.root.context, anim)
                }
            }
        }
    }

    /**
     * Every category item reports the same id, -2, whatever its node.
     */
    override fun getId() = -2L
}
