package unnamed

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the default ViewModelProvider factory of the hosting activity.
 */
fun Fragment.getFragmentScopedViewModelFactory(scopedToClassName: String?): ViewModelProvider.Factory {
    // Throws IllegalStateException if the fragment is not attached to an activity.
    val activity: ComponentActivity = requireActivity()
    return activity.defaultViewModelProviderFactory
}
