/*
 * Bottom sheet that lists delivery summaries with a total price, a delivery total and an action
 * button. onCreateDialog registers the fragment as the dialog's show listener, so onShow can size
 * the sheet once it is displayed. onViewCreated dismisses at once unless both summaryItems and
 * action are set, and otherwise fills the list and texts. Every dismissal ends in dismissCallback.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.adapters.DeliverySummaryAdapter
import unnamed.BottomSheetUtils.setupBottomSheet

class DeliverySummaryBottomSheet2(
    val summaryItems: List<DeliveryInfo>? = null,
    val action: String? = null,
    val totalPrice: String? = null,
    val totalDelivery: String? = null,
    val dismissCallback: () -> Unit = {}
) : BottomSheetDialogFragment(), DialogInterface.OnShowListener {

    internal val adapter = DeliverySummaryAdapter()
    // Non-null only between onCreateView and onDestroyView, so the !! uses below hold only in that
    // window.
    var binding: FragmentListBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also {
            it.setOnShowListener(this)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentListBinding.inflate(inflater, container, false)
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

    override fun onShow(dialogInterface: DialogInterface) {
        // A detached fragment skips sizing.
        if (context == null) return
        val screenWidth = getScreenWidth()
        val screenHeight = getScreenHeight()
        // Height is 70 percent of the screen, truncated. For example, 2000 px gives 1400 px. Width
        // is capped at the full screen width.
        setupBottomSheet(height = (screenHeight * 0.7).toInt(), maxWidth = screenWidth)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pulsarManager.log("MPDeliverySummaryBottomSheet - onCreate")
        // A missing summary list or action closes the sheet before any view is filled.
        if(summaryItems == null) {
            dismissAllowingStateLoss()
            return
        } else if(action == null) {
            dismissAllowingStateLoss()
            return
        }
        binding!!.list.layoutManager = LinearLayoutManager(context)
        binding!!.list.adapter = adapter
        adapter.summaries = summaryItems.orEmpty()
        val itemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        binding!!.list.addItemDecoration(itemDecoration)
        // totalPrice goes into the subtitle and totalDelivery into the title.
        binding!!.subtitleText.text = totalPrice
        binding!!.titleText.text = totalDelivery
        binding!!.actionButton.setOnClickListener(SummaryActionClickListener(this))
    }

    companion object {
        const val DEFAULT_TAG = 0
    }
}
