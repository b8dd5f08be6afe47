package unnamed

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.isConnected
import com.cybevel.core.common.models.ApplicationError
import com.cybevel.core.common.models.NetworkError
import com.cybevel.core.common.models.SRPError
import com.cybevel.pulsar.exposed.Pulsar
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * Merges the dimensions parsed from [json] into the "custom_dim" data layer.
 */
fun Pulsar.updateCustomDimensions(json: String?) {
    // A null payload leaves the data layer untouched.
    if (json == null) return
    val dimensions = try {
        Moshi.Builder().build()
            .adapter<Map<String, Any>>(
                Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
            )
            .fromJson(json)
    } catch (e: Throwable) {
        // Unparseable JSON is reported as a crash and leaves the data layer unchanged.
        e.logCrash()
        return
    } ?: return
    @Suppress("UNCHECKED_CAST")
    val current = getDataLayer("custom_dim") as? Map<String, Any>
    // Parsed keys overwrite existing ones, e.g. {a:1,b:2} merged with {b:3} gives {a:1,b:3}.
    updateDataLayer("custom_dim", (current ?: emptyMap()) + dimensions)
}

val isConnected: Boolean
    get() {
        return MobileApplication.context.isConnected
    }

fun Throwable.logCrash() = pulsarManager.crash(this)

val pulsarManager: Pulsar
    get() = MobileApplication.context.pulsar

/**
 * The app's Pulsar, for callers with no context at hand.
 */
fun getPulsar(): Pulsar = pulsarManager

fun Context.getPulsar(): Pulsar {
    return (applicationContext as MobileApplication).pulsar
}

fun AppCompatActivity.getPulsar(): Pulsar {
    return (application as MobileApplication).pulsar
}

/**
 * Order matters: an SRPError is returned as is, an HttpException (a RuntimeException) keeps its
 * status code, and another RuntimeException is unwrapped to its cause first.
 */
fun Throwable.toSrpError(application: Application): SRPError {
    // A RuntimeException with no cause gets the default message.
    return when (this) {
        is SRPError -> this
        is HttpException -> NetworkError(
            statusCode = code(),
            message = application.getString(R.string.error_check_network),
            cause = this
        )
        is RuntimeException -> cause?.toSrpError(application) ?: ApplicationError(
            message = application.getString(R.string.error_default_error_message),
            cause = this
        )
        is SocketTimeoutException -> NetworkError(
            message = application.getString(R.string.error_network_timeout),
            cause = this
        )
        is UnknownHostException -> NetworkError(
            message = application.getString(R.string.error_check_network),
            cause = this
        )
        else -> ApplicationError(
            message = application.getString(R.string.error_default_error_message),
            cause = this
        )
    }
}
