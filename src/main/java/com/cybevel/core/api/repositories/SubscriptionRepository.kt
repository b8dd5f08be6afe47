package com.cybevel.core.api.repositories

import com.cybevel.core.api.services.SubscriptionService
import com.cybevel.core.extensions.processResponseResult
import unnamed.BaseRepository
import unnamed.RequestFactory

class SubscriptionRepository(private val subscriptionService: SubscriptionService,
                             private val requestFactory: RequestFactory) : BaseRepository(1) {

    suspend fun password(oldPassword: String, newPassword: String) {
        // Old and new passwords are sent together in one map under the keys oldpwd and newpwd, and
        // the response is passed to processResponseResult.
        val response = subscriptionService.changePassword(requestFactory.buildHeaders(),
            mapOf("oldpwd" to oldPassword, "newpwd" to newPassword))
        return response.processResponseResult()
    }

    companion object
}
