/*
 * Maps an input-method action on a text field to behaviour chosen by the constructor that built
 * the handler. A plain TextView loses focus, the login form tries to log in, the recovery form
 * submits an email, and the sign-up form submits. The private kind code fixed by each constructor
 * selects both the branch and the cast of target.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zalvirex.showroom.fragments.LoginFragment
import com.zalvirex.showroom.fragments.PasswordRecoveryFragment
import com.zalvirex.showroom.fragments.SignUpFragment

class EditorActionHandler private constructor(val actionKind: Int, val target: Any) : TextView.OnEditorActionListener {

    constructor(target: TextView) :
        this(0, target)

    constructor(target: LoginFragment) :
        this(1, target)

    constructor(target: PasswordRecoveryFragment) :
        this(2, target)

    constructor(target: SignUpFragment) :
        this(3, target)

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionKind) {
            0 -> {
                val target = target as TextView
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT,
                    EditorInfo.IME_ACTION_GO,
                    EditorInfo.IME_ACTION_DONE,
                    EditorInfo.IME_ACTION_SEARCH,
                    EditorInfo.IME_ACTION_SEND -> target.clearFocus()
                }
                // Returns false even after clearing focus, so the action is reported as not
                // consumed.
                return false
            }

            1 -> {
                val target = target as LoginFragment
                if (actionId == EditorInfo.IME_ACTION_SEND)
                    target.attemptLogin()
                // The action is reported as consumed even when it is not SEND and no login is
                // attempted.
                return true
            }

            2 -> {
                val target = target as PasswordRecoveryFragment
                // Only a SEND action whose submitEmail result is exactly true is consumed; a false
                // or null result returns false.
                if (actionId == EditorInfo.IME_ACTION_SEND && target.submitEmail() == true) {
                    return true
                }
                return false
            }
            else -> {
                val target = target as SignUpFragment
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    target.submitForm()
                }
                // Like the login branch, this consumes every action, SEND or not.
                return true
            }
        }
    }
}
