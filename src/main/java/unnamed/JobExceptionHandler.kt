/*
 * Coroutine exception handler bound to a BaseJobViewModel. An uncaught failure is logged and
 * converted by the view model's toSrpError, then posted to its error LiveData.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class JobExceptionHandler(
    private val viewModel: BaseJobViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.run {
            // postValue is used because the handler runs on whichever thread the coroutine failed
            // on.
            error.postValue(toSrpError(exception))
        }
    }
}
