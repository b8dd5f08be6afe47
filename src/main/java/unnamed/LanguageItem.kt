/*
 * Row in a language list that shows one language's flag and name, marks it when it is selected,
 * and reports a tap through onSelected.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R

data class LanguageItem(val language: Language, val selected: Boolean, val onSelected: (Language?) -> Unit) : ViewBindingItem<ViewBinding>() {
    /**
     * The id comes from the language's hash, so equal languages map to the same row id.
     */
    override fun getId() = language.hashCode().toLong()

    override fun getLayout(): Int =
        R.layout.authentication_language_item

    override fun createBinding(view: View): ViewBinding = AuthenticationLanguageItemBinding.bind(view)

    override fun bind(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as AuthenticationLanguageItemBinding) {
            flag.setImageResource(language.flag)
            name.text = language.name

            container.setOnClickListener {
                onSelected.invoke(language)
            }

            selectedIcon.visibility = if (selected) View.VISIBLE else View.GONE
            // Selected rows get the level-3 background and the others level 1; because selected is
            // fixed for each item, a change in selection needs a new LanguageItem to update the
            // icon and colour.
            container.setBackgroundColor(ContextCompat.getColor(container.context, if (selected) R.color.omegaBackgroundLvl3 else R.color.omegaBackgroundLvl1))
        }
    }

    companion object {
        val viewType = 0
    }
}
