/*
 * Click listener for a PasswordRecoveryFragment that picks its action from clickType. A value of 0
 * opens the language bottom sheet, and any other value calls submitEmail.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.extensions.showFragmentSafely
import com.zalvirex.showroom.fragments.LanguageBottomSheet
import com.zalvirex.showroom.fragments.PasswordRecoveryFragment

class PasswordRecoveryClickListener(
    val fragment: PasswordRecoveryFragment,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                // The sheet is shown through the fragment's childFragmentManager under a fixed
                // tag, so it belongs to this fragment and not to the activity.
                LanguageBottomSheet().showFragmentSafely(
                    fragment.childFragmentManager,
                    "AUTHENTICATION_LANGUAGE_BOTTOM_SHEET"
                )
            }
            else -> {
                fragment.submitEmail()
            }
        }
    }
}
