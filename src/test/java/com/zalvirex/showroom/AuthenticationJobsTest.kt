package com.zalvirex.showroom

import com.zalvirex.showroom.activity.AuthenticationActivity
import com.zalvirex.showroom.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppUtils
import unnamed.ConfigProvider
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthenticationJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    /** The app as built, on the authentication screen: the Compte tab's "Connexion". */
    private fun authentication(app: AppDriver = AppDriver()): AppDriver {
        app.start()
        app.step("tap Compte")
        app.step("tap Connexion")
        assertEquals(AuthenticationActivity::class.java, app.top.javaClass)
        return app
    }

    @Test fun logInWithEmailAndPassword() {
        AppDriver.account("lea@example.com")
        val app = authentication()
        app.step("tap @loginButton")
        app.step("type @email ")
        assertTrue(app.step("tap @enter").contains("@textinput_error Adresse e-mail incorrecte"))
        app.step("type @email lea@example.com")
        app.step("type @password wrong1")
        assertTrue(app.step("tap @enter").contains("@snackbar_text Adresse e-mail ou mot de passe incorrect."))
        app.step("type @password secret1")
        app.step("tap @enter")
        assertEquals(HomeActivity::class.java, app.top.javaClass)
        assertTrue(AppUtils.isLoggedIn())
    }

    @Test fun signUpWithTheForm() {
        val app = authentication()
        app.step("tap @signupButton")
        assertTrue(app.step("tap @saveButton").contains("@textinput_error Adresse e-mail invalide"))
        app.step("type @email hugo@example.com")
        app.step("type @password secret1")
        assertTrue(app.step("tap @saveButton").contains("@cgv_policy_text J'accepte les CGV"))
        app.step("type @firstNameInput Hugo")
        app.step("type @lastNameInput Bernard")
        app.step("tap @cgvCheckBox")
        app.step("tap @enter")
        assertEquals(HomeActivity::class.java, app.top.javaClass)
        assertTrue(AppUtils.isLoggedIn())
    }

    @Test fun askForAPasswordReset() {
        AppDriver.account("ines@example.com")
        val app = authentication()
        app.step("tap @loginButton")
        app.step("tap @passwordRecovery")
        app.step("type @email ines@example.com")
        assertTrue(app.step("tap @send").contains("@snackbar_text Un e-mail de réinitialisation vous a été envoyé"))
    }

    /** The screen is recreated after the sheet's delay, in the new language. */
    @Test fun chooseTheLanguage() {
        val app = authentication()
        val before = app.top
        assertTrue(app.step("tap @languageButton").contains("@name Italia"))
        app.step("tap Italia")
        app.step("tap @submitButton")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(app.top !== before && app.top is AuthenticationActivity)
        assertEquals("Italia", ConfigProvider.currentLanguage(app.top).name)
    }

    @Test fun logOut() {
        AppDriver.account("noe@example.com")
        val app = AppDriver()
        app.start()
        app.signIn("noe@example.com")
        app.step("tap Compte")
        assertTrue(app.step("tap Déconnexion").contains("@loginButton Se connecter"))
        assertFalse(AppUtils.isLoggedIn())
    }

    @Test fun startAgainLoggedIn() {
        // the session saved by an earlier run of the app
        val token = AppDriver.account("yanis@example.com")
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("token", token).commit()
        val app = AppDriver()
        app.start()
        val account = app.step("tap Compte")
        assertTrue(account.contains("@connectionButton Déconnexion"))
        assertTrue(account.toString(), account.any { it.contains("Alice") })
    }
}
