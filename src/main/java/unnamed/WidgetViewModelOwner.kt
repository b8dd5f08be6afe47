package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.androidviewmodels.WidgetAndroidViewModel
import com.zalvirex.showroom.androidviewmodels.getDailySales
import com.zalvirex.showroom.androidviewmodels.getOrders
import com.cybevel.core.common.models.SRPError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs the widget view model's loads for the widgets, which have no lifecycle of their own; a
 * failure reaches onError as an SRPError.
 */
class WidgetViewModelOwner {

    val viewModel = WidgetAndroidViewModel()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun getDailySales(onSuccess: (DailySalesData) -> Unit, onError: (SRPError) -> Unit): Job =
        launch(onError) { viewModel.getDailySales(onSuccess) }

    fun getOrders(onSuccess: (OrdersResult, Boolean) -> Unit, onError: (SRPError) -> Unit): Job =
        launch(onError) { viewModel.getOrders(onSuccess, onError) }

    private fun launch(onError: (SRPError) -> Unit, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(CoroutineExceptionHandler { _, e -> onError(e.toSrpError(MobileApplication.context)) }, block = block)
}
