/*
 * Routes an untyped input to one of two view-model checks by mode: 0 casts it to a Sale list for
 * countAvailableSales, and any other value casts it to a ConcurrentHashMap for
 * checkProductsAvailable.
 */
package unnamed

import androidx.arch.core.util.Function
import com.zalvirex.showroom.androidviewmodels.HomeBaseAndroidViewModel
import com.cybevel.core.exposed.models.Sale
import java.util.concurrent.ConcurrentHashMap

class HomeSalesFunction(val viewModel: HomeBaseAndroidViewModel, val mode: Int) : Function<Any?, Any> {

    override fun apply(input: Any?): Any {
        return when (mode) {
            0 -> (viewModel::countAvailableSales)(input as List<Sale>?)
            else -> (viewModel::checkProductsAvailable)(input as ConcurrentHashMap<String, RecommendationData>?)
        }
    }

}
