/*
 * Shows a delivery notification's title and popin description in a bottom sheet. onCreateDialog
 * registers the fragment as the show listener, so setupBottomSheet runs once the dialog appears,
 * but only while a context is attached. The binding exists from onCreateView until onDestroyView,
 * and every dismissal is forwarded to dismissCallback.
 */
package unnamed

import android.app.Dialog
import unnamed.BottomSheetUtils.setupBottomSheet
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.R
import com.cybevel.core.exposed.models.DeliveryNotification

/**
 * A modal bottom sheet that shows the title and description of a delivery notification.
 * The dismiss callback is invoked when the dialog is dismissed.
 */
class DeliveryNotificationMoreBottomSheet(
    val notification: DeliveryNotification? = null,
    val dismissCallback: () -> Unit = {}
) : BottomSheetDialogFragment(), DialogInterface.OnShowListener {

    var binding: BottomSheetDeliveryNotificationMoreBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_delivery_notification_more, container, false)
        return binding!!.root
    }

    // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback()
    }

    override fun onShow(dialog: DialogInterface?) {
        if (context == null) return
        setupBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet built without a notification closes itself before the binding is touched.
        // Dismissing with state loss allowed avoids an exception if state was already saved.
        val messageNotification = notification ?: run {
            this.dismissAllowingStateLoss()
            return
        }

        with(binding!!) {
            secondTextView.text = messageNotification.title
            firstTextView.text = messageNotification.popinDescription
        }
    }
}
