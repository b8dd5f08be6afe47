/*
 * A non-cancellable dialog shows a delivery alert: a label, an optional description, an action
 * button and a list with one row per product across all brands. When shown, it resizes its window
 * to the full screen width and 70% of the screen height. Each dismissal runs the supplied
 * callback. If no alert is given, the dialog closes itself as soon as its view is created.
 */
package unnamed

import android.app.Dialog
import com.xwray.groupie.GroupAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvirex.showroom.R
import kotlin.math.roundToInt

internal class MPDeliveryAlertDialog(
    val alert: MPDeliveryAlertViewModel? = null,
    private val dismissCallback: () -> Unit = {},
) : DialogFragment(), DialogInterface.OnShowListener {

    private val adapter = GroupAdapter<BindingViewHolder<*>>()
    private var binding: MpDeliveryAlertBinding? = null

    override fun onShow(dialog: DialogInterface) {
        // A fragment with no context is detached, so resizing is skipped.
        if (context == null) {
            return
        }

        val dialog = this.dialog

        if (dialog != null) {
            val width = getScreenWidth()
            // For example, a 2000-pixel-tall screen gives a height of 1400.
            val height = (getScreenHeight() * 0.7).roundToInt()
            dialog.window?.setLayout(width, height)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val instance = super.onCreateDialog(savedInstanceState)
        instance.setOnShowListener(this)

        with(instance) {
            // Cancelling is turned off on both the dialog and the fragment, and outside touches
            // are ignored, so back presses and outside taps do not close the dialog.
            setCancelable(false)
            this@MPDeliveryAlertDialog.isCancelable = false
            setCanceledOnTouchOutside(false)
        }

        return instance
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_mp_delivery_alert, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context ?: return
        val alert = alert

        if (alert == null) {
            // This dismisses even if the host's state has already been saved.
            dismissAllowingStateLoss()
            return
        }

        with(binding!!) {
            info.isVisible = alert.buttonDescription != null
            label.text = alert.label
            actionButton.text = alert.button?.label
            info.text = alert.buttonDescription
            recycler.adapter = adapter
            recycler.layoutManager = LinearLayoutManager(context)

            // Brands are flattened in order; for example, two brands with 3 and 2 products give 5
            // rows.
            alert.brands.forEach { brand ->
                brand.products.forEach { product ->
                    adapter.add(DeliveryProductItem(this@MPDeliveryAlertDialog, product, false, false))
                }
            }

            actionButton.setOnClickListener(ClickAction(this@MPDeliveryAlertDialog, context))
        }
    }

    internal companion object {
        internal const val DEFAULT_VALUE = 0
    }
}
