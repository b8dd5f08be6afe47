package com.cybevel.core.api.repositories

import com.cybevel.core.api.models.AccountAdvantages
import com.cybevel.core.api.models.Connect
import com.cybevel.core.exposed.models.Consents
import com.cybevel.core.local.models.WidgetOrders
import com.cybevel.core.api.models.Orders
import com.cybevel.core.api.services.ClientService
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Address
import com.cybevel.core.exposed.models.Addresses
import com.cybevel.core.exposed.models.Brand
import com.cybevel.core.exposed.models.Brands
import com.cybevel.core.exposed.models.NotificationSettings
import com.cybevel.core.exposed.models.PersonalInformations
import com.cybevel.core.exposed.models.PushAdvantage
import com.cybevel.core.exposed.models.SaleNotifications
import com.cybevel.core.exposed.models.Sponsors
import com.cybevel.core.exposed.models.Term
import com.cybevel.core.extensions.processResponseResult
import com.cybevel.core.extensions.processResultWithDefaults
import unnamed.ConnectListener
import unnamed.RequestFactory

/**
 * The client's account over client.svc: session (login, registration, logout), brands, addresses,
 * notification settings, personal informations, sponsorship, orders and advantages. What the
 * session reads often is kept in memory for the calls whose policy reads the cache; logout clears
 * it.
 */
class ClientRepository(
    private val clientService: ClientService,
    private val requestFactory: RequestFactory,
    private val connectListener: ConnectListener
) : BaseRepository(1) {

    private var connect: Connect? = null
    var brands: Brands? = null
        private set
    private val foundBrands = mutableMapOf<String, Brands>()
    private var notificationSettings: NotificationSettings? = null
    private var personalInformations: PersonalInformations? = null
    private var sponsors: Sponsors? = null
    private var terms: List<Term>? = null
    private var advantages: AccountAdvantages? = null

    /** The session's member; with a stored token, login with an empty body logs it back in. */
    suspend fun getConnect(cachePolicy: CachePolicy<Connect> = CachePolicy(false)): Connect = cachePolicy.apply {
        read { connect }
        fetch { clientService.login(requestFactory.headers(), emptyMap()).processResultWithDefaults() }
        store {
            connect = it
            connectListener.saveUser(it)
        }
    }.resolve()

    fun setUser(user: Connect?) {
        connect = user
    }

    suspend fun login(email: String, password: String): Connect =
        clientService.login(requestFactory.headers(), mapOf("email" to email, "password" to password))
            .processResultWithDefaults().also { connect = it; connectListener.onLogin(it) }

    suspend fun thirdPartyLogin(providerType: String, providerToken: String): Connect =
        clientService.login(requestFactory.headers(), mapOf("providertype" to providerType, "providertoken" to providerToken))
            .processResultWithDefaults().also { connect = it; connectListener.onLogin(it) }

    suspend fun register(email: String?, password: String, lastName: String?, firstName: String?, birthday: String?,
                         gender: Int?, sponsorCode: String?, optout: Boolean): Connect =
        registration(mapOf("email" to email, "password" to password), lastName, firstName, birthday, gender, sponsorCode, optout)

    suspend fun thirdPartyRegister(email: String?, lastName: String?, firstName: String?, birthday: String?, gender: Int?,
                                   sponsorCode: String?, optout: Boolean, providerType: String, providerToken: String): Connect =
        registration(mapOf("email" to email, "providertype" to providerType, "providertoken" to providerToken),
            lastName, firstName, birthday, gender, sponsorCode, optout)

    private suspend fun registration(credentials: Map<String, Any?>, lastName: String?, firstName: String?, birthday: String?,
                                     gender: Int?, sponsorCode: String?, optout: Boolean): Connect {
        val body = credentials + mapOf("register" to true, "lastname" to lastName, "firstname" to firstName,
            "birthday" to birthday, "gender" to gender, "sponsorcode" to sponsorCode, "optout" to optout)
        return clientService.login(requestFactory.headers(), body.filterValues { it != null }.mapValues { it.value!! })
            .processResultWithDefaults().also { connect = it; connectListener.onLogin(it) }
    }

    suspend fun logout() {
        clientService.logout(requestFactory.headers()).processResponseResult()
        clearCache()
        connectListener.logout()
    }

    fun clearCache() {
        connect = null
        brands = null
        foundBrands.clear()
        notificationSettings = null
        personalInformations = null
        sponsors = null
        advantages = null
        widgetOrders = null
    }

    suspend fun forgotPassword(email: String): Any =
        clientService.requestPasswordReset(requestFactory.headers(), mapOf("email" to email)).processResultWithDefaults()

    suspend fun terms(cachePolicy: CachePolicy<List<Term>> = CachePolicy(false)): List<Term> = cachePolicy.apply {
        read { terms }
        fetch { clientService.fetchTerms(requestFactory.headers()).processResultWithDefaults() }
        store { terms = it }
    }.resolve()

    suspend fun promos(cachePolicy: CachePolicy<AccountAdvantages> = CachePolicy(false)): AccountAdvantages = cachePolicy.apply {
        read { advantages }
        fetch { clientService.fetchPromos(requestFactory.headers()).processResultWithDefaults() }
        store { advantages = it }
    }.resolve()

    /** Sends the client's consents, one character a consent ('1' given, '0' refused), in the server's order. */
    suspend fun updateConsents(consentBinary: String): Consents =
        clientService.fetchConsents(requestFactory.headers(), mapOf("consentBinary" to consentBinary)).processResultWithDefaults()

    private var widgetOrders: WidgetOrders? = null

    suspend fun getWidgetOrders(cachePolicy: CachePolicy<WidgetOrders> = CachePolicy(false)): WidgetOrders = cachePolicy.apply {
        read { widgetOrders }
        fetch { clientService.fetchWidgetOrders(requestFactory.headers()).processResultWithDefaults() }
        store { widgetOrders = it }
    }.resolve()

    suspend fun orders(): Orders = clientService.fetchOrders(requestFactory.headers(), emptyMap()).processResultWithDefaults()

    suspend fun getBrands(cachePolicy: CachePolicy<Brands> = CachePolicy(false)): Brands = cachePolicy.apply {
        read { brands }
        fetch { clientService.findBrand(requestFactory.headers(), emptyMap()).processResultWithDefaults() }
        store { brands = it }
    }.resolve()

    /** Brands whose name matches [search]; the results of a search are kept until [wipeCache] is given. */
    suspend fun findBrands(cachePolicy: CachePolicy<Brands>, wipeCache: Boolean, search: String): Brands {
        if (wipeCache) foundBrands.clear()
        return cachePolicy.apply {
            read { foundBrands[search] }
            fetch { clientService.findBrand(requestFactory.headers(), mapOf("search" to search)).processResultWithDefaults() }
            store { foundBrands[search] = it }
        }.resolve()
    }

    /** Follows, stops following or removes a brand; the brands come back updated. */
    suspend fun updateBrand(brand: Brand): Brands =
        clientService.setBrand(requestFactory.headers(), mapOf("brand" to brand)).processResultWithDefaults()
            .also { brands = it }

    suspend fun setBrand(brand: Brand): Brands = updateBrand(brand)

    suspend fun saleNotification(timestamp: Any, subscribe: Boolean): SaleNotifications =
        clientService.setSaleNotifications(requestFactory.headers(), mapOf("timestamp" to timestamp, "subscribe" to subscribe))
            .processResultWithDefaults()

    /** The client's addresses, with [addressId] or [address] (saved, or removed when marked so). */
    suspend fun getAddresses(addressId: Long? = null, address: Address? = null): Addresses {
        val body = mutableMapOf<String, Any>()
        addressId?.let { body["adrid"] = it }
        address?.let { body["address"] = it }
        return clientService.setAddress(requestFactory.headers(), body).processResultWithDefaults()
    }

    suspend fun getNotificationSettings(cachePolicy: CachePolicy<NotificationSettings> = CachePolicy(false)): NotificationSettings =
        cachePolicy.apply {
            read { notificationSettings }
            fetch { clientService.fetchNotificationSettings(requestFactory.headers()).processResultWithDefaults() }
            store { notificationSettings = it }
        }.resolve()

    suspend fun updateNotificationSetting(type: String, optin: Boolean, cachePolicy: CachePolicy<Unit> = CachePolicy(false)) {
        clientService.updateNotificationSettings(requestFactory.headers(), mapOf("type" to type, "optin" to optin))
            .processResultWithDefaults()
        notificationSettings = null
    }

    /** The member's personal informations; a [birthday] is saved first. */
    suspend fun fetchPersonalInformations(birthday: String? = null, forceRefresh: Boolean = false,
                                          cachePolicy: CachePolicy<PersonalInformations> = CachePolicy(false)): PersonalInformations =
        personalInformations(birthday?.let { mapOf("birthday" to it) } ?: emptyMap(), forceRefresh, cachePolicy)

    suspend fun updatePersonalInformations(email: String, lastName: String, firstName: String, birthday: String?,
                                           forceRefresh: Boolean, cachePolicy: CachePolicy<PersonalInformations>): PersonalInformations {
        val body = mutableMapOf<String, Any>("email" to email, "lastname" to lastName, "firstname" to firstName)
        birthday?.let { body["birthday"] = it }
        return personalInformations(body, forceRefresh, cachePolicy)
    }

    private suspend fun personalInformations(body: Map<String, Any>, forceRefresh: Boolean,
                                             cachePolicy: CachePolicy<PersonalInformations>): PersonalInformations =
        cachePolicy.apply {
            read { personalInformations.takeIf { !forceRefresh && body.isEmpty() } }
            fetch { clientService.setPersonalInformations(requestFactory.headers(), body).processResultWithDefaults() }
            store { personalInformations = it }
        }.resolve()

    suspend fun getSponsorshipsFromPolicy(cachePolicy: CachePolicy<Sponsors>, invitations: List<String>?): Sponsors =
        cachePolicy.apply {
            read { sponsors.takeIf { invitations.isNullOrEmpty() } }
            fetch {
                clientService.fetchSponsors(requestFactory.headers(), mapOf("invitations" to (invitations ?: emptyList())))
                    .processResultWithDefaults()
            }
            store { sponsors = it }
        }.resolve()

    suspend fun pushBA(query: Map<String, String>): PushAdvantage =
        clientService.sendPushAdvantage(requestFactory.headers(), query).processResultWithDefaults()
}
