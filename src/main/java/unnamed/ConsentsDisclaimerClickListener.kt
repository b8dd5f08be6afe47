/*
 * Handles clicks on the consent disclaimer screen, branching on the action code fixed at
 * construction. Accept-all and refuse-all first set a fromUser flag on the activity's Pulsar data
 * layer, then ask the view model to accept or refuse every consent. Discard reloads user consents
 * with two false flags. Custom navigates through Vortex to a consent configuration screen.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.ConsentsDisclaimerActivity
import com.cybevel.vortex.exposed.Vortex

class ConsentsDisclaimerClickListener(
    private val activity: ConsentsDisclaimerActivity,
    private val action: Int
) : View.OnClickListener {

    private object Action {
        const val DISCARD: Int = 1
        const val ACCEPT_ALL: Int = 0
        const val CUSTOM: Int = 2
    }

    override fun onClick(v: View?) {
        val viewModel = activity.viewModel
        when (action) {
            Action.DISCARD -> {
                viewModel.loadUserConsents(
                    false,
                    false
                )
            }

            Action.ACCEPT_ALL -> {
                activity.getPulsar().updateDataLayer("fromUser", true)
                viewModel.acceptAllConsents(activity.isExpirationPage)
            }

            Action.CUSTOM -> {
                val consentItem = viewModel.userConsentsLiveData.value
                val configAction =
                    if (consentItem != null && consentItem.consentExpiration != null) consentItem.consentExpiration!!.configAction else null
                // The expiration entry's configAction wins when present. With no consent item, no
                // expiration or a null configAction, the route comes from the string resource.
                val route = configAction ?: activity.getString(R.string.ROUTE_SRP_APP_CONSENTS_CONFIGURATION)
                val builder = Vortex.get(route)

                /* extras to be sent to the configuration activity */
                val bundle = Bundle()
                bundle.putBoolean("shouldSubmit", true)
                // Only the expiration page adds softOptin; on other pages the configuration screen
                // receives shouldSubmit alone.
                if (activity.isExpirationPage) {
                    bundle.putBoolean("softOptin", true)
                }

                // The bundle travels under the Vortex extra-bundle key, the transaction carries
                // result code 14 and starts from this activity, and failures go to FailCallback.
                builder
                    .setExtras("com.cybevel.vortex.EXTRA_BUNDLE", bundle)
                    .addResultCode(14)
                    .from(activity)
                    .done(VxTransactionHandler)
                    .fail(FailCallback(activity))
            }

            // refuse all, also for any other action value
            else -> {
                activity.getPulsar().updateDataLayer("fromUser", true)
                viewModel.refuseAllConsents(activity.isExpirationPage)
            }
        }
    }
}
