/*
 * Dispatches a landing-screen click by the clickAction code given at construction. 0 logs, tracks
 * and navigates to login, and 1 does the same for sign-up. 2 finishes the host activity after its
 * transition, and any other value opens the language bottom sheet in the fragment's child fragment
 * manager.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.showFragmentSafely
import com.zalvirex.showroom.fragments.LandingFragment
import com.zalvirex.showroom.fragments.LanguageBottomSheet
import com.zalvirex.showroom.tracking.SDKTracker

class LandingFragmentClickListener(
    private val fragment: LandingFragment,
    private val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // clickAction tells which landing button was clicked
        when (clickAction) {
            0 -> fragment.let {
                getPulsar().log("LandingFragment - navigateLogin")

                SDKTracker.analyticsEventTracker("Default", "Intro", "Connexion")
                it.findNavController().navigateIfActionExists(R.id.action_landing_to_login)
            }

            1 -> fragment.let {
                getPulsar().log("LandingFragment - navigateSignUp")

                SDKTracker.analyticsEventTracker("Default", "Intro", "Inscription")
                it.findNavController().navigateIfActionExists(R.id.action_landing_to_sign_up)
            }

            // activity is null when the fragment is not attached, and then the click does nothing.
            2 -> fragment.activity?.supportFinishAfterTransition()
            else -> fragment.let {
                // SignUpFragmentClickListener uses the same tag for its language sheet.
                LanguageBottomSheet()
                    .also { sheet ->
                        sheet.showFragmentSafely(
                            it.childFragmentManager,
                            "AUTHENTICATION_LANGUAGE_BOTTOM_SHEET"
                        )
                    }
            }
        }
    }
}
