package com.cybevel.core.api.repositories

import com.cybevel.core.common.CachePolicy
import com.cybevel.core.common.models.ApplicationError
import com.zalvirex.showroom.AppDriver
import com.zalvirex.showroom.MobileApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each repository family as the app's component builds it, through its real service to the shop stand-in. */
@RunWith(RobolectricTestRunner::class)
class RepositoryFamiliesTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    private val component get() = (RuntimeEnvironment.getApplication() as MobileApplication).appComponent

    private suspend fun refused(call: suspend () -> Unit): ApplicationError {
        try { call() } catch (error: ApplicationError) { return error }
        fail("an error envelope must come back as the application's error")
        throw AssertionError()
    }

    @Test fun settingsGiveTheConfigAndTheCountries() = runBlocking {
        val settings = component.settingsRepositoryProvider.get()
        assertEquals(30, settings.getConfig().cartNotificationsTimer)
        assertEquals(listOf("France", "Belgique", "Suisse"), settings.getCountries(CachePolicy(false)).countries!!.map { it.name })
    }

    @Test fun geoProposesTheAddressesOfTheTermWithTheSettingsToken() = runBlocking {
        val token = component.settingsRepositoryProvider.get().getGeocodingToken(CachePolicy(false))
        val geo = component.geoRepositoryProvider.get()
        assertEquals(listOf("Lyon", "Marseille"), geo.addressList(token, "République", "app", 1, "FR").addresses!!.map { it.city })
        assertEquals("Saisissez une adresse.", refused { geo.addressList(token, "", "app", 1, "FR") }.message)
    }

    @Test fun wapsAndCmsGiveTheHomeSlots() = runBlocking {
        val home = component.wapsRepositoryProvider.get().wapsForHome(1, null, null)
        assertEquals("AD/HOME", home.slots!!.single().reference)
        val page = component.cmsRepositoryProvider.get().cms(59)
        assertEquals("Accueil", page.parameters!!.title)
        assertEquals("Page introuvable.", refused { component.cmsRepositoryProvider.get().cms(1) }.message)
    }

    @Test fun marketplaceGivesTheProductAndRefusesAQuantityPastStock() = runBlocking {
        val marketplace = component.marketplaceRepositoryProvider.get()
        assertEquals("Lampe de bureau articulée", marketplace.getProduct("MP-7001", null)!!.products!!.single().name)
        val error = refused { marketplace.addToCart("MP-7002", "OF-70021", 4) }
        assertEquals("Il ne reste que 3 article(s) disponible(s).", error.message)
    }

    @Test fun subscriptionRefusesAWrongCurrentPasswordThenChangesIt() = runBlocking {
        val client = component.clientRepositoryProvider.get()
        client.register("paul@example.com", "secret1", "Durand", "Paul", null, null, null, false)
        val subscription = component.subscriptionRepositoryProvider.get()
        assertEquals("Votre mot de passe actuel est incorrect.",
            refused { subscription.password(CachePolicy(false), "wrong1", "secret2") }.message)
        subscription.password(CachePolicy(false), "secret1", "secret2")
        assertEquals("Paul", client.login("paul@example.com", "secret2").member!!.firstName)
    }
}
