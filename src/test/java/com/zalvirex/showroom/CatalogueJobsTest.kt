package com.zalvirex.showroom

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.AppComponent
import unnamed.AppUtils
import java.util.UUID
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
class CatalogueJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    @Test fun openACategoryAndItsSales() {
        val app = started()
        app.step("tap Catégories")
        val t = app.step("tap MODE")
        assertTrue(t.contains("@textView Atelier Lumen") && t.contains("@textView Pas de Géant"))
        assertTrue(app.step("tap Atelier Lumen").contains("@name Robe longue en lin"))
        assertEquals("ProductsActivity", app.top.javaClass.simpleName)
    }

    /** A sale's page opens from a link (a web page's, a push's): no tap of the app leads there. */
    @Test fun openASaleDetail() {
        val app = started()
        val t = app.step("open srpv2://www.shop.example/vente?vpid=1001")
        assertTrue(app.top.javaClass.simpleName, t.contains("@label Robes") && t.contains("@label Chemises"))
    }

    @Test fun openASaleStoryFromTheHome() {
        val app = started()
        val t = app.step("tap @actionView")
        assertTrue(t.toString(), t.contains("@brandText Atelier Lumen") && t.contains("@storyText Atelier Lumen dessine depuis 1998 des pièces légères en lin et en coton."))
    }

    @Test fun shareASale() {
        val app = started()
        app.step("tap @actionView")
        // The tap without the driver's step, which would take the chooser for a screen of the app
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.shareIco)!!.performClick()
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Découvrez Atelier Lumen !", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test fun markASaleFavourite() {
        val app = member()
        app.step("tap @actionView")
        assertTrue(app.step("tap @favoriteIco").contains("@snackbar_text Vente ajoutée à vos favoris"))
        val component = (RuntimeEnvironment.getApplication() as MobileApplication).appComponent as AppComponent
        assertEquals(listOf(1001L), runBlocking { component.catalogRepositoryProvider.get().favoriteSales(AppUtils.getClientNum()) }.map { it.id })
    }

    /** The story sheet's "Voir mes favoris" on a sale's page: the home's Favoris shows without the sheet, and back acts on the home. */
    @Test fun seeTheFavouritesFromASaleStory() {
        val app = started()
        app.step("open srpv2://www.shop.example/vente?vpid=1001")
        app.step("tap @storyButton")
        app.step("tap @favoriteIco")
        val t = app.step("tap Voir mes favoris")
        assertTrue(t.toString(), t.contains("@mToolbarTitle Mes favoris") && t.none { it.startsWith("@storyText") })
        assertTrue(app.step("back").contains("@navigation_bar_item_large_label_view Ventes"))
    }

    /** On a tall screen, where the sales to come show below the open ones; the reminder's notification opens the sale. */
    @Test @Config(qualifiers = "w411dp-h1600dp") fun askForASaleOpeningReminder() {
        val app = member()
        assertTrue(app.step("tap @actionButton").contains("@snackbar_text Vous serez prévenu de l'ouverture de la vente Lumen Hiver"))
        assertEquals(ListenableWorker.Result.success(), scheduled("sale_notification_1003").doWork())
        val context = RuntimeEnvironment.getApplication()
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)!!).allNotifications.single()
        assertEquals("La vente Lumen Hiver est ouverte", notification.extras.getString(Notification.EXTRA_TEXT))
        app.step("open " + shadowOf(notification.contentIntent).savedIntent.data)
        assertEquals("SaleDetailActivity", app.top.javaClass.simpleName)
    }

    @Test fun searchFromTheHome() {
        val app = member()
        app.step("tap @toolbarSearch")
        assertEquals("SearchSuggestActivity", app.top.javaClass.simpleName)
        assertTrue(app.step("type @toolbarSearch robe").contains("@toolbarSearch robe"))
    }

    @Test fun searchFromTheCategories() {
        val app = member()
        app.step("tap Catégories")
        app.step("tap @search_bar")
        assertTrue(app.step("type @toolbarSearch robe").contains("@toolbarSearch robe"))
    }

    @Test fun theNoConnectionScreenWhileOffline() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val online = manager.activeNetworkInfo
        val network = shadowOf(manager)
        network.setActiveNetworkInfo(null)
        val app = started()
        assertTrue(app.screen().contains("Pas de connexion internet. Vérifiez votre réseau puis réessayez."))
        network.setActiveNetworkInfo(online)
        assertTrue(app.step("tap @retryButton").contains("@navigation_bar_item_large_label_view Ventes"))
    }

    /** From the launcher; the build's version name, which the manifest doesn't carry (every request sends it as `appversion`). */
    private fun started() = AppDriver().apply { start() }

    /** The work the app enqueued under [tag], made as WorkManager makes it when its delay is over (its own run waits for the real clock). */
    private fun scheduled(tag: String): Worker {
        val context = RuntimeEnvironment.getApplication()
        val work = WorkManagerImpl.getInstance(context)
        val db = work.workDatabase
        val id = work.getWorkInfosByTag(tag).get().single().id.toString()
        val spec = CompletableFuture.supplyAsync { db.workSpecDao().getWorkSpec(id) }.get()!!
        return work.configuration.workerFactory.createWorkerWithDefaultFallback(context, spec.workerClassName,
            WorkerParameters(UUID.fromString(spec.id), spec.input, listOf(tag), WorkerParameters.RuntimeExtras(), 0, work.configuration.executor,
                work.workTaskExecutor, work.configuration.workerFactory, WorkProgressUpdater(db, work.workTaskExecutor),
                WorkForegroundUpdater(db, work.processor, work.workTaskExecutor))) as Worker
    }


    /** Signed up (through the app's client repository) before the app starts, then from the launcher. */
    private fun member(): AppDriver {
        val context = RuntimeEnvironment.getApplication()
        val component = (context as MobileApplication).appComponent as AppComponent
        runBlocking { component.clientRepositoryProvider.get().register("${UUID.randomUUID()}@exemple.fr", "secret1", "Durand", "Léa", null, 2, null, false) }
        return AppDriver().apply { start() }
    }

    /** The next activity started outside the app (the driver's steps follow only the app's own screens). */
    private fun nextStarted(): Intent? {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }
}
