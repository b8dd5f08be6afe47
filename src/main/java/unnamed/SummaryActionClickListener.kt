package unnamed

import android.view.View
import com.cybevel.vortex.exposed.Vortex

/**
 * The marketplace summary sheet's button: opens the sheet's action (the payment route).
 */
class SummaryActionClickListener(private val sheet: DeliverySummaryBottomSheet2) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = sheet.context ?: return
        ToastHelper.showOnFailure(context, Vortex.get(sheet.action).from(context).done(VxTransactionHandler))
    }
}
