/*
 * Turns Retrofit calls into jdeferred promises over one OkHttp client and one disk cache, both
 * stored in the companion object and shared by every instance. Construction lazily builds the
 * cache and the client, then adds or removes a body-logging interceptor to match loggingEnabled.
 * createService builds a Retrofit service for this instance's uri with the shared client.
 * enqueueCall runs a call and maps its callback to notify, resolve or reject. AlwaysCallback
 * reports each finished call to WapsServices.
 */
package unnamed

import android.net.Uri
import com.cybevel.core.api.models.Request
import com.cybevel.core.common.models.ApplicationError
import com.cybevel.core.common.models.NetworkError
import com.cybevel.core.common.models.SRPError
import com.cybevel.core.services.WapsServices
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Client d'API construit sur OkHttp et Retrofit. */
class ApiClient(var uri: Uri, var request: Request, callback: Callback<*>?) {
    companion object {
        var cache: Cache? = null

        /** Le client HTTP partagé par toutes les instances. */
        var client: OkHttpClient? = null

        /**
         * Only updateLoggingInterceptor reads this flag, so a change takes effect at the next
         * construction or at an explicit call to that method.
         */
        var loggingEnabled = false
    }

    /**
     * Holds the last call given to enqueueCall; it stays null until then.
     */
    var call: Call<*>? = null

    /** Actualiser le client et le cache lors de la construction. */
    init {
        synchronized(this) {
            if (cache == null) {
                // 1024.toLong() binds first, so the size is the Long 5 * 1024 * 1024 = 5,242,880
                // bytes. The directory comes from the first request's context.
                cache = Cache(request.context.cacheDir,  5 * 1024 * 1024.toLong())
            }
        }

        synchronized(this) {
            if (client == null) {
                // Each timeout is 10000 ms, that is 10 seconds for connecting, reading and
                // writing.
                val builder = OkHttpClient.Builder().apply {
                    connectTimeout(10000, TimeUnit.MILLISECONDS)
                    readTimeout(10000, TimeUnit.MILLISECONDS)
                    writeTimeout(10000, TimeUnit.MILLISECONDS)
                    cache?.let { cache(it) }
                }
                client = builder.build()
            }

            // This runs on every construction, even when the client already exists, so a changed
            // loggingEnabled is applied by the next ApiClient.
            updateLoggingInterceptor()
        }
    }

    /** Crée le service Retrofit avec l'URI et le client courants. */
    fun <S> createService(serviceClass: Class<S>?): S {
        // Retrofit rejects a base URL that does not end in "/", so uri must end with one.
        val builder = Retrofit.Builder()
            .baseUrl(uri.toString())
        builder.addConverterFactory(MoshiConverterFactory.create())
        // The client in place right now is captured, so later changes to ApiClient.client leave
        // services already built unchanged.
        client?.let {
            builder.client(it)
        }

        // A null serviceClass throws NullPointerException here.
        return builder.build().create(serviceClass!!)
    }

    /**
     * Met en file d'attente une requête en utilisant une promesse avec prise en charge des mises à jour de progression.
     */
    fun <T> enqueueCall(call: Call<T>?): Promise<T, SRPError, Request> {
        // A null call rejects at once, so the returned promise is already failed.
        val deferred = DeferredObject<T, SRPError, Request>().apply {
            if (call == null) {
                reject(ApplicationError("Call must not be null"))
            } else {
                this@ApiClient.call = call

                call.enqueue(object : Callback<T> {
                    override fun onFailure(call: Call<T>, throwable: Throwable) {
                        // This covers transport failures, such as no connection or a timeout,
                        // where no HTTP response arrived.
                        reject(NetworkError(throwable.localizedMessage, throwable))
                    }

                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        // Headers are recorded and notify is sent before resolve or reject,
                        // because jdeferred refuses progress updates once a promise has settled;
                        // listeners see them even on HTTP errors.
                        request.setResponseHeaders(response.raw().headers)
                        notify(request)
                        if (response.isSuccessful()) {
                            // Any 2xx code counts as success. The body can be null, for example on
                            // a 204, and the promise then resolves with null.
                            resolve(response.body())
                        } else {
                            // A non-2xx reply such as 404 rejects with that code and the status
                            // message.
                            reject(NetworkError(response.raw().code, response.raw().message))
                        }
                    }
                })
            }
        }

        return deferred.promise()
    }

    /**
     * Active ou désactive l'interception de requête HTTP en fonction de l'activation ou de la désactivation de la journalisation.
     */
    fun updateLoggingInterceptor() {
        // OkHttpClient is immutable, so a change builds a new client from newBuilder and replaces
        // the shared one; clients already handed out keep their interceptors.
        client?.let { client ->
            var loggingInterceptorExists = false
            for (interceptor in client.interceptors) {
                if (interceptor is HttpLoggingInterceptor) {
                    loggingInterceptorExists = true
                    break
                }
            }

            when {
                loggingInterceptorExists && !loggingEnabled -> {
                    val builder = client.newBuilder()
                    // Only the first logging interceptor in the list is removed.
                    builder.interceptors().remove(client.interceptors.first { it is HttpLoggingInterceptor })
                    ApiClient.client = builder.build()
                }
                !loggingInterceptorExists && loggingEnabled -> {
                    // BODY level logs request and response lines, headers and bodies.
                    val interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
                    val builder = client.newBuilder()
                    builder.addInterceptor(interceptor)
                    ApiClient.client = builder.build()
                }
            }
        }
    }
}

/** Once a Waps call has ended either way, its client leaves the service's in-flight list. */
class AlwaysCallback<D, F>(private val networkRequest: ApiClient, val kind: Int) : org.jdeferred.AlwaysCallback<D, F> {
    /**
     * The as? casts give null when a value is not of the expected type, so any resolved or
     * rejected value can be passed along.
     */
    override fun onAlways(state: Promise.State?, resolved: D, rejected: F) {
        WapsServices.onRequestFinished(networkRequest, state, resolved as? com.cybevel.core.exposed.models.Response<*>, rejected as? SRPError)
    }
}
