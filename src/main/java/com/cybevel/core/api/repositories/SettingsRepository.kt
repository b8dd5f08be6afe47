/*
 * Keeps in-memory copies of the config, country list and geocoding token. Each getter hands its
 * CachePolicy three lambdas: read returns the held field, fetch calls SettingsService with headers
 * from RequestFactory, and store writes the result back. The value returned is whatever resolve()
 * on that policy yields. clearCache sets all three fields to null, so the next read step finds
 * nothing held.
 */
package com.cybevel.core.api.repositories

import com.cybevel.core.api.services.SettingsService
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Config
import com.cybevel.core.exposed.models.Countries
import com.cybevel.core.exposed.models.GeoToken
import com.cybevel.core.extensions.processResultWithDefaults
import unnamed.ConfigListener
import unnamed.RequestFactory

class SettingsRepository(
    private val settingsService: SettingsService,
    private val requestFactory: RequestFactory,
    private val configListener: ConfigListener
) : BaseRepository(1) {

    /**
     * config and geoToken are public and writable, so outside code can replace them without going
     * through the store step below.
     */
    var config: Config? = null
    var geoToken: GeoToken? = null
    private var countries: Countries? = null

    suspend fun getConfig(
        cachePolicy: CachePolicy<Config> = CachePolicy(false)
    ): Config {
        return cachePolicy.apply {
            read { config }
            fetch { settingsService.fetchConfig(requestFactory.buildHeaders()).processResultWithDefaults() }
            store {
                config = it
                // Only config is forwarded to ConfigListener when stored; countries and the token
                // are just held.
                configListener.applyConfig(it)
            }
        }.resolve()
    }

    suspend fun getCountries(
        cachePolicy: CachePolicy<Countries>
    ): Countries {
        return cachePolicy.apply {
            read { countries }
            fetch { settingsService.fetchCountries(requestFactory.buildHeaders()).processResultWithDefaults() }
            store {
                countries = it
            }
        }.resolve()
    }


    suspend fun getGeocodingToken(cachePolicy: CachePolicy<GeoToken>): GeoToken {
        return cachePolicy.apply {
            read { geoToken }
            fetch { settingsService.fetchGeocodingToken(requestFactory.buildHeaders()).processResultWithDefaults() }
            store { geoToken = it }
        }.resolve()
    }

    /**
     * Clearing config does not notify configListener, so the listener keeps whatever config it
     * last applied.
     */
    fun clearCache() {
        config = null
        geoToken = null
        countries = null
    }
}
