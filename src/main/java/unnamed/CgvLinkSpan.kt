/*
 * A clickable span that, on tap, asks Vortex to open the route named by the ROUTE_SRP_APP_CGV
 * string, using the text view's context, with success and failure callbacks attached. When it is
 * built with a tutorial fragment, it also adds a callback that dismisses that fragment.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.Vortex

class CgvLinkSpan(
        val textView: TextView,
        private val fragment: SponsorTutorialDialogFragment? = null
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val promise = Vortex.get(textView.context.getString(R.string.ROUTE_SRP_APP_CGV))
                .from(textView.context)
                .done(VxTransactionHandler)
                .fail(FailCallback(textView.context))
        // Opened from the sponsorship tutorial, the tutorial closes either way.
        fragment?.let { promise.always(DismissOnAlwaysCallback(it)) }
    }

    /**
     * Only delegates to ClickableSpan's default styling, so the link keeps the usual link look.
     */
    override fun updateDrawState(drawState: TextPaint) {
        super.updateDrawState(drawState)
    }
}
