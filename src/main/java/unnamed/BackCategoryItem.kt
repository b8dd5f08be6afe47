package unnamed

import android.view.View
import android.view.animation.AnimationUtils
import com.zalvirex.showroom.R

// The "back" row shown above a sub-category's children: it names the category being shown and
// goes up one level when clicked.
data class BackCategoryItem(val parentNode: CategoryNode?, val onBackClick: () -> Unit,
                            val adapter: CategoryAdapter, val animations: String?) : ViewBindingItem<CategoryBinding>() {

    override fun getLayout() = R.layout.item_category

    override fun createBinding(view: View): CategoryBinding {
        return CategoryBinding.bind(view)
    }

    override fun bind(viewBinding: CategoryBinding, position: Int) {
        viewBinding.label.text = parentNode?.label
        viewBinding.container.setOnClickListener { onBackClick() }
        if (animations != null && adapter.selected) {
            val anim = when (animations) {
                "back" -> R.anim.anim_right_to_left
                "forward" -> R.anim.anim_left_to_right
                else -> R.anim.shake
            }
            viewBinding.root.animation = AnimationUtils.loadAnimation(viewBinding.root.context, anim)
        }
    }

    override fun getId() = -3L
}
