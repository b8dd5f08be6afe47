/*
 * A Retrofit interface that fetches the address list. Callers supply headers and query parameters
 * as maps, and the suspend call returns the wrapped GeoAddresses response.
 */
package unnamed

import com.cybevel.core.exposed.models.GeoAddresses
import com.cybevel.core.exposed.models.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface GeoAddressApi {

    @GET("address/list")
    suspend fun getAddresses(
        @HeaderMap header: Map<String, String>,
        @QueryMap query: Map<String, @JvmSuppressWildcards Any>
    ) : Response<GeoAddresses>

}
