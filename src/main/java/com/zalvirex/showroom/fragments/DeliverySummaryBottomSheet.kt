/*
 * Shows a bottom sheet summarising the delivery choices for a cart, backed by a view model shared
 * with the host activity. onCreateView subscribes to the view model's bottom-sheet cart data and
 * its error stream, asks it to load the cart, then inflates the binding. When cart data arrives,
 * processDeliveryData binds the selected option and cart, sends tracking events and fills the
 * recycler. onShow sets the peek height once the dialog is visible. The nested Prepare class
 * creates a fresh sheet carrying the transaction extras as arguments and resolves the transaction
 * at once.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import unnamed.BottomSheetUtils.setupBottomSheet
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.DeliverySummaryAdapter2
import com.zalvirex.showroom.androidviewmodels.DeliveryAndroidViewModel
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.BottomSheetUtils
import unnamed.CartState
import unnamed.ClickHandler3
import unnamed.DeliveryOptionViewModel
import unnamed.SummaryBindingBase
import unnamed.getPulsar
import unnamed.getScreenHeight
import unnamed.observeLatest
import unnamed.observeWithSource

class DeliverySummaryBottomSheet : BottomSheetDialogFragment(),
    DialogInterface.OnShowListener {

    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Scoped to the activity, so this sheet reads the same instance and selections as the
     * activity's other fragments.
     */
    private val viewModel: DeliveryAndroidViewModel by activityViewModels()

    /**
     * These three are set only in processDeliveryData; reading them before the first cart emission
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SummaryBindingBase
    lateinit var optionViewModel: DeliveryOptionViewModel
    lateinit var cartViewModel: CartState

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Registers this fragment so onShow runs each time the dialog becomes visible.
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel.bottomSheetCartLiveData.observeWithSource(
            viewLifecycleOwner,
            ::processDeliveryData
        )
        // Any error emission closes the sheet; the state-loss variant does not throw if the
        // fragment state was already saved.
        viewModel.error.observeLatest(viewLifecycleOwner) { dismissAllowingStateLoss() }
        viewModel.getCartForBottomSheet()

        binding = DataBindingUtil.inflate<SummaryBindingBase>(
            inflater,
            R.layout.bottom_sheet_delivery_summary,
            container,
            false
        ).apply {
            // Lets LiveData used by the layout's binding expressions update the views.
            lifecycleOwner = this@DeliverySummaryBottomSheet
        }
        return binding.root
    }

    /**
     * Without a context the sheet closes instead of sizing itself; otherwise, on a 2000 px tall
     * screen the peek height becomes 1400 px.
     */
    override fun onShow(dialog: DialogInterface?) {
        if (context == null) {
            dismissAllowingStateLoss()
            return
        }

        // Peek at 70% of the screen height
        setupBottomSheet(
            peekHeight = (0.7 * getScreenHeight()).toInt()
        )
    }

    private fun processDeliveryData(cartViewModel: CartState) {
        // With no option stored under this key, the sheet closes and nothing is bound.
        val currentOption = viewModel.selectedDeliveries[-2L]
        if (currentOption == null) {
            dismissAllowingStateLoss()
            return
        }
        optionViewModel = currentOption
        this.cartViewModel = cartViewModel

        binding.apply {
            setViewModel(this@DeliverySummaryBottomSheet.optionViewModel)
            setCartState(this@DeliverySummaryBottomSheet.cartViewModel)
        }

        getPulsar().log("DeliverySummaryActivity - onCreate")

        // A missing context leaves the info text null.
        binding.infoTextView.text = when (optionViewModel.isRelay) {
            true -> context?.getString(R.string.delivery_summary_relay_info)
            false -> context?.getString(R.string.delivery_summary_home_info)
        }

        val layoutManager = LinearLayoutManager(context)
        binding.deliveryRecycler.layoutManager = layoutManager

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

        SDKTracker.analyticsTracker("panier mix / etape 2 bis : livraison")
        // If the cart or its vps list is null, no per-item tracking runs and the recycler gets no
        // adapter.
        this.cartViewModel.cart?.vps?.let { vps ->
            vps.forEach {
                // An item with a null id is tracked as "0".
                val vpId = it.id ?: 0
                SDKTracker.analyticsTracker("panier_2bm", vpId.toString())
            }

            // Keeps an entry only for a vp with a delivery option while modeParent is set, so
            // three vps with one lacking an option give two entries.
            val optionDetails = vps.mapNotNull {
                val option = it.deliveryOption
                option?.let {
                    val mode = optionViewModel.modeParent
                    if (mode != null) DeliveryOptionViewModel(it, mode) else null
                }
            }

            binding.deliveryRecycler.adapter =
                DeliverySummaryAdapter2(
                    this,
                    vps,
                    optionDetails
                )
            binding.deliveryRecycler.addItemDecoration(dividerItemDecoration)
        }

        binding.confirmButton.setOnClickListener(ClickHandler3(this))
    }

    @VXPrepare
    class Prepare : VXPreparator() {

        override fun prepare(
            deferred: Deferred<VXTransaction, VXError, Any>,
            vxTransaction: VXTransaction
        ): Promise<VXTransaction, VXError, Any> {
            val promise = deferred.promise()

            // Without a resource no sheet is built, yet the transaction is still resolved below.
            vxTransaction.vxResource?.run {
                setResource(
                    DeliverySummaryBottomSheet().apply {
                        arguments = vxTransaction.vxBundle.extrasValue
                    }
                )
            }

            // Resolving before returning hands back a promise that is already complete.
            deferred.resolve(vxTransaction)

            return promise
        }
    }
}
