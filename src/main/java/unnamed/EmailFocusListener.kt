package unnamed

import android.view.View
import com.zalvirex.showroom.fragments.PersonalInformationsFragment
import android.content.Context
import android.view.inputmethod.InputMethodManager

class EmailFocusListener(
    val viewModel: AccountPersonalInfos,
    val fragment: PersonalInformationsFragment,
    val personalInfoBinding: PersonalInformationsBinding
) : View.OnFocusChangeListener {
    /**
     * Losing focus does nothing. The picker opens again on every focus gain while the birthdate is
     * still missing.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val fragment = fragment
        val viewModel = viewModel
        val binding = personalInfoBinding
        // open the date picker when the birthdate field gains focus and no birthdate is set yet
        if (hasFocus && viewModel.isDateOfBirthMissing) {
            fragment.showDatePicker(binding.birthdate)
        }
    }
}

/**
 * A tap on the birth date opens the date picker, only while the account has no birth date.
 */
class BirthdateClickListener(
    private val infos: AccountPersonalInfos,
    private val fragment: PersonalInformationsFragment,
    private val binding: PersonalInformationsBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (infos.isDateOfBirthMissing) fragment.showDatePicker(binding.birthdate)
    }
}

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
