/*
 * Dispatches a sign-up screen click by the clickAction code. 0 opens the language bottom sheet,
 * and 1 starts a Facebook login whose result goes to SignUpFragment.FacebookResultHandler. 2
 * submits the form, and any other value tracks the footer click and navigates to login.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.facebook.login.LoginManager
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.showFragmentSafely
import com.zalvirex.showroom.fragments.LanguageBottomSheet
import com.zalvirex.showroom.fragments.SignUpFragment
import com.zalvirex.showroom.tracking.SDKTracker

class SignUpFragmentClickListener(
    private val fragment: SignUpFragment,
    private val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // clickAction tells which sign-up button was clicked
        when (clickAction) {
            0 -> fragment.let {
                LanguageBottomSheet()
                    .also { sheet ->
                        sheet.showFragmentSafely(
                            it.childFragmentManager,
                            "AUTHENTICATION_LANGUAGE_BOTTOM_SHEET"
                        )
                    }
            }

            1 -> fragment.let {
                val callbackManager = it.callbackManager
                val permissions = listOf("public_profile", "email")
                val onResultOk = SignUpFragment.FacebookResultHandler(it)
                // Unregistering first leaves only one callback on the fragment's callbackManager,
                // the same steps that loginWithFacebook performs.
                LoginManager.getInstance().unregisterCallback(callbackManager)
                // onResultOk is called only after FacebookLoginCallback's token and permission
                // checks pass.
                LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback(onResultOk))
                LoginManager.getInstance().logInWithReadPermissions(it, permissions)
            }

            2 -> fragment.submitForm()

            else -> fragment.let {
                SDKTracker.analyticsEventTracker("Default", "Footer", "Inscription")
                it.findNavController().navigateIfActionExists(R.id.action_sign_up_to_login)
            }
        }
    }
}
