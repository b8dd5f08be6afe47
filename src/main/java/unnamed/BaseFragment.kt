package unnamed

import android.content.Intent
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment

/**
 * A fragment that has the ability to notify activity
 */
abstract class BaseFragment : Fragment() {

    /**
     * Ask the activity app to update interface if needed
     */
    @CallSuper
    open fun notifyActivity(itemCount:Int) {
        // Does nothing when no base activity is found for this fragment.
        findBaseActivity()?.onCartItemsChanged(itemCount)
    }

    /**
     * Shows the activity's loading bar while [loading] requests are under way.
     */
    @CallSuper
    open fun showLoading(loading: Int) {
        findBaseActivity()?.showLoadingBar(loading > 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Empty by default; subclasses override it to handle new intents.
     */
    open fun onNewIntent(intent: Intent?) {}
}
