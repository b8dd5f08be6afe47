package com.cybevel.pulsar.exposed

import android.content.Context
import com.cybevel.pulsar.exposed.models.LoginType
import com.cybevel.pulsar.exposed.models.PulsarProduct
import com.cybevel.pulsar.exposed.models.Variant
import com.zalvirex.showroom.tracking.BaseWrapper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PulsarTest {

    /** A wrapper of the app's base that writes down what reaches it. */
    private class Recorder(name: String) : BaseWrapper(name) {
        val received = LinkedBlockingQueue<String>()

        override fun start(context: Context) {}

        override fun tag(wrapperName: String, variant: Variant, parameters: Map<String, Any?>) {
            super.tag(wrapperName, variant, parameters)
            received.add("${variant.type} ${variant.name} ${variant.arguments} src=${parameters["src"]}")
        }

        override fun addToCart(product: PulsarProduct, parameters: Map<String, Any?>) {
            super.addToCart(product, parameters)
            received.add("cart ${product.id} x${product.quantity} page=${parameters["page"]} src=${parameters["src"]}")
        }

        override fun login(method: String, loginType: LoginType) {
            super.login(method, loginType)
            received.add("login $method $loginType")
        }

        fun next(): String? = received.poll(5, TimeUnit.SECONDS)
    }

    private fun pulsarWith(vararg names: String): Pair<Pulsar, List<Recorder>> {
        val pulsar = Pulsar(RuntimeEnvironment.getApplication(), "tagmanager.json")
        val recorders = names.map { Recorder(it) }
        pulsar.register(recorders)
        return pulsar to recorders
    }

    @Test
    fun tagCartAndLoginReachEveryRegisteredWrapperOnceConsented() {
        val (pulsar, recorders) = pulsarWith("FirebaseAnalytics", "GA", "BPTracker")
        val (analytics, ga, bp) = recorders
        pulsar.start(consents = mapOf("FirebaseAnalytics" to true, "GA" to true))
        pulsar.updateDataLayer("src", "HP")

        pulsar.tag("FIREBASE_SHARE", mapOf("sale_id" to 7, "sale_name" to "Sacs", "method" to null))
        assertEquals("event share {method=, sale_id=7, sale_name=Sacs} src=HP", analytics.next())
        pulsar.tag("FIREBASE_ACCOUNT")
        assertEquals("screen account {} src=HP", analytics.next())
        assertEquals("screen account {} src=HP", ga.next())

        pulsar.addToCart(PulsarProduct("42", "Sac", "7", "Sacs", 2, 19.9, "EUR"), mapOf("page" to "VP"))
        pulsar.login("mail", LoginType.MANUAL_LOGIN)
        for (recorder in recorders) {
            val got = setOf(recorder.next(), recorder.next())
            assertEquals(setOf("cart 42 x2 page=VP src=HP", "login mail MANUAL_LOGIN"), got)
        }
        assertTrue(bp.received.isEmpty())
    }

    @Test
    fun tagsReachNoWrapperWhoseTrackerTracksOnlyAfterConsent() {
        val (pulsar, recorders) = pulsarWith("FirebaseAnalytics", "GA", "NorleNor", "BPTracker")
        pulsar.init()

        pulsar.tag("FIREBASE_ACCOUNT")
        pulsar.tag("HV_APPEAR", mapOf("saleid" to 7))
        pulsar.addToCart(PulsarProduct("42", "Sac", "7", "Sacs", 1, 19.9, "EUR"))

        // Only the tracker allowed before consent gets the cart line, and no wrapper a tag.
        assertEquals("cart 42 x1 page=null src=null", recorders[3].next())
        Thread.sleep(300)
        recorders.forEach { assertTrue(it.name, it.received.isEmpty()) }
    }
}
