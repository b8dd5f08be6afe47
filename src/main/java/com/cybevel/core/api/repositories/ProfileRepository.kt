package com.cybevel.core.api.repositories

import com.cybevel.core.api.services.ClientService
import unnamed.RequestFactory

/**
 * The profile's side of client.svc. The app only clears it with the other caches on logout; the
 * profile calls themselves go through ClientRepository, which holds what they read.
 */
class ProfileRepository(
    private val clientService: ClientService,
    private val requestFactory: RequestFactory
) : BaseRepository(1) {

    /** Nothing is held here between calls, so there is nothing to drop. */
    fun clearCache() {}
}
