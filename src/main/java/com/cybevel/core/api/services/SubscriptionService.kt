/*
 * Posts a password change to subscription.svc/password. The body map takes only String values, and
 * the reply is an untyped Response<Any>.
 */
package com.cybevel.core.api.services

import com.cybevel.core.exposed.models.Response
import unnamed.Body
import unnamed.HeaderMap
import unnamed.Post

interface SubscriptionService {
    @Post("${PATH}password")
    suspend fun changePassword(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, String>
    ): Response<Any>

    companion object {
        const val PATH = "subscription.svc/"
    }
}
