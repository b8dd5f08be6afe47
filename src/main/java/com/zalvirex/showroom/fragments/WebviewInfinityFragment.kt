/*
 * Shows an account "Infinity" offer in a WebView with an action button, and reports the view and
 * add-to-cart results to several analytics and tracking SDKs. onViewCreated first attaches
 * observers to both view models, then calls getInfinity(). Each infinity emission loads the URL,
 * sets up the button and sends the screen, ecommerce and DMPHelper hits, and it stores the data
 * that the cart observer later reads. Progress values from both view models drive one progress
 * indicator through notifyActivity, and errors from either appear as snackbars.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.BaseActivity
import com.zalvirex.showroom.androidviewmodels.AccountInfinityAndroidViewModel
import com.zalvirex.showroom.androidviewmodels.MPCartAndroidViewModel
import com.zalvirex.showroom.extensions.create
import com.zalvirex.showroom.extensions.getVersionCode
import com.zalvirex.showroom.tracking.DMPHelper
import com.zalvirex.showroom.tracking.MediarithmicsProduct
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.common.models.SRPError
import com.cybevel.pulsar.exposed.models.PulsarProduct
import java.util.Currency
import java.util.Locale
import unnamed.BaseFragment
import unnamed.ClickAction
import unnamed.EcommerceBuilders
import unnamed.InfinityData
import unnamed.WebviewInfinityBinding
import unnamed.formatToIso
import unnamed.getPulsar
import unnamed.logAddToCart
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.setActionBarOptions
import unnamed.setupActionBar
import unnamed.SnackbarUtils.showSnackbar
import unnamed.toggleVisibility

class WebviewInfinityFragment : BaseFragment() {

    companion object {
        /**
         * Progress deltas above this value show the indicator. Zero or less hides it.
         */
        const val INITIAL_STATE = 0
    }

    /**
     * Set only between onCreateView and onDestroyView. Outside that window, the binding getter
     * throws a NullPointerException.
     */
    private var _binding: WebviewInfinityBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds the last infinity payload. It stays null until the first emission, so cart results
     * that arrive earlier are ignored.
     */
    private var infinityData: InfinityData? = null

    private val accountViewModel: AccountInfinityAndroidViewModel by viewModels()
    val cartViewModel: MPCartAndroidViewModel by viewModels()

    private fun showError(error: SRPError) {
        // Uses _binding rather than binding, so an error that arrives after the view is gone does
        // not throw from the getter.
        _binding?.root.showSnackbar(error.message())
    }

    override fun notifyActivity(delta: Int) {
        // fails fast when the view is already gone
        _binding!!
        // The parent is notified first, then the local indicator is toggled. For example, delta 1
        // shows it and delta 0 hides it.
        super.notifyActivity(delta)
        _binding?.progress.toggleVisibility(delta > INITIAL_STATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu is called. setupActionBar repeats the same flag.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_simple, menu)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = WebviewInfinityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references. The observers and the back callback are tied to
        // viewLifecycleOwner, so they stop along with the view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just on the first one.
        getPulsar().tag("FIREBASE_INFINITY")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returning here means no observer, back callback or data request is registered.
        if (activity == null) return

        getPulsar().log("WebviewInfinityFragment - onViewCreated")
        SDKTracker.analyticsTracker(getString(R.string.ga_account_infinity))

        // Every emission rebuilds the WebView, the button and all tracking from scratch.
        accountViewModel.infinityLiveData.observeLatest(viewLifecycleOwner) {
            infinityData = it.infinity
            binding.webView.create(it.infinity.url, true)
            binding.button.apply {
                text = it.infinity.button?.label
                visibility = View.VISIBLE
                // The button is enabled only when enabled is exactly true. A null button or a null
                // flag leaves it disabled, with the disabled background colour.
                if (it.infinity.button?.enabled == true) {
                    isEnabled = true
                    setOnClickListener(ClickAction(it.infinity, this@WebviewInfinityFragment))
                } else {
                    isEnabled = false
                    setBackgroundColor(this@WebviewInfinityFragment.resources.getColor(R.color.omegaButtonDisabledBackground))
                }
            }

            SDKTracker.analyticsEventTracker("Mon Compte", "Infinity", "Infinity|" + it.infinity.productId)
            var trackingValue = getString(R.string.ga_infinity_fiche_produit)
            // The format arguments are filled in order: saleId first, then productId.
            trackingValue = String.format(trackingValue, it.infinity.saleId, it.infinity.productId)
            SDKTracker.analyticsTracker(trackingValue)

            // The ecommerce product uses a fixed name and a fixed price of 20.0. The variant is
            // taken from sizedId and the brand from saleId.
            val product = Product()
                    .setId(it.infinity.productId.toString())
                    .setName("Infinity")
                    .setVariant(it.infinity.sizedId.toString())
                    .setBrand(it.infinity.saleId.toString())
                    .setPrice(20.0)
            val productAction = ProductAction(ProductAction.ACTION_DETAIL)
            val hitBuilder = EcommerceBuilders.buildScreenViewWithProduct(product)
                    .setProductAction(productAction)

            val tracker = SDKTracker.getTracker()
            tracker?.run {
                this.setScreenName(getString(R.string.ga_infinity_fiche_produit).format(it.infinity.saleId, it.infinity.productId))
            }

            // The built hit is cast to Map<String, String> before sending. This is an unchecked
            // cast.
            tracker?.send(hitBuilder.build() as Map<String, String>)

            val user = it.user

            // Any exception from date parsing, currency lookup or itemView is passed to the crash
            // reporter. The screen and ecommerce hits above have already been sent by then.
            try {
                var birthDay = user.dateOfBirth?.takeIf { it.isNotEmpty() }

                // A missing or empty birth date becomes "" and is not formatted.
                birthDay = if (birthDay == null) {
                    ""
                } else {
                    formatToIso(birthDay, "yyyy-MM-dd HH:mm:ss")
                }

                // Same rule as for the birth date: a null analytics map, a missing "recinsc" key
                // or an empty value all give "".
                var dateRecinsc = user.analytics
                        ?.let {
                            it["recinsc"]
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.run {
                                        formatToIso(this, "yyyy-MM-dd HH:mm:ss")
                                    }
                        } ?: ""

                // The "reccom" value is parsed with the same date pattern as "recinsc". If it is
                // absent or empty, it becomes "".
                var caMax = user.analytics
                        ?.let {
                            it["reccom"]
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.run {
                                        formatToIso(this, "yyyy-MM-dd HH:mm:ss")
                                    }
                        }
                        ?: ""

                var products = ArrayList<MediarithmicsProduct>()
                val product = MediarithmicsProduct()
                product.`$id` = it.infinity.productId.toString()
                product.`$brand` = it.infinity.saleId.toString()
                product.`$name` = "Infinity"
                // The price is left blank. The currency follows the device locale, for example
                // Locale.FRANCE gives "EUR". A locale with no country makes getInstance throw, and
                // that is caught below.
                product.`$price` = ""
                product.`$currency` = Currency.getInstance(Locale.getDefault()).currencyCode
                products.add(product)

                // The arguments are positional. Their order must match the parameter order of
                // DMPHelper.itemView exactly.
                DMPHelper.itemView(user.clientNum,
                        user.consentBinary,
                        getVersionCode(),
                        user.firstName,
                        user.lastName,
                        user.email,
                        birthDay,
                        user.getAnalyticValue("ach"),
                        user.getAnalyticValue("sexe"),
                        user.getAnalyticValue("PMG"),
                        user.getAnalyticValue("clientinfinity"),
                        user.getAnalyticValue("zipcode"),
                        user.getAnalyticValue("phone"),
                        user.getAnalyticValue("sexe"),
                        dateRecinsc,
                        user.getAnalyticValue("ca12M"),
                        caMax,
                        user.getAnalyticValue("catotal"),
                        user.getAnalyticValue("nbco"),
                        user.getAnalyticValue("nbCommand12M"),
                        "13.18.0",
                        "product_page_infinity",
                        "Infinity",
                        it.infinity.saleId.toString(),
                        "Infinity",
                        products)
            } catch (e: Exception) {
                getPulsar().crash(e)
            }
        }

        accountViewModel.progress.observeLatest(viewLifecycleOwner) {
            notifyActivity(it)
        }

        accountViewModel.error.observeWithSource(viewLifecycleOwner) {
            showError(it)
        }

        // The cart observer does nothing until infinityData has been set by the infinity observer.
        cartViewModel.cartResult.observeWithSource(viewLifecycleOwner) { result ->
            infinityData?.let { infinity ->
                context?.let { context ->
                    getPulsar().addToCart(PulsarProduct(
                            infinity.cartRequestId.toString(),
                            "Infinity",
                            infinity.saleId.toString(),
                            null,
                            infinity.quantity,
                            null,
                            context.getString(R.string.currency_code),
                            null,
                            infinity.sizedId.toString(),
                            null
                    ))
                }

                // This event is sent on every cart result, including failed ones.
                SDKTracker.analyticsEventTracker("panier_0", infinity.saleId.toString(), "")

                // An error message and a displayMessage can both appear, one snackbar after the
                // other.
                if (result.hasError) {
                    _binding?.root.showSnackbar(result.resultMessage)
                }

                result.displayMessage?.let {
                    _binding?.root.showSnackbar(it)
                }
                (activity as? BaseActivity)?.also {
                    // Logs the same fixed value of 20.0 that was used for the ecommerce product.
                    it.logAddToCart(
                            infinity.saleId,
                            infinity.cartRequestId.toString(),
                            "Infinity",
                            20.0
                    )
                }
            }
        }

        // Account progress and cart progress both feed notifyActivity, so the most recent emission
        // from either one decides whether the indicator is visible.
        cartViewModel.progress.observeLatest(viewLifecycleOwner) {
            notifyActivity(it)
        }

        cartViewModel.error.observeWithSource(viewLifecycleOwner) {
            showError(it)
        }

        // Back first steps through the WebView history, then pops the navigation stack. If there
        // is nothing left to pop, it finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            if (_binding?.webView?.canGoBack() == true) {
                _binding?.webView?.goBack()
            } else if (!findNavController().popBackStack()) {
                activity?.finish()
            }
        }

        setupActionBar(binding.toolbar) {
            setActionBarOptions(true, false)
            setHasOptionsMenu(true)
        }

        getPulsar().log("WebViewInfinity - onCreate")

        // Called last, so that the observers above are already attached when the result arrives.
        accountViewModel.getInfinity()
    }
}
