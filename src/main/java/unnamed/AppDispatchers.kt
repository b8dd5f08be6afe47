package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Where the app runs its blocking work (files, media store) off the main thread.
 */
object AppDispatchers {
    val IO: CoroutineDispatcher = Dispatchers.IO
}
