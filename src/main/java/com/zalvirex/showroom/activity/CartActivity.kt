package com.zalvirex.showroom.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.CartAdapter
import com.zalvirex.showroom.androidviewmodels.CartAndroidViewModel
import com.zalvirex.showroom.extensions.listenForCartExpirationDialog
import com.cybevel.core.api.models.CartProduct
import com.cybevel.core.api.repositories.CartRepository
import com.cybevel.core.local.models.CartButtonsModel
import com.cybevel.omega.exposed.Banner
import com.cybevel.omega.exposed.CartTimeLine
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.AppStateHolder
import unnamed.CartActionHandler
import unnamed.CartActionListener
import unnamed.CartAdvantageModel
import unnamed.CartCallback
import unnamed.CartRefreshListener
import unnamed.CartRequestFactory
import unnamed.CartState
import unnamed.FailCallback
import unnamed.FlowHolder
import unnamed.getStringOrNull
import unnamed.parseDateTime
import unnamed.LiveDataObserver
import unnamed.VxTransactionHandler

/**
 * The classic cart: the VPs with their products, options, Oney and advantages, the totals, and the
 * way on to delivery. Its views come from [CartActivity_ViewBinding].
 */
class CartActivity : BaseActivity(), CartRefreshListener, CartActionListener {

    lateinit var mContainer: CoordinatorLayout
    lateinit var mToolbar: Toolbar
    lateinit var mRecyclerView: RecyclerView
    lateinit var mCartValidate: Button
    lateinit var mCartSavingTitle: TextView
    lateinit var mCartSaving: TextView
    lateinit var mCartTotalTitle: TextView
    lateinit var mCartTotal: TextView
    lateinit var mCartDiscountLabel: TextView
    lateinit var mCartDiscount: TextView
    lateinit var toolbarTimerIcon: LottieAnimationView
    lateinit var mCounterToolbar: TextView
    lateinit var mProgressBar: CircularProgressIndicator
    lateinit var mBanner: Banner
    lateinit var cartContainer: View
    lateinit var emptyCartView: View
    lateinit var goToFavorites: Button
    lateinit var cartTimeLineView: CartTimeLine

    val cartViewModel: CartAndroidViewModel by viewModels()
    var cartAdapter: CartAdapter? = null

    /** Set by the validate button; observed once so a double tap opens delivery once. */
    private val deliveryRequested = MutableLiveData<Boolean>()
    private var binding: CartActivity_ViewBinding? = null
    private var expiryTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        binding = CartActivity_ViewBinding(this, window.decorView)
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mProgressBar.hide()

        mCartValidate.setOnClickListener { deliveryRequested.value = true }
        goToFavorites.setOnClickListener { CartActionHandler(this, 3)(it) }
        deliveryRequested.observe(this, LiveDataObserver(this))
        cartViewModel.favoriteProduct.observe(this, Observer { CartActionHandler(this, 1)(it) })
        listenForCartExpirationDialog()
    }

    /** Draws the stored cart each time the screen comes back, e.g. after an advantage is applied. */
    override fun onResume() {
        super.onResume()
        refreshCart()
    }

    override fun onDestroy() {
        expiryTimer?.cancel()
        binding?.unbind()
        binding = null
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean = true.also { onBackPressed() }

    /** Shows the stored cart: the list and totals, or the empty view when it holds no VP. */
    override fun refreshCart() {
        showCart(AppStateHolder.getCart())
    }

    private fun showCart(cart: CartState?) {
        val empty = cart == null || cart.vpsEmpty
        emptyCartView.isVisible = empty
        cartContainer.isVisible = !empty
        mCounterToolbar.isVisible = !empty
        toolbarTimerIcon.isVisible = !empty
        expiryTimer?.cancel()
        if (cart == null || empty) return
        startExpiryTimer()
        mCartTotal.text = cart.totalText
        mCartSaving.text = cart.economyText
        mCartSaving.isVisible = cart.isEconomy
        mCartSavingTitle.isVisible = cart.isEconomy
        mCartDiscount.text = cart.discountText
        mCartDiscount.isVisible = cart.hasDiscount
        mCartDiscountLabel.isVisible = cart.hasDiscount
        mCounterToolbar.text = cart.productCount.toString()
        val items = ArrayList<Any>()
        items.addAll(cart.vps)
        cart.options?.let { items.addAll(it) }
        cart.oney?.let { if (cart.hasMedia) items.add(it) }
        items.addAll(cart.advantages)
        items.add(CartButtonsModel())
        val adapter = cartAdapter ?: CartAdapter(this, cart, this, this).also {
            cartAdapter = it
            mRecyclerView.adapter = it
        }
        adapter.cartState = cart
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * Counts down to the cart's end (the carttime the server last sent, kept as PREF_CART_TIME) in
     * the toolbar; at zero the expired-cart dialog's route is handed to [FlowHolder].
     */
    private fun startExpiryTimer() {
        val end = parseDateTime(getStringOrNull("PREF_CART_TIME")) ?: return
        expiryTimer = object : CountDownTimer(end.millis - System.currentTimeMillis(), 1000) {
            override fun onTick(millisLeft: Long) {
                mCounterToolbar.text = getString(R.string.cart_expire_val, millisLeft / 60_000, millisLeft / 1000 % 60)
            }

            override fun onFinish() {
                FlowHolder.flow.value = getString(R.string.ROUTE_SRP_APP_CART_EXPIRATION_DIALOG)
            }
        }.start()
    }

    /** Sends a quantity change for one product (negative removes it) and shows the new cart. */
    fun modifyProduct(product: CartProduct, quantity: Int, saleName: String?, saleId: Long?, position: Int) {
        val update = HashMap<String, Any>()
        update["prod_id"] = product.id ?: 0L
        update["sized_id"] = product.sizes?.id ?: 0L
        update["quantity"] = quantity
        sendUpdates(arrayListOf(update))
    }

    /** Removes the product from the cart. */
    fun onRemoveProduct(product: CartProduct) {
        modifyProduct(product, -(product.quantity ?: 0), null, null, -1)
    }

    /**
     * Puts the product back with its quantity (the undo of a removal), with the option chosen on
     * its row when there is one. Returns the request's promise.
     */
    fun addToCart(product: CartProduct, context: Context, option: String?, optionId: Long?, quantity: Int?, origin: Int?): Any? {
        val update = HashMap<String, Any>()
        update["prod_id"] = product.id ?: 0L
        update["sized_id"] = optionId ?: product.sizes?.id ?: 0L
        update["quantity"] = quantity ?: 1
        return sendUpdates(arrayListOf(update), origin ?: CartRepository.CartOrigin.CART.value)
    }

    private fun sendUpdates(updates: List<Map<String, Any>>, origin: Int = CartRepository.CartOrigin.CART.value): Promise<CartState, VXError, Any?> {
        mProgressBar.show()
        return CartRequestFactory.updateCart(this, updates, origin)
            .done { cart ->
                AppStateHolder.setCart(cart)
                refreshCart()
            }
            .fail(FailCallback(this))
            .always { _, _, _ -> mProgressBar.hide() }
    }

    override fun onAdvantageDelete(advantage: CartAdvantageModel) {
        val update = HashMap<String, Any>()
        update["advantage_id"] = advantage.id
        update["quantity"] = -1
        update["type"] = 2
        sendUpdates(arrayListOf(update))
    }

    fun goToDelivery() {
        Vortex.get(getString(R.string.ROUTE_SRP_APP_DELIVERY))
            .from(this)
            .done(VxTransactionHandler)
            .fail(FailCallback(this))
    }

    fun backToSales() {
        finish()
    }

    /**
     * Loads the cart before the screen opens: the promise resolves once it is stored.
     */
    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(deferred: Deferred<VXTransaction, VXError, Any?>, vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any?> {
            val intent = Intent(vxTransaction.context, vxTransaction.vxResource.target as Class<*>)
            intent.putExtra(vxTransaction.vxBundle.extrasKey, vxTransaction.vxBundle.extrasValue)
            CartRequestFactory.updateCart(vxTransaction.context, emptyList(), CartRepository.CartOrigin.CART.value)
                .done { CartCallback(vxTransaction, deferred as Deferred<Any?, Any?, Any?>, intent).onDone(it) }
                .fail { deferred.reject(it) }
            return deferred.promise()
        }

        companion object {
            /** Stores the loaded cart, gives the transaction its intent and lets it go on. */
            fun onCartLoaded(transaction: VXTransaction, promise: Deferred<Any?, Any?, Any?>, intent: Intent, cart: CartState) {
                AppStateHolder.setCart(cart)
                transaction.vxResource.resource = intent
                promise.resolve(transaction)
            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
