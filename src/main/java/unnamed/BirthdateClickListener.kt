package unnamed

import android.view.View
import com.zalvirex.showroom.fragments.PersonalInformationsFragment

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
