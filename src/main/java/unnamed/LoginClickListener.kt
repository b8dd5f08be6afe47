/*
 * One click listener whose action code picks the login screen behaviour. Code 0 opens the language
 * sheet in the fragment's child manager, 1 starts Facebook login with the fragment's callback
 * manager and result handler, and 2 runs attemptLogin. Code 3 tracks the event, then navigates to
 * recovery, and any other value tracks, then navigates to sign-up.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.showFragmentSafely
import com.zalvirex.showroom.fragments.LanguageBottomSheet
import com.zalvirex.showroom.fragments.LoginFragment
import com.zalvirex.showroom.tracking.SDKTracker

class LoginClickListener(val fragment: LoginFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0 -> LanguageBottomSheet().showFragmentSafely(fragment.childFragmentManager, "AUTHENTICATION_LANGUAGE_BOTTOM_SHEET")
            1 -> {
                fragment.loginWithFacebook(fragment.callbackManager, fragment::onFacebookResult)
            }
            2 -> fragment.attemptLogin()
            3 -> {
                SDKTracker.analyticsEventTracker("Default", "MDP", "MDP Oubli - Lien")
                fragment.findNavController().navigateIfActionExists(R.id.action_login_to_recovery)
            }
            else -> {
                SDKTracker.analyticsEventTracker("Default", "Footer", "Inscription")
                fragment.findNavController().navigateIfActionExists(R.id.action_login_to_sign_up)
            }
        }
    }
}
