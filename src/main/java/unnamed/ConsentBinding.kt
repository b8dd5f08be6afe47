/*
 * Binds a ConsentsUiState model to a title text view and an action button in the generated
 * data-binding style. setModel stores the model, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the object
 * lock and, if either bit is set, pushes the privacy text and the button visibility into the
 * views. The constructor maps the layout's views, clears their tags and invalidates, so the first
 * pass binds.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.zalvirex.showroom.R
import com.cybevel.core.exposed.models.ConsentExpiration
import com.cybevel.omega.exposed.UnderlinedTextView

open class ConsentBinding : UnderlinedButtonBinding {

    /**
     * Pending-change bits: 0x1 after setModel and 0x2 after invalidateAll. The binding methods
     * read and write them under synchronized(this).
     */
    var mDirtyFlags: Long

    override fun executeBindings() {
        var dirtyFlags: Long
        var privacyText: String? = null
        var consentExpiration: ConsentExpiration? = null
        var showButton = false
        // Reading and resetting in one locked step means a setModel that arrives while the views
        // are updating marks the binding again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val modelConsents = this.model
        val isVisible = dirtyFlags and 3L != 0L
        // Example: flags 0x1 and 3 gives 1, so the views update. With a null model the defaults
        // are applied, so the title gets null text and the button is hidden.
        if (isVisible && modelConsents != null) {
            val context = root.context
            consentExpiration = modelConsents.consentExpiration
            // Uses the bundled privacy-policy string when there is no expiration or its text is
            // null.
            privacyText = consentExpiration?.privacyPolicyText ?: context.getString(R.string.gdpr_privacy_policy)
            showButton = modelConsents.showActionButton
        }
        if (isVisible) {
            TextViewBindingAdapter.setText(this.titleView, privacyText)
            ViewBindings2.setVisible(this.actionButton, showButton)
        }
    }

    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null))

    /**
     * mapBindings fills slot 0 with the root layout, slot 1 with the button and slot 2 with the
     * underlined title. The super call takes the title before the button.
     */
    private constructor(component: DataBindingComponent?, view: View, bindables: Array<Any?>) :
            super(component, view, 0, bindables[2] as UnderlinedTextView, bindables[1] as MaterialButton) {
        this.mDirtyFlags = -1
        (bindables[0] as ConstraintLayout).tag = null
        this.titleView.tag = null
        this.actionButton.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never marks the binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 35 is the BR id of the model variable
        if (35 == variableId) {
            setModel(variable as ConsentsUiState?)
            return true
        }
        return false
    }

    override fun setModel(consentsUiState: ConsentsUiState?) {
        this.model = consentsUiState
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }
}
