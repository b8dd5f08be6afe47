/*
 * Gives a fragment its host activity's view-model store; requireActivity throws when the fragment
 * is detached.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

fun Fragment.getActivityViewModelStore(): ViewModelStore {
    return requireActivity().viewModelStore
}
