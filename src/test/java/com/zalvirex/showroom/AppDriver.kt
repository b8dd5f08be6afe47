package com.zalvirex.showroom

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.zalvirex.showroom.activity.HomeRoutingActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.belnevio.BelnevioServer
import stubs.dorbevex.DorbevexServer
import stubs.maps.FakeMaps
import stubs.shop.ShopServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Drives the app as a user does, for the start command and the job tests: the real
 * MobileApplication, then the launcher, with the stand-ins of stubs/ on loopback (the setting
 * `endpoints.host` points every endpoint at the shop stand-in; `servers()` runs before the
 * application is created, so in a test class's @BeforeClass). Steps: `tap TEXT|@id`,
 * `type @id TEXT`, `enter @id` (the keyboard's action key on a field), `back` (to the top window: the top screen's open dialog or sheet, else
 * the screen), `open LINK`; each returns the screen's visible texts. A tap, as a finger's,
 * does nothing on a disabled view, one whose clickable parent is disabled, or one with no clickable parent.
 * `scroll @id` flings a list or scroll view down by its height (so that a list's next page loads); `TEXT#N` or `@id#N`
 * names the N-th match from the top; `wait` lets a second pass, as a user waits.
 */
class AppDriver {
    companion object {
        lateinit var shop: ShopServer
        lateinit var belnevio: BelnevioServer
        lateinit var dorbevex: DorbevexServer

        /**
         * Robolectric gives each sandbox (SDK, graphics mode) its own copy of this class, while the
         * setting and the security stand-in's port (the one its settings asset names) are the JVM's:
         * the sandbox whose tests run now takes them.
         */
        fun servers() {
            if (!::shop.isInitialized) shop = ShopServer.start()
            if (!::belnevio.isInitialized || System.getProperty("endpoints.host") != shop.baseUrl) {
                (System.getProperties()["belnevio.stop"] as? Runnable)?.run()
                belnevio = BelnevioServer().start(java.net.URI(java.util.Properties().apply { File("src/main/assets/inmobile.properties").reader().use { load(it) } }.getProperty("registerUrl").trim('"')).port)
                System.getProperties()["belnevio.stop"] = Runnable { belnevio.stop() }
            }
            System.setProperty("endpoints.host", shop.baseUrl)
            if (!::dorbevex.isInitialized) dorbevex = DorbevexServer.start()
            dorbevex.useAsProxy()
        }

        /** An account made on the shop stand-in (the sign-up screens are tested on their own); returns its session token. */
        fun account(email: String, password: String = "secret1"): String =
            (URL("${shop.baseUrl}client.svc/login").openConnection() as HttpURLConnection).run {
                doOutput = true
                outputStream.write("""{"register":true,"email":"$email","password":"$password","firstname":"Alice","lastname":"Martin"}""".toByteArray())
                inputStream.readBytes()
                getHeaderField("token")
            }
    }

    private val stack = ArrayList<ActivityController<out Activity>>()
    private var shot = 0
    val top: Activity get() = stack.last { !it.get().isFinishing }.get()

    fun start(): List<String> {
        launch(Intent(RuntimeEnvironment.getApplication(), HomeRoutingActivity::class.java))
        return screen()
    }

    private fun launch(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // As Android does, CLEAR_TOP with SINGLE_TOP hands the intent to the open screen of that class, closing those above it.
        val single = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val open = stack.lastOrNull { it.get().javaClass == cls && !it.get().isFinishing }?.takeIf { intent.flags and single == single }
        // CLEAR_TASK closes every screen, CLEAR_TOP alone the open one of that class and those above it; the new one comes on top.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.get().finish() }
        else if (open == null && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
            stack.indexOfLast { it.get().javaClass == cls }.takeIf { it >= 0 }?.let { i -> stack.drop(i).forEach { it.get().finish() } }
        if (open != null) {
            stack.drop(stack.indexOf(open) + 1).forEach { it.get().finish() }
            open.newIntent(intent)
        } else stack += Robolectric.buildActivity(cls, intent).setup()
        settle()
    }

    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            // as Android does, a finished screen ends, its windows with it, and the screen that it leaves comes back (onResume)
            val next = stack.asReversed().firstNotNullOfOrNull { shadowOf(it.get()).nextStartedActivity }
                ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val ended = stack.filter { it.get().isFinishing }
            if (ended.isNotEmpty()) {
                val wasTop = stack.last() in ended
                stack -= ended
                ended.forEach { c -> c.pause().stop().destroy(); ShadowDialog.getShownDialogs().filter { it.isShowing && it.owner == c.get() }.forEach { it.dismiss() } }
                if (wasTop) stack.lastOrNull()?.resume()
            }
            if (next?.component != null) launch(next) else Thread.sleep(100)
        }
        // A frame is drawn and its time passes, as on a screen, so that the pictures' fade-in runs its course.
        roots().filter { it.width > 0 && it.height > 0 }.forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
    }

    /** The top screen's latest shown dialog or sheet, if one is still showing. */
    private val dialog: Dialog? get() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.owner == top }

    private val Dialog.owner: Activity? get() = ownerActivity ?: generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }

    private fun roots(): List<View> = listOfNotNull(top.window.decorView, dialog?.window?.decorView)

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun idOf(v: View) = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null

    /** Prints the screen's visible texts (a view's id before its text) and writes target/screen-N.png. */
    fun screen(): List<String> {
        val texts = roots().flatMap { views(it) }.filter { it.isShown && it is TextView && it.text.isNotBlank() }
            .map { (idOf(it)?.let { id -> "@$id " } ?: "") + (it as TextView).text }
        println("== ${top.javaClass.simpleName}")
        texts.forEach { println("  $it") }
        val root = roots().last()
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screen-${shot++}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return texts
    }

    /** The first shown view of a text or `@id`; `KEY#N` the N-th of them, from the top. */
    private fun find(key: String): View {
        val (k, n) = Regex("(.+)#(\\d+)").matchEntire(key)?.destructured?.let { (k, n) -> k to n.toInt() } ?: (key to 1)
        return roots().flatMap { views(it) }.filter {
            it.isShown && (if (k.startsWith("@")) idOf(it) == k.drop(1) else (it as? TextView)?.text?.toString() == k)
        }.drop(n - 1).first()
    }

    /** Signs in through the authentication screen, from the home's Compte tab. */
    fun signIn(email: String, password: String = "secret1"): List<String> {
        step("tap Compte")
        step("tap Connexion")
        step("tap @loginButton")
        step("type @email $email")
        step("type @password $password")
        return step("tap @enter")
    }

    /** A sale's product list reached by taps from the home: the Catégories tab, the category, then the sale. */
    fun sale(name: String, category: String = "MODE"): List<String> {
        step("tap Catégories")
        step("tap $category")
        return step("tap $name")
    }

    /** A product reached by taps from the home: its sale's list (see [sale]), then its name there. */
    fun product(name: String, sale: String = "Atelier Lumen"): List<String> {
        sale(sale)
        return step("tap $name")
    }

    /** A search from the home's way in (the toolbar's search bar, which a member sees): the query typed, then the keyboard's search key. */
    fun search(query: String): List<String> {
        step("tap @toolbarSearch")
        step("type @toolbarSearch $query")
        return step("enter @toolbarSearch")
    }

    fun step(line: String): List<String> {
        println("> $line")
        val (verb, rest) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "tap" -> find(rest).let { v ->
                val target = generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable }
                if (target == null) println("  (not clickable: the tap does nothing)")
                else if (v.isEnabled && target.isEnabled) target.performClick() else println("  (not enabled: the tap does nothing)")
            }
            "type" -> rest.split(" ", limit = 2).let { (find(it[0]) as EditText).setText(it.getOrElse(1) { "" }) }
            "enter" -> (find(rest) as EditText).let { it.onEditorAction(it.imeOptions and EditorInfo.IME_MASK_ACTION) }
            "back" -> dialog?.onBackPressed() ?: top.onBackPressed()
            "scroll" -> find(rest).let { it.scrollBy(0, it.height) }
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            "open" -> launch(Intent(Intent.ACTION_VIEW, Uri.parse(rest), RuntimeEnvironment.getApplication(), HomeRoutingActivity::class.java))
            "marker" -> shop.relayPlace(rest).let { FakeMaps.tap(LatLng(it.first, it.second)) }
            else -> println("unknown step: $line")
        }
        settle()
        return screen()
    }
}
