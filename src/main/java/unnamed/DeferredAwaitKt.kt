/*
 * Awaits groups of Deferred2 values through AwaitAll2, returning an empty list at once for empty
 * input, and adapts an Executor to a CoroutineDispatcher.
 */
package unnamed

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The collection is copied to an array so both overloads take the same AwaitAll2 path.
 */
suspend fun <T> awaitAll(collection: Collection<Deferred2<out T>>): List<T> {
    if (collection.isEmpty()) {
        return emptyList()
    }

    return AwaitAll2(collection.toTypedArray()).awaitAll()
}


suspend fun <T> awaitAll(colle: Array<Deferred2<out T>>): List<T> {

    if (colle.isNullOrEmpty()) {
        return emptyList()
    }
    return AwaitAll2(colle).awaitAll()
}



// An executor that is already a DispatcherBackedExecutor gives back its own dispatcher.
@JvmName("from")
fun Executor.asCoroutineDispatcher(): CoroutineDispatcher?{

    return (this as? DispatcherBackedExecutor)?.dispatcher ?: ExecutorBackedDispatcher(this)

}
