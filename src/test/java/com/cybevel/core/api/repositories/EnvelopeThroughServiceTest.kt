package com.cybevel.core.api.repositories

import com.cybevel.core.api.services.CartService
import com.cybevel.core.api.services.ClientService
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.common.models.ApplicationError
import com.cybevel.core.common.models.NetworkError
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.cybevel.core.api.models.Connect
import unnamed.CartListener
import unnamed.ConnectListener
import unnamed.RequestFactory
import unnamed.toSrpError
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class EnvelopeThroughServiceTest {

    private val requests = mutableListOf<String>()
    private var answer = ""
    private var status = 200
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString()
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://${server.address.hostString}:${server.address.port}/")
        .addConverterFactory(MoshiConverterFactory.create())
        .build()
    private val requestFactory = object : RequestFactory {
        override fun buildHeaders() = mutableMapOf("deviceid" to "test-device", "langue" to "fr")
    }

    private val noListener = object : ConnectListener {
        override fun logout() {}
        override fun onLogin(user: Connect) {}
        override fun saveUser(user: Connect) {}
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun loginParsesTheMemberAndTheCachedSessionIsReadWithoutACall() = runBlocking {
        answer = """{"data":{"member":{"email":"lea@exemple.fr","prenom":"Léa"}},"status":{"code":1}}"""
        val logins = mutableListOf<Connect>()
        val listener = object : ConnectListener {
            override fun logout() {}
            override fun onLogin(user: Connect) { logins += user }
            override fun saveUser(user: Connect) {}
        }
        val repository = ClientRepository(retrofit.create(ClientService::class.java), requestFactory, listener)

        val connect = repository.login("lea@exemple.fr", "secret")

        assertEquals("Léa", connect.member?.firstName)
        assertTrue(requests.single().startsWith("/client.svc/login {"))
        assertTrue(requests.single().contains("\"password\":\"secret\""))
        assertEquals(listOf(connect), logins)
        assertSame(connect, repository.getConnect(CachePolicy(true)))
        assertEquals(1, requests.size)
    }

    @Test
    fun anErrorEnvelopeBecomesTheApplicationError() = runBlocking {
        answer = """{"data":null,"status":{"code":3,"message":"panier vide","display_message":"Votre panier est vide"}}"""
        val repository = CartRepository(retrofit.create(CartService::class.java), requestFactory,
            object : CartListener { override fun onCartItemsChanged(count: Int) = fail("no cart came back") })

        try {
            repository.cart(emptyList())
            fail("an error status must throw")
        } catch (error: ApplicationError) {
            assertEquals(3, error.statusCode)
            assertEquals("Votre panier est vide", error.message())
        }
        val client = ClientRepository(retrofit.create(ClientService::class.java), requestFactory, noListener)
        try {
            client.updateNotificationSetting("newsletter", false)
            fail("a refused notification setting must throw")
        } catch (error: ApplicationError) {
            assertEquals(3, error.statusCode)
        }
    }

    @Test
    fun aFailedHttpCallBecomesANetworkErrorWithItsStatus() = runBlocking {
        status = 503
        val client = ClientRepository(retrofit.create(ClientService::class.java), requestFactory, noListener)
        val error = runCatching { client.orders() }.exceptionOrNull()!!.toSrpError(RuntimeEnvironment.getApplication())
        assertTrue(error.toString(), error is NetworkError)
        assertEquals(503, error.statusCode)
    }

    @Test
    fun logoutForgetsTheWidgetOrdersOfTheAccount() = runBlocking {
        answer = """{"data":{"orders":[]},"status":{"code":1}}"""
        val repository = ClientRepository(retrofit.create(ClientService::class.java), requestFactory, noListener)
        repository.getWidgetOrders()
        repository.logout()

        answer = """{"data":{},"status":{"code":1}}"""
        assertEquals(null, repository.getWidgetOrders(CachePolicy(true)).orders)
    }
}
