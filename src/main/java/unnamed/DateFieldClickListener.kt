package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zalvirex.showroom.fragments.PersonalInformationsFragment

/**
 * A tap on a name field (0 first name, 1 last name) gives it the focus and opens the keyboard.
 */
class DateFieldClickListener(
    private val fragment: PersonalInformationsFragment,
    private val binding: PersonalInformationsBinding,
    private val field: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val input = if (field == 0) binding.firstName else binding.lastName
        input.requestFocus()
        (fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }
}
