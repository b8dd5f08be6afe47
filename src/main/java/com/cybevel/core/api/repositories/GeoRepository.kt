package com.cybevel.core.api.repositories

import com.cybevel.core.exposed.models.GeoAddresses
import com.cybevel.core.exposed.models.GeoToken
import com.cybevel.core.extensions.processResultWithDefaults
import unnamed.GeoAddressApi
import unnamed.RequestFactory

/**
 * Addresses proposed for the text typed, from the look-up service, with the token the settings
 * service gave.
 */
class GeoRepository(
    private val geoAddressApi: GeoAddressApi,
    private val requestFactory: RequestFactory
) : BaseRepository(1) {

    suspend fun addressList(
        geoToken: GeoToken,
        term: String,
        source: String,
        versionCode: Int,
        countryCode: String
    ): GeoAddresses {
        val headers = requestFactory.buildHeaders()
        geoToken.token?.let { headers["Authorization"] = "Bearer $it" }
        return geoAddressApi.getAddresses(headers, mapOf("term" to term, "source" to source,
            "version" to versionCode, "country" to countryCode)).processResultWithDefaults()
    }
}
