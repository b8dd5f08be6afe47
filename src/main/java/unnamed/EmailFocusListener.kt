package unnamed

import android.view.View
import com.zalvirex.showroom.fragments.PersonalInformationsFragment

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
