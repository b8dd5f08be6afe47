package unnamed

import com.cybevel.core.exposed.models.Response
import com.cybevel.core.exposed.models.Waps
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The media service (the Waps host): the media slots of a page, and the click and display logs.
 */
interface WapsService {
    @POST("getmediasforpagev2")
    suspend fun fetchMediasForPage(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<Waps>

    @POST("logclick")
    suspend fun logClick(@HeaderMap header: Map<String, String>, @Body body: Map<String, @JvmSuppressWildcards Any?>)

    @POST("logdisplay")
    suspend fun logDisplay(@HeaderMap header: Map<String, String>, @Body body: Map<String, @JvmSuppressWildcards Any?>)
}
