package unnamed

import android.view.View

// Action 0 validates, any other action opens the policy with the configured text.
class ActionClickListener4(val owner: ConsentsButtonsItem, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The privacy policy action is read at click time rather than when the listener is built.
        when (actionId) {
            0 -> owner.onValidate.invoke()
            else -> owner.consentsViewModel.consentExpiration?.privacyPolicyAction?.let(owner.onPolicyClicked)
        }
    }
}
