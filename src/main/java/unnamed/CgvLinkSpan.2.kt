package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.Vortex

class CgvLinkSpan(
        private val view: TextView,
        private val fragment: SponsorTutorialDialogFragment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Opens the CGV route from the text view's context; success and failure are handled
        // separately, and the tutorial closes either way.
        Vortex[view.context.getString(R.string.ROUTE_SRP_APP_CGV)]
                .from(view.context)
                .done(VxTransactionHandler)
                .fail(FailCallback(view.context))
                .always(DismissOnAlwaysCallback(fragment))
    }

    override fun updateDrawState(drawState: TextPaint) {
        super.updateDrawState(drawState)
    }
}
