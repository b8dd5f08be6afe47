package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Where Pulsar runs its work off the caller's thread.
 */
object PulsarDispatchers {
    val background: CoroutineDispatcher = Dispatchers.IO
}

fun debugLog(message: String) {
    Log.d("Pulsar", message)
}

/**
 * The text of the asset named by this string.
 */
fun String.readAsset(context: Context): String =
    context.assets.open(this).bufferedReader().use { it.readText() }
