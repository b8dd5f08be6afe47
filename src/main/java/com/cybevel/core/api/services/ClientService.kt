/*
 * Declares the account calls as suspend functions under client.svc/: login and logout, brand
 * lookup and selection, addresses, personal details, orders, consents, promotions, sponsors, terms
 * and notification settings. Each takes the caller's header map and returns a Response. Most are
 * POSTs even when they only read; widgetorders is the only GET. Two calls share the
 * notificationsettings path and differ only in whether a body is sent.
 */
package com.cybevel.core.api.services

import com.cybevel.core.api.models.AccountAdvantages
import com.cybevel.core.api.models.Connect
import com.cybevel.core.api.models.Orders
import com.cybevel.core.exposed.models.Addresses
import com.cybevel.core.exposed.models.Brands
import com.cybevel.core.exposed.models.Consents
import com.cybevel.core.exposed.models.NotificationSettings
import com.cybevel.core.exposed.models.PersonalInformations
import com.cybevel.core.exposed.models.PushAdvantage
import com.cybevel.core.exposed.models.Response
import com.cybevel.core.exposed.models.SaleNotifications
import com.cybevel.core.exposed.models.Sponsors
import com.cybevel.core.exposed.models.Term
import com.cybevel.core.local.models.WidgetOrders
import unnamed.Body
import unnamed.Get
import unnamed.HeaderMap
import unnamed.Post

/**
 * Lets the Map<String, Any> body parameters keep a plain Map<String, Object> JVM signature instead
 * of a wildcard type.
 */
@JvmSuppressWildcards
interface ClientService {

    @Post("${PATH}setBrand2")
    suspend fun setBrand(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, Any>
    ): Response<Brands>

    /**
     * The result type is Response<Any>, so no reply model is bound and callers get only an untyped
     * payload.
     */
    @Post("${PATH}forgotPwd")
    suspend fun requestPasswordReset(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>
    ): Response<Any>

    /**
     * Posts with headers only and expects a list of Term rather than a single wrapper model.
     */
    @Post("${PATH}cgv")
    suspend fun fetchTerms(
        @HeaderMap header: Map<String, String>
    ): Response<List<Term>>

    /**
     * Uses the same notificationsettings path as updateNotificationSettings. This call posts no
     * body, while the other sends a body map.
     */
    @Post("${PATH}notificationsettings")
    suspend fun fetchNotificationSettings(
        @HeaderMap header: Map<String, String>
    ): Response<NotificationSettings>

    @Post("${PATH}setAddress2")
    suspend fun setAddress(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>
    ): Response<Addresses>

    @Post("${PATH}promos")
    suspend fun fetchPromos(
        @HeaderMap header: Map<String, String>
    ): Response<AccountAdvantages>

    /**
     * Posts to setLogout2 with headers only and no body; the reply is untyped.
     */
    @Post("${PATH}setLogout2")
    suspend fun logout(
        @HeaderMap header: Map<String, String>,
    ): Response<Any>

    @Post("${PATH}orders")
    suspend fun fetchOrders(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>
    ): Response<Orders>

    @Post("${PATH}setPersonnalInformations3")
    suspend fun setPersonalInformations(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>
    ): Response<PersonalInformations>

    /**
     * The only GET in this interface.
     */
    @Get("${PATH}widgetorders")
    suspend fun fetchWidgetOrders(
        @HeaderMap header: Map<String, String>,
    ): Response<WidgetOrders>

    @Post("${PATH}consents")
    suspend fun fetchConsents(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>
    ): Response<Consents>

    @Post("${PATH}pushBA")
    suspend fun sendPushAdvantage(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>
    ): Response<PushAdvantage>

    /**
     * Returns Brands like setBrand, but under the findBrand2 path.
     */
    @Post("${PATH}findBrand2")
    suspend fun findBrand(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, Any>
    ): Response<Brands>

    @Post("${PATH}setSaleNotification3")
    suspend fun setSaleNotifications(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>
    ): Response<SaleNotifications>

    @Post("${PATH}login")
    suspend fun login(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>
    ): Response<Connect>

    @Post("${PATH}notificationsettings")
    suspend fun updateNotificationSettings(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>
    ): Response<NotificationSettings>

    @Post("${PATH}sponsored")
    suspend fun fetchSponsors(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, Any>
    ): Response<Sponsors>


    companion object {
        const val PATH = "client.svc/"
    }
}
