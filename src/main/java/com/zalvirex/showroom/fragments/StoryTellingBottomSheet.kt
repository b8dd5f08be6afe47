/*
 * Shows a sale's story in a bottom sheet, with favorite, brand alert and share actions. The sale
 * id comes from the fragment arguments and is passed to the sheet's own view model, whose LiveData
 * observers fill the story text, the sale header and the icon states. A second view model is taken
 * from the parent fragment and shared with it: the alert and share actions read the parent's
 * loaded sale, and favorite changes are posted back to it. The binding from onCreateView and the
 * parent view model must both exist before the observers and icon listeners are registered in
 * onViewCreated. The nested Prepare class builds the sheet for a Vortex route, using the route's
 * extras as its arguments.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import unnamed.SnackbarUtils.showActionSnackbar
import unnamed.SnackbarUtils.showSnackbar
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.SaleDetailAndroidViewModel
import com.zalvirex.showroom.androidviewmodels.StoryBottomSheetAndroidViewModel
import com.zalvirex.showroom.extensions.shareText
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.exposed.models.Brand
import com.cybevel.omega.exposed.ifOrWhenAnimationEnds
import com.cybevel.omega.exposed.playBackward
import com.cybevel.omega.exposed.playForward
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.BundleFactory2
import unnamed.ToastHelper
import unnamed.ItemBindingBase
import unnamed.SnackbarUtils
import unnamed.VxTransactionHandler
import unnamed.LongMapUtils
import unnamed.fromHtml2
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.pulsarManager
import unnamed.BottomSheetUtils.setupBottomSheet
import unnamed.toggleVisibility

/**
 * Registers itself as the dialog's show listener so that the sheet layout is set up only once the
 * dialog is displayed.
 */
class StoryTellingBottomSheet : BottomSheetDialogFragment(), DialogInterface.OnShowListener {
    /**
     * Scoped to this sheet, unlike saleViewModel, which belongs to the parent fragment.
     */
    private val storyViewModel: StoryBottomSheetAndroidViewModel by viewModels()
    /**
     * Assigned in onViewCreated only when a parent fragment exists, and read by the observers and
     * icon listeners below.
     */
    private lateinit var saleViewModel: SaleDetailAndroidViewModel
    private lateinit var binding: ItemBindingBase
    /**
     * Last known alert state: seeded from story.wish, then overwritten by each brandsData result,
     * and read when the alert icon builds its Brand request.
     */
    private var alertSubscribed = false
    private var saleId: Long? = null

    companion object {
        const val defaultIndex = 0
    }

    /**
     * A null message is dropped without showing anything.
     */
    private fun showMessage(message: String?) {
        message?.let {
            binding.container.showSnackbar(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_story_telling, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Without a context the sheet setup is skipped.
     */
    override fun onShow(di: DialogInterface?) {
        context ?: return
        setupBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pulsarManager.log("StoryTellingBottomSheet - onCreate")
        // dismissAllowingStateLoss lets the dismissal go through even if the fragment state was
        // already saved.
        val data = arguments ?: kotlin.run {
            dismissAllowingStateLoss()
            return
        }
        // Bundle.getLong returns 0L for a missing key, so saleId becomes 0 rather than staying
        // null.
        saleId = data.getLong("com.zalvirex.showroom.EXTRA_SALE_ID")
        val ctx = context ?: kotlin.run {
            dismissAllowingStateLoss()
            return
        }
        val parent = parentFragment ?: return
        // Going through the parent's provider returns the same instance the parent uses, so the
        // sale detail state is shared.
        saleViewModel = ViewModelProvider(parent).get(SaleDetailAndroidViewModel::class.java)

        storyViewModel.storyBottomSheetData.observeLatest(viewLifecycleOwner) {
            val story = it.story

            // GONE also frees the text's space when the story has no home text.
            binding.storyText.visibility = if (story.storyHome != null) View.VISIBLE else View.GONE
            story.storyHome?.let { text -> binding.storyText.text = text.fromHtml2() }
            alertSubscribed = story.wish
            binding.actionItem.alertIco.setChecked(alertSubscribed)

            it.sale?.let { sale ->
                binding.actionItem.apply {
                    // hasAction is compared to false, so a null value keeps both favorite views
                    // visible; only an explicit false hides them, and INVISIBLE keeps their layout
                    // space.
                    favoriteIco.visibility = if((sale.hasAction) == false) View.INVISIBLE else View.VISIBLE
                    favoriteInfo.visibility = if((sale.hasAction) == false) View.INVISIBLE else View.VISIBLE
                    // The alert is hidden only when the sale's brand id is 0
                    alertIco.visibility = if(sale.brandId == null || (sale.brandId!! !=0L)) View.VISIBLE else View.INVISIBLE
                    alertInfo.visibility = if(sale.brandId == null || (sale.brandId!! !=0L)) View.VISIBLE else View.INVISIBLE
                }
                binding.brandText.text = sale.name
                binding.endDateText.text = sale.formatEnd(getString(R.string.format_date))
            }

            // Read from the LiveData's current value; when that value is null the icon is
            // unchecked.
            saleId?.let { id ->
                binding.actionItem.favoriteIco.setChecked(storyViewModel.storyBottomSheetData.value?.isFavorite(id) ?: false)
            }
        }

        // Runs after setBrand: the parent's sale brand is looked up in the result, and only a
        // match with active == true counts as subscribed. For brand id 12, an entry 12 with active
        // false, or no entry 12 at all, takes the remove branch; a null parent brand id does
        // nothing.
        storyViewModel.brandsData.observeWithSource(viewLifecycleOwner) { brandsState ->
            saleViewModel.saleDetailState.value?.saleViewModel?.brandId?.let { id ->
                brandsState.brands.firstOrNull { x -> x.id == id }?.takeIf { it.active == true }
                    ?.let {
                        showMessage(getString(R.string.story_whishlist_add_ok))
                        SDKTracker.analyticsEventTracker("Alerte marque", "Accueil de vente", it.name)
                        pulsarManager.tag("ADD_SALE_FAVORITE_HOME", mutableMapOf<String, Any>().apply {
                            // Here brandid and salename come from the brand entry, not from the
                            // sale.
                            it.id?.let { LongMapUtils.putLongValue(it, this, "brandid") }
                            it.name?.let { name ->
                                put("salename", name)
                            }
                        })
                        pulsarManager.tag("FIREBASE_ALERT_SUBSCRIBED", mapOf("brand_name" to it.name, "alert_subscribed" to 1))
                        alertSubscribed = true
                    } ?: run {
                    showMessage(getString(R.string.story_whishlist_remove_ok))
                    alertSubscribed = false
                }
            }
        }

        storyViewModel.favoriteUpdated.observeLatest(viewLifecycleOwner) {
            // postValue passes the new favorite state to the parent's LiveData.
            saleViewModel.favoriteState.postValue(it)
            if (it) binding.actionItem.favoriteIco.playForward()
            else binding.actionItem.favoriteIco.playBackward()
        }

        storyViewModel.error.observeWithSource(viewLifecycleOwner) {
            // Errors whose message() is null show nothing.
            it.message()?.let {
                binding.container.showSnackbar(it)
            }
        }

        storyViewModel.progress.observeLatest(viewLifecycleOwner) {
            // The bar stays visible while the progress count is above zero.
            binding.progressBar.toggleVisibility(it.toInt() > 0)
        }
        storyViewModel.sharesData.observeWithSource(viewLifecycleOwner) {
            // Nothing opens without a context or a defaultShare; the sale id and name may be null
            // when the parent has no sale loaded.
            context?.let { ctx ->
                it.defaultShare?.let { sh ->
                    val sale = saleViewModel.saleDetailState.value?.saleViewModel
                    ctx.shareText(sh.title, sh.text, null, sale?.saleId, sale?.name)
                }
            }
        }
        saleId?.let { id ->
            storyViewModel.storyBottomSheet(id, useBrandCache = false)
            // Opened from the home, the parent hasn't loaded this sale, on which the alert and the
            // share act.
            if (saleViewModel.saleDetailState.value?.saleViewModel?.saleId != id) saleViewModel.getSaleDetail(id, true)
        }

        binding.actionItem.favoriteIco.onCheckedChanged = { isChecked, fromUser ->
            if (fromUser) {
                // Before the story data has loaded there is no sale, so the tap has no effect.
                storyViewModel.storyBottomSheetData.value?.sale?.let { sale ->
                    if (isChecked) {
                        storyViewModel.addFavoriteV2(sale)

                        // The snackbar action opens the favorites route with a tab extra, and
                        // ToastHelper is handed the route promise to report a failure.
                        binding.container.showActionSnackbar(
                            getString(R.string.sale_snackbar_added_to_favorites),
                            getString(R.string.product_snackbar_go_to_favorites),
                            action = {
                                val promise = Vortex.get(getString(R.string.ROUTE_SRP_APP_MY_FAVORITES))
                                    .setExtras(
                                        "com.cybevel.vortex.EXTRA_BUNDLE", BundleFactory2.create(
                                            "com.zalvirex.showroom.EXTRA_TAB", "sales"
                                        )
                                    )
                                    .from(ctx)
                                    .done(VxTransactionHandler)
                                ToastHelper.showOnFailure(activity, promise)
                            }
                        )
                        pulsarManager.tag("ADD_SALE_FAVORITE_HOME", mutableMapOf<String, Any>().apply {
                            sale.brandId?.let { LongMapUtils.putLongValue(it, this, "brandid") }
                            sale.name?.let { name ->
                                put("salename", name)
                            }
                        })
                        SDKTracker.analyticsEventTracker(
                            "engagement",
                            "ajout_favoris_accueil_de_vente",
                            sale.name
                        )
                    } else {
                        // Removal shows no snackbar and sends no tags.
                        storyViewModel.deleteFavoriteV2(sale)
                    }
                }
            } else {
                // A programmatic change jumps the animation to its end frame, 1f when checked and
                // 0f when not, without playing it.
                binding.actionItem.favoriteIco.setProgress(if (isChecked) 1f else 0f)
            }
        }
        binding.actionItem.alertIco.onCheckedChanged = { isChecked, fromUser ->
            if (fromUser) {
                // A null connect in the parent state is treated as signed out, and only a message
                // is shown.
                if (saleViewModel.saleDetailState.value?.connect != null) {
                    // A null brand id on the parent's sale does nothing, which is why the detail
                    // is loaded when the sheet opens.
                    saleViewModel.saleDetailState.value?.saleViewModel?.brandId?.let { brandId ->
                        if (isChecked) binding.actionItem.alertIco.playForward()
                        else binding.actionItem.alertIco.playBackward()
                        // The Brand carries alertSubscribed and its negation; alertSubscribed
                        // itself changes only when the brandsData observer receives the result.
                        storyViewModel.setBrand(
                            Brand(
                                brandId, "",
                                alertSubscribed,
                                !alertSubscribed,
                                null, null, null, null
                            )
                        )
                    }
                } else {
                    showMessage(getString(R.string.error_not_logged_in))
                }
            } else {
                binding.actionItem.alertIco.setProgress(if (isChecked) 1f else 0f)
            }
        }

        // The share icon works as a button, so its checked value is ignored.
        binding.actionItem.shareIco.onCheckedChanged = { _, fromUser ->
            if (fromUser) {
                // Nothing happens until the parent's sale detail has loaded.
                saleViewModel.saleDetailState.value?.saleViewModel?.let { saleModel ->
                    saleId?.let {
                        // The result arrives through sharesData, whose observer opens the share
                        // sheet.
                        storyViewModel.shareSale(it)
                    }
                    // The same map is sent with both tags below.
                    val params = mutableMapOf<String, Any>().apply {
                        saleModel.saleId?.let { LongMapUtils.putLongValue(it, this, "sale_id") }
                        saleModel.name?.let { name ->
                            put("sale_name", name)
                        }
                        saleModel.brandId?.let { LongMapUtils.putLongValue(it, this, "brandid") }
                        saleModel.name?.let { name ->
                            put("salename", name)
                        }
                    }
                    pulsarManager.tag("FIREBASE_SALE_SHARE", params)
                    pulsarManager.tag("STORY_SHARE_SALE_CLICKED", params)
                    binding.actionItem.shareIco.playForward()
                    // Resetting the progress to 0 after the animation returns the icon to its rest
                    // frame for the next tap.
                    binding.actionItem.shareIco.ifOrWhenAnimationEnds {
                        binding.actionItem.shareIco.progress = 0f
                    }
                }
            }
        }
    }

    @VXPrepare
    class Prepare(): VXPreparator() {
        /**
         * Builds a new sheet whose arguments are the transaction's bundle extras, attaches it as
         * the transaction resource, resolves the deferred at once and returns its promise.
         */
        override fun prepare(deferred: Deferred<VXTransaction, VXError, Any>, vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
            val promise = deferred.promise()
            vxTransaction.vxResource?.setResource(StoryTellingBottomSheet().apply {
                arguments = vxTransaction.vxBundle.extrasValue
            })
            deferred.resolve(vxTransaction)

            return promise
        }
    }
}
