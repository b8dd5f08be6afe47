/*
 * Forwards each non-null observed value to the given action and drops nulls.
 */
package unnamed

import androidx.lifecycle.Observer

class ActionObserver(
    private val action: (Any) -> Unit,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (value == null) return

        action.invoke(value)
    }
}
