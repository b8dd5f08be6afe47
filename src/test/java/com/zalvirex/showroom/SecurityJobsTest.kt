package com.zalvirex.showroom

import com.belnevio.FakeAndroidKeyStore
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SecurityJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    @Test fun aLoginRegistersTheDeviceWithTheSecurityService() {
        FakeAndroidKeyStore.install()
        val c = URL("${AppDriver.shop.baseUrl}client.svc/login").openConnection() as HttpURLConnection
        c.doOutput = true
        c.outputStream.write("""{"register":true,"email":"sam@example.com","password":"secret1","firstname":"Sam","lastname":"Petit"}""".toByteArray())
        c.inputStream.readBytes()
        val app = AppDriver()
        app.start()
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.0"
        app.step("open srp-app://account/authentication")
        app.step("tap @loginButton")
        app.step("type @email sam@example.com")
        app.step("type @password secret1")
        app.step("tap @enter")
        assertTrue(AppDriver.belnevio.registeredDevices.isNotEmpty())
    }
}
