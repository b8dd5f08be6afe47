/*
 * Sends a password change through SubscriptionService with headers from RequestFactory, running
 * the call as the fetch step of a caller-supplied CachePolicy.
 */
package com.cybevel.core.api.repositories

import com.cybevel.core.api.services.SubscriptionService
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Response
import com.cybevel.core.extensions.processResponseResult
import unnamed.RequestFactory

class SubscriptionRepository(private val subscriptionService: SubscriptionService,
                             private val requestFactory: RequestFactory) : BaseRepository(1) {

    suspend fun password(cachePolicy: CachePolicy<Response<Any>>, oldPassword: String, newPassword: String): Response<Any> = cachePolicy.apply { fetch {
        // Both passwords go in the body map under oldpwd and newpwd; no read or store step is
        // given, so this repository keeps no copy of the response.
        val response = subscriptionService.changePassword(requestFactory.buildHeaders(),
            mapOf("oldpwd" to oldPassword, "newpwd" to newPassword))
        response.processResponseResult()
    } }.resolve()

    companion object
}
