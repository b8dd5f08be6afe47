/*
 * Posts tracking events under stats.svc/ with a header map and a body map; neither call wraps its
 * reply in Response.
 */
package com.cybevel.core.api.services

import unnamed.Body
import unnamed.HeaderMap
import unnamed.Post

@JvmSuppressWildcards
interface StatsService {
    @Post("${PATH}trackingAddProduct")
    suspend fun trackAddProduct(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>
    ): Any

    /**
     * Declares no return value, so nothing from the reply reaches the caller.
     */
    @Post("${PATH}logCatalog")
    suspend fun logCatalog(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>
    )

    companion object {
        const val PATH = "stats.svc/"
    }
}
