package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.MPCartAndroidViewModel
import com.cybevel.vortex.exposed.Vortex
import com.zalvirex.showroom.extensions.showFragmentSafely
import unnamed.AdvantageCartItem
import unnamed.AdvantageViewModel2
import unnamed.BrandCartItem
import unnamed.CartDeleteClickListener
import unnamed.ClickHandler3
import unnamed.ContentMpCartBinding
import unnamed.FailCallback
import unnamed.InfinityCartItem
import unnamed.InfinityViewModel
import unnamed.LiveDataObserver
import unnamed.MPCartBinding
import unnamed.MPCartProductViewModel
import unnamed.MainViewModel
import unnamed.MerchantCartItem
import unnamed.VxTransactionHandler
import unnamed.getPulsar
import unnamed.observeWithSource
import unnamed.SnackbarUtils.showSnackbar

/**
 * The marketplace cart (first screen of CartActivityV2's graph): the timeline, the promo banner,
 * the shops' brands with their products, and the way on to delivery. An empty cart goes to
 * MPCartEmptyFragment.
 */
class MPCartFragment : Fragment() {

    lateinit var rootBinding: MPCartBinding
    lateinit var binding: ContentMpCartBinding

    val viewModel: MPCartAndroidViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()

    val groupAdapter = GroupAdapter<RecyclerView.ViewHolder>()

    /** The rows of each part of the list: the summary holds the brands with their products. */
    val summaryItem = mutableListOf<Item<*>>()
    val addressItem = mutableListOf<Item<*>>()
    val deliveryItem = mutableListOf<Item<*>>()
    val footerItem = mutableListOf<Item<*>>()

    /** Set on each start: the next cart shown is tracked once. */
    var shouldTrack = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mp_cart, container, false)
        binding = rootBinding.cartContent
        return rootBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootBinding.toolbarTitle.text = getString(R.string.cart_title)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = groupAdapter
        binding.confirmButton.setOnClickListener(ClickHandler3(this))

        viewModel.mergedCart.observe(viewLifecycleOwner) { cart ->
            rootBinding.progressBar.hide()
            if (cart.hasNoShops) {
                findNavController().navigate(MPCartFragmentDirections.actionCartFragmentToCartEmptyFragment())
                return@observe
            }
            summaryItem.clear()
            cart.shops.forEachIndexed { index, shop ->
                summaryItem.add(MerchantCartItem(index, shop))
                shop.brands.mapTo(summaryItem) { brand ->
                    BrandCartItem(this, brand, ::moveToFavorites, ::deleteProduct, ::changeQuantity, ::openProduct, ::deleteAdvantage)
                }
            }
            // Below the shops: the cart's advantages (its applied ones, the way to the others, a promo code), then the Infinity offer.
            footerItem.clear()
            footerItem.add(AdvantageCartItem({ findNavController().navigate(MPCartFragmentDirections.actionCartFragmentToCartAdvantageFragment()) }, ::deleteAdvantage, ::applyPromoCode)
                .apply { advantages = cart.advantages; filteredAdvantages = cart.promos })
            cart.infinityInfo?.let { footerItem.add(InfinityCartItem(this, it, ::addInfinity, ::showInfinityConditions)) }
            // The list is rebuilt from the last merged load with the new rows.
            viewModel.cartData.value?.let { LiveDataObserver(this).onChanged(it) }
            binding.cartTotal.text = cart.totalText
            binding.cartDiscount.text = cart.totalDiscountText
            binding.cartDiscount.visibility = if (cart.hasDiscount == true) View.VISIBLE else View.GONE
            binding.confirmButton.isEnabled = cart.buttonEnabled
            cart.buttonLabel?.let { binding.confirmButton.text = it }
            rootBinding.timerLayout.visibility = if (cart.showTimer) View.VISIBLE else View.GONE
        }

        viewModel.error.observeWithSource(viewLifecycleOwner) {
            rootBinding.progressBar.hide()
            binding.recyclerView.showSnackbar(it.message)
        }
    }

    override fun onStart() {
        super.onStart()
        shouldTrack = true
        rootBinding.progressBar.show()
        viewModel.loadCart()
    }

    /** Adds [delta] to the product's quantity (minus its quantity removes it). */
    fun changeQuantity(product: MPCartProductViewModel, delta: Int) {
        getPulsar().log("MPCartFragment - changeQuantity ${product.id} $delta")
        rootBinding.progressBar.show()
        viewModel.launchJob("job_cart_modify") {
            viewModel.cartModifyProduct(product.id.orEmpty(), product.sizedId.orEmpty(), delta) {}
        }
    }

    /** Removes the product, after the user confirms when [confirm] is set. */
    private fun deleteProduct(product: MPCartProductViewModel, confirm: Boolean) {
        val context = context ?: return
        if (!confirm) {
            changeQuantity(product, -product.quantity)
            return
        }
        MaterialAlertDialogBuilder(context)
            .setMessage(R.string.cart_delete_confirm)
            .setPositiveButton(R.string.cart_delete, CartDeleteClickListener(context, product, this))
            .setNegativeButton(R.string.core_cancel, null)
            .show()
    }

    private fun moveToFavorites(productId: String, vpId: Long?) {
        viewModel.launchJob("job_cart_favorite") { viewModel.addToFavorite(productId, vpId) }
    }

    private fun openProduct(product: MPCartProductViewModel, position: Int) {
        val context = context ?: return
        val action = product.action ?: return
        Vortex.get(action).from(context).done(VxTransactionHandler).fail(FailCallback(context))
    }

    private fun deleteAdvantage(advantage: AdvantageViewModel2) {
        viewModel.launchJob("job_cart_advantage_delete") { viewModel.cartDeleteAdvantage(advantage.id, null) }
    }

    private fun applyPromoCode(code: String) {
        viewModel.launchJob("job_cart_promo") { viewModel.cartPromoCode(code) }
    }

    private fun addInfinity(infinity: InfinityViewModel) {
        infinity.infinity.cartRequest?.let { viewModel.addProduct(it.productId.orEmpty(), it.offerId.orEmpty(), it.quantity ?: 1) }
    }

    private fun showInfinityConditions(infinity: InfinityViewModel) {
        MPInfinityConditionBottomSheet().apply { viewModel = infinity }.showFragmentSafely(childFragmentManager, "MPInfinityConditionBottomSheet")
    }
}
