package unnamed

import android.content.Context
import android.view.View
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.Vortex

/** The button of the empty advantages screen: opens the sponsorship, the way to earn some. */
class EmptyViewClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(view: View) {
        Vortex.get(context.getString(R.string.ROUTE_SRP_APP_SPONSORSHIP))
            .from(context)
            .done(VxTransactionHandler)
            .fail(FailCallback(context))
    }
}
