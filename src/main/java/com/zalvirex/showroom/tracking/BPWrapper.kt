/*
 * Sends add-to-cart events to a stats repository after the base wrapper's handling. Construction
 * injects the repository. addToCart then reads three Pair parameters and reports them in a
 * background coroutine, and any failure there goes to the application's crash reporting.
 */
package com.zalvirex.showroom.tracking

import android.content.Context
import com.zalvirex.showroom.MobileApplication
import com.cybevel.pulsar.exposed.models.PulsarProduct
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppComponent
import unnamed.StatsRepository
import kotlinx.coroutines.Dispatchers

class BPWrapper(application: MobileApplication, name: String = WRAPPER_BP_TRACKER) :
    BaseWrapper(name) {

    @Inject
    lateinit var statRepository: StatsRepository

    /**
     * Routes any exception thrown in the addToCart coroutine to the application's crash reporting
     * instead of the default handler.
     */
    private val errorHandler = CoroutineExceptionHandler { _, exception ->
        application.pulsar.crash(exception)
    }

    /**
     * Must run at construction because statRepository is lateinit, and reading it before injection
     * throws.
     */
    init {
        (application.appComponent as AppComponent).inject(this)
    }

    override fun start(context: Context) {}

    override fun addToCart(
        product: PulsarProduct,
        parameters: Map<String, Any?>
    ) {
        super.addToCart(product, parameters)

        // Creates a new IO scope on each call, and the caller returns without waiting for the
        // request.
        CoroutineScope(Dispatchers.IO + errorHandler).launch {
            statRepository.trackingAddProduct(
                productId = product.id.orEmpty(),
                offerId = product.variantId.orEmpty(),
                src = parameters[DL_SRC] as? Pair<String, String> ?: Pair("", ""),
                page = parameters[DL_PAGE] as? Pair<String, String> ?: Pair("", ""),
                bloc = parameters[DL_BLOC] as? Pair<String, String> ?: Pair("", "")
            )
        }
    }

    companion object {
        // Data layer
        const val DL_BLOC = "bloc"
        const val DL_MDR = "MDR"
        const val DL_MDR_AC = "$DL_MDR-AC"
        const val DL_SRC = "src"
        const val DL_PAGE = "page"
        const val DL_U = "U"
        const val DL_ADD = "ADD"
        const val DL_CART = "CART"
        const val DL_CMS = "CMS"
        const val DL_EB = "EB"
        const val DL_FP = "FP"
        const val DL_RECO = "RECO"
        const val DL_RECO_HP = "RECO-HP"
        const val DL_BTN = "BTN"
        const val DL_B = "B"
        const val DL_VP = "VP"
        const val DL_S = "S"
        const val DL_CAT = "CAT"
    }
}
