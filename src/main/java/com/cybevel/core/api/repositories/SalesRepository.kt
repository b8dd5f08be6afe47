package com.cybevel.core.api.repositories

import com.cybevel.core.api.services.CatalogService
import unnamed.CatalogDao
import unnamed.RequestFactory

/**
 * The sales' side of catalog.svc and the favourites' database. The app only clears it with the
 * sale caches; the sale calls themselves go through CatalogRepository, which holds what they read.
 */
class SalesRepository(
    private val catalogService: CatalogService,
    private val requestFactory: RequestFactory,
    private val catalogDao: CatalogDao
) : BaseRepository(1) {

    /** Nothing is held here between calls, so there is nothing to drop. */
    fun clearCache() {}
}
