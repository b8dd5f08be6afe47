package unnamed

import android.view.View
import com.zalvirex.showroom.fragments.SignUpFormFragment

/**
 * Runs onFocus when the view takes the focus. On the sign-up form, kind 0 (the form container)
 * hides the keyboard and any other kind (the birthdate field) opens the birthday picker.
 */
class SignUpFocusChangeListener(private val onFocus: () -> Unit) : View.OnFocusChangeListener {
    constructor(fragment: SignUpFormFragment, kind: Int) : this({
        if (kind == 0) fragment.activity?.let { BindingHelper.hideKeyboard(it) } else fragment.showBirthdayPicker()
    })

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) onFocus()
    }
}
