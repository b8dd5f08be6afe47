package unnamed

import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

/**
 * Runs [block] on this binding, then, for a data binding, applies the variables it set at once.
 */
inline fun <T : ViewBinding> T.bind(block: T.() -> Unit) {
    block()
    (this as? ViewDataBinding)?.executePendingBindings()
}
