package com.cybevel.core.api.repositories

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.common.models.ApplicationError
import com.cybevel.core.local.models.FileDocument
import com.zalvirex.showroom.AppDriver
import com.zalvirex.showroom.MobileApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.util.UUID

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
        assertEquals("HOME", home.slots!!.single().reference)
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

    @Test fun statsReachTheShopWithTheSaleAndTheTrackedPairs() = runBlocking {
        val stats = component.statsRepositoryProvider.get()
        stats.logCatalog("42")
        assertEquals(emptyMap<String, Any>(), stats.trackingAddProduct("7", "70", "HP" to "U", "VP" to "S", "RECO" to "B"))
        assertEquals(listOf("logCatalog {saleid=42}", "trackingAddProduct {product_id=7, offer_id=70, track={src={key=HP, value=U}, " +
            "page={key=VP, value=S}, bloc={key=RECO, value=B}}}"), AppDriver.shop.stats.takeLast(2))
    }

    /** A documents app with one picked PDF: its row, and no file descriptor (Robolectric can't close one
     *  on this JDK without --add-opens java.base/java.io), so its bytes come as a stream. */
    class PickedDocuments : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf("_id", "_display_name", "mime_type")).apply { addRow(arrayOf(7, "ordonnance.pdf", "application/pdf")) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test fun documentReadFromThePickedUriIsSentAndAnEmptyUploadRefused() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val pdf = "%PDF-1.4 ordonnance".toByteArray()
        Robolectric.setupContentProvider(PickedDocuments::class.java, "documents.picked")
        val uri = Uri.parse("content://documents.picked/document/7")
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(pdf))
        val documents = component.documentRepositoryProvider.get()
        val document = documents.getFileDocument(context, uri)!!.apply { byteArray = documents.getByteArray(context, uri) }
        assertEquals("ordonnance.pdf application/pdf", "${document.name} ${document.contentType}")
        assertEquals(listOf(UUID.nameUUIDFromBytes(pdf).toString()), documents.sendDocument("12", document).guid)
        assertEquals("Aucun document reçu.", refused { documents.sendDocument("12", FileDocument(uri, "vide.pdf", "application/pdf")) }.message)
    }
}
