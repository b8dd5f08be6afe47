/*
 * Data binding for a banner layout. setBanner stores the model, sets dirty bit 1 and requests a
 * rebind. executeBindings takes and clears the dirty bits under the lock, then copies the model's
 * colours, condition and label onto bannerView. Bit 2 comes from invalidateAll. Bits 4 and 8 are
 * only set on the local copy inside executeBindings.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.cybevel.omega.exposed.Banner

class HomeBannerBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : HomeBannerBinding(
    component,
    view,
    0,
    bindings[1] as Banner
) {

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null))

    /**
     * Guarded by synchronized(this), because setters and the binding pass can run on different
     * threads.
     */
    private var dirtyFlags: Long

    override fun setBanner(model: BannerModel?) {
        bannerModel = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(37)
        requestRebind()
    }

    override fun executeBindings() {
        var flags: Long = 0L
        synchronized(this) {
            // Reading and clearing in one locked step means a setBanner arriving during binding
            // sets a new bit for the next pass instead of being lost.
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val model: BannerModel? = bannerModel
        var labelIsNull = false
        var pictoColor: Int? = null
        var condition: String? = null
        var backgroundColor: Int? = null
        var label: CharSequence? = null
        // Mask 3 covers bits 1 and 2, so a new model or invalidateAll refreshes every view; for
        // example, after setBanner flags is 1, and 1 and 3 is 1, which is non-zero.
        if (flags and 3L != 0L) {
            if (model != null) {
                pictoColor = model.pictoColor
                condition = model.condition
                backgroundColor = model.backgroundColor
                label = model.label
            }
            // A null model leaves label null as well, so the text becomes empty.
            labelIsNull = label == null
            flags = flags or (if (labelIsNull) 8L else 4L)
        }

        var text: CharSequence? = null
        if (flags and 3L != 0L) {
            text = if (labelIsNull) "" else label
        }

        if (flags and 3L != 0L) {
            // A null colour leaves the view's previous background untouched; the tint below
            // follows the same rule.
            if (backgroundColor != null) {
                bannerView.setBackgroundColor(backgroundColor)
            }
            // The info is hidden when condition is null or empty.
            bannerView.setInfoVisibility(if (condition == null || condition.isEmpty()) View.GONE else View.VISIBLE)

            if (pictoColor != null) {
                bannerView.setIconTint(pictoColor)
            }
            bannerView.setText(text ?: "")
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces pending bits rather than OR-ing with them, but 2 alone still passes
            // the mask of 3, so everything rebinds.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only this id is accepted; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (37 == variableId) {
            this.setBanner(value as BannerModel?)
            return true
        }
        return false
    }

    override fun onFieldChange(fieldId: Int, value: Any?, position: Int): Boolean {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false
    }

    init {
        // Overwritten with 2 by invalidateAll a few lines below.
        dirtyFlags = -1L

        bannerView.setTag(null)
        val mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
