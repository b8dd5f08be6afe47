/*
 * Reads app settings under parametres.svc/. The country list and config are fetched by POST with
 * headers only, and the geocoding token by GET.
 */
package com.cybevel.core.api.services

import com.cybevel.core.exposed.models.Config
import com.cybevel.core.exposed.models.Countries
import com.cybevel.core.exposed.models.GeoToken
import com.cybevel.core.exposed.models.Response
import unnamed.Get
import unnamed.HeaderMap
import unnamed.Post

interface SettingsService {
    @Post("${PATH}country")
    suspend fun fetchCountries(
        @HeaderMap header: Map<String, String>
    ): Response<Countries>

    @Post("${PATH}config")
    suspend fun fetchConfig(
        @HeaderMap header: Map<String, String>
    ): Response<Config>

    @Get("${PATH}getGeocodingToken")
    suspend fun fetchGeocodingToken(
        @HeaderMap header: Map<String, String>
    ): Response<GeoToken>

    companion object {
        // Private, unlike the other services' PATH constants, so only this interface's annotations
        // can use it.
        private const val PATH = "parametres.svc/"
    }
}
