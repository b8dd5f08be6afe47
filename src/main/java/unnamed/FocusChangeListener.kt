/*
 * Reacts to focus changes on the personal information form. In mode 0, gaining focus hides the
 * keyboard. In any other mode, losing focus makes the fragment call saveInformations.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.fragments.PersonalInformationsFragment

class FocusChangeListener(private val f: PersonalInformationsFragment, private val mode: Int) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Modes 1, 2 and above all run the same code, so only 0 behaves differently.
        when (mode) {
            0 -> {
                if (hasFocus) focusGained(f)
            }
            1 -> {
                if (!hasFocus) f.saveInformations()
            }
            else -> {
                if (!hasFocus) f.saveInformations()
            }
        }
    }
}

/**
 * The form's container took the focus from a field: the keyboard is closed.
 */
private fun focusGained(f: PersonalInformationsFragment) = hideKeyboard(f.view)
