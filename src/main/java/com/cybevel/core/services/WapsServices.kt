/*
 * Builds a POST request for page media, sends it through ApiClient and exposes the outcome as a
 * jdeferred Promise. One shared instance, held in Loader, keeps a list of in-flight ApiClient
 * objects. execute adds each one, onRequestFinished removes it, and release cancels every tracked
 * call and empties the list. Support and Langue are copied from the deviceid and langue headers,
 * so those body values are null when the headers are absent.
 */
package com.cybevel.core.services

import com.cybevel.core.api.models.Request
import com.cybevel.core.common.models.SRPError
import com.cybevel.core.exposed.models.Response
import com.cybevel.core.exposed.models.Waps
import android.location.Location
import org.jdeferred.Deferred
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import unnamed.AlwaysCallback
import unnamed.ApiClient
import unnamed.BaseService
import unnamed.Endpoints
import unnamed.FailureCallback
import unnamed.MultiDoneCallback
import retrofit2.http.Body as ea
import retrofit2.Call as md
import retrofit2.http.POST as x41
import retrofit2.http.HeaderMap as zb0

class WapsServices : BaseService() {

    /**
     * This list is touched only from companion functions, and an entry stays in it until
     * onRequestFinished or release removes it.
     */
    private val pendingRequests = arrayListOf<ApiClient>()

    interface WapsApi {
        @x41("getmediasforpagev2")
        fun getMediasForPage(@zb0 headers: Map<String, String>, @ea content: Map<String, @JvmSuppressWildcards Any?>): md<Response<Waps>>
    }

    /**
     * Holds the single WapsServices whose pendingRequests list all the companion functions share;
     * it is created on first use of Loader.
     */
    private object Loader {
        val INSTANCE = WapsServices()
    }

    companion object {

        @JvmStatic
        fun release() {
            // Cancelling skips entries whose call is null, and the list is cleared afterward
            // either way.
            Loader.INSTANCE.pendingRequests.forEach {
                it.call?.cancel()
            }
            Loader.INSTANCE.pendingRequests.clear()
        }

        @JvmStatic
        fun wapsV2(request: Request , pageId: Int, location: Location? , saleId : Long?, productId : Int?): Promise<Waps, SRPError, Request> {

            val deferred = DeferredObject<Waps, SRPError, Request>()

            request.addBody("Support", request.requestHeaders["deviceid"])
            request.addBody("Langue", request.requestHeaders["langue"])
            request.addBody("PageId", pageId)
            // UniversId is always sent as null, while Latitude, Longitude, SaleId and ProductId
            // are added only when their arguments are non-null.
            request.addBody("UniversId", null)
            location?.let {
                request.addBody("Latitude" , it.latitude)
                request.addBody("Longitude" , it.longitude)
            }
            saleId?.let{
                request.addBody("SaleId" , it)
            }
            productId?.let {
                request.addBody("ProductId" , it)
            }
            val uri = Endpoints.wapsUri

            val networkRequest = ApiClient(uri, request, null)
            // The call takes the whole header and body maps of request, so every addBody above
            // must run before this line.
            val md1 = networkRequest.createService(WapsApi::class.java).getMediasForPage(request.requestHeaders, request.requestBody)

            return execute(deferred, request, networkRequest, md1)

        }


        private fun <T> execute(deferred: Deferred<T, SRPError, Request>, request: Request, networkRequest: ApiClient, call: md<Response<T>>): Promise<T, SRPError, Request> {
            val promise1 = networkRequest.enqueueCall(call)
            val promise2 = promise1.done(MultiDoneCallback(request, deferred))
            val s1 = promise2.fail(FailureCallback(deferred, 2))

            // Progress events from the network promise are forwarded to the deferred, so listeners
            // on the returned promise see them as well.
            s1.progress {
                deferred.notify(it)
            }.always(AlwaysCallback(networkRequest, 1))
            // The request is tracked only after its callbacks are attached. The deferred's promise
            // is returned, not the network one, so its outcome is whatever MultiDoneCallback or
            // FailureCallback settles.
            Loader.INSTANCE.pendingRequests.add(networkRequest)

            return deferred.promise()
        }

        fun onRequestFinished(networkRequest: ApiClient, state: Promise.State?, response: Response<*>?, srpError: SRPError?) {
            removeRequest(networkRequest)
        }

        private fun removeRequest(networkRequest: ApiClient) {
            Loader.INSTANCE.pendingRequests.remove(networkRequest)
        }



    }

}
