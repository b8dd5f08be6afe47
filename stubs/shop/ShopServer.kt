// Stand-in for the shop's servers, which can't be had: the mtandao host (catalog.svc, cart.svc,
// client.svc, parametres.svc, market.svc, document.svc, stats.svc, subscription.svc, vente.svc,
// the CMS page api/cms/app/), the Waps host (WapsService.svc/) and the Geo host (address/list).
// It serves, on loopback, only the endpoints the app's Retrofit services call, in the envelope
// {data, status{code, action, message, display_message}} (code 1 = success), answering from
// catalogue.json beside it and from in-memory state (accounts, sessions, carts, orders...).
// Start: val shop = ShopServer.start(); point every host at shop.baseUrl (Waps at shop.wapsUrl);
// shop.stop() at the end.
package stubs.shop

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.Deflater

class ShopError(val code: Int, message: String) : Exception(message)

@Suppress("UNCHECKED_CAST")
class ShopServer private constructor(private val cat: Map<String, Any?>) {
    private lateinit var http: HttpServer
    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"
    val wapsUrl: String get() = baseUrl + "WapsService.svc/"
    val geoUrl: String get() = baseUrl

    fun stop() = http.stop(0)

    /** The stats.svc calls received, in order: "endpoint body". */
    val stats = mutableListOf<String>()

    companion object {
        private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
        private const val DAY = 86_400_000L

        /** Reads [catalogue] (default: stubs/shop/catalogue.json, looked up from the working
         *  directory upwards) and serves it on 127.0.0.1 on a free port. */
        @JvmStatic
        @JvmOverloads
        fun start(catalogue: File = findCatalogue()): ShopServer {
            val server = ShopServer(json.fromJson(catalogue.readText()) as Map<String, Any?>)
            server.http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
                createContext("/") { server.handle(it) }
                start()
            }
            return server
        }

        private fun findCatalogue(): File {
            System.getProperty("shop.catalogue")?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                File(dir, "stubs/shop/catalogue.json").takeIf { it.isFile }?.let { return it }
                dir = dir.parentFile
            }
            throw IllegalStateException("stubs/shop/catalogue.json not found")
        }
    }

    // ---------------------------------------------------------------- JSON and request helpers
    private fun Any?.m(): Map<String, Any?> = this as? Map<String, Any?> ?: emptyMap()
    private fun Any?.l(): List<Any?> = this as? List<Any?> ?: emptyList()
    private fun Any?.lng(): Long? = when (this) {
        is Number -> toLong(); is String -> toLongOrNull() ?: toDoubleOrNull()?.toLong(); else -> null
    }
    private fun Any?.dbl(): Double = when (this) { is Number -> toDouble(); is String -> toDoubleOrNull() ?: 0.0; else -> 0.0 }
    private fun Any?.str(): String? = when (this) {
        null -> null; is Double -> if (this % 1.0 == 0.0) toLong().toString() else toString(); else -> toString()
    }
    private fun Any?.bool(): Boolean? = when (this) { is Boolean -> this; is String -> toBoolean(); is Number -> toInt() != 0; else -> null }

    private class Req(val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: Map<String, Any?>, val raw: ByteArray) {
        fun arg(vararg keys: String): Any? = keys.firstNotNullOfOrNull { body[it] ?: query[it] }
    }

    private class Reply(val data: Any?, val headers: Map<String, String?> = emptyMap(), val raw: Boolean = false)

    private fun fail(message: String, code: Int = 0): Nothing = throw ShopError(code, message)
    private fun round(v: Double) = Math.round(v * 100) / 100.0
    private val dateFormat get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.FRANCE)
    private fun date(t: Long): String = dateFormat.format(Date(t))
    private fun day(t: Long): String = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(Date(t))
    private fun img(color: Any?) = "img:${color ?: "9E9E9E"}"
    private fun media(color: Any?, label: String? = null) = mapOf("type" to 1, "url" to img(color), "label" to label)
    private fun route(kind: String, vararg id: Any?) = cat["routes"].m()[kind]?.toString()?.format(*id)

    // "img:RRGGBB" strings in any answer become URLs of the PNG drawn by this server.
    private fun resolve(v: Any?): Any? = when (v) {
        is String -> if (v.startsWith("img:")) "${baseUrl}img/${v.substring(4)}.png" else v
        is Double -> if (v % 1.0 == 0.0 && Math.abs(v) < 1e15) v.toLong() else v
        is Map<*, *> -> v.entries.associate { (k, x) -> k.toString() to resolve(x) }
        is List<*> -> v.map { resolve(it) }
        else -> v
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.rawPath.trimStart('/')
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            val headers = ex.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.firstOrNull().orEmpty() }
            val raw = ex.requestBody.readBytes()
            val text = raw.toString(Charsets.UTF_8)
            if (path.startsWith("img/")) return send(ex, 200, png(path.substring(4).substringBefore('.').toIntOrNull(16) ?: 0x9E9E9E), "image/png")
            if (path.startsWith("page/")) {
                val page = cat["pages"].m()[path.substring(5)] ?: return send(ex, 404, ByteArray(0), "text/plain")
                return send(ex, 200, "<html><body><p>$page</p></body></html>".toByteArray(), "text/html; charset=utf-8")
            }
            val body = if (text.trimStart().startsWith("{")) json.fromJson(text).m() else emptyMap()
            val reply = try {
                synchronized(this) { answer(Req(path, query, headers, body, raw)) }
            } catch (e: ShopError) {
                Reply(mapOf("data" to null, "status" to status(e.code, e.message)), raw = true)
            } ?: return send(ex, 404, ByteArray(0), "text/plain")
            reply.headers.forEach { (k, v) -> if (v != null) ex.responseHeaders.add(k, v) }
            val out = if (reply.raw) reply.data else mapOf("data" to reply.data, "status" to status(1, null))
            send(ex, 200, json.toJson(resolve(out)).toByteArray(), "application/json; charset=utf-8")
        } catch (e: Exception) {
            send(ex, 500, e.toString().toByteArray(), "text/plain")
        }
    }

    private fun status(code: Int, message: String?) =
        mapOf("code" to code, "action" to null, "message" to message, "display_message" to message)

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        ex.close()
    }

    /** A 32x32 PNG of one colour, drawn here (no files). */
    private fun png(rgb: Int, size: Int = 32): ByteArray {
        val row = ByteArray(1 + size * 3)
        for (x in 0 until size) { row[1 + 3 * x] = (rgb shr 16).toByte(); row[2 + 3 * x] = (rgb shr 8).toByte(); row[3 + 3 * x] = rgb.toByte() }
        val raw = ByteArrayOutputStream().apply { repeat(size) { write(row) } }.toByteArray()
        val deflater = Deflater().apply { setInput(raw); finish() }
        val buf = ByteArray(raw.size + 64)
        val idat = buf.copyOf(deflater.deflate(buf))
        val out = ByteArrayOutputStream()
        val d = DataOutputStream(out)
        d.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val t = type.toByteArray()
            d.writeInt(data.size); d.write(t); d.write(data)
            d.writeInt(CRC32().apply { update(t); update(data) }.value.toInt())
        }
        chunk("IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", idat)
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    // ---------------------------------------------------------------- catalogue
    private val started = System.currentTimeMillis()
    private val sales = cat["sales"].l().map { it.m() }
    private val saleById = sales.associateBy { it["id"].lng() }
    private val products = sales.flatMap { s -> s["products"].l().map { it.m() to s } }
    private val productById = products.associateBy { it.first["id"].lng() }
    private val sizeById = products.flatMap { (p, _) -> p["sizes"].l().map { it.m()["id"].lng() to p } }.toMap()
    private val mpById = cat["marketplace"].l().associateBy { it.m()["id"].toString() }.mapValues { it.value.m() }
    private val brands = cat["brands"].l().map { it.m() }
    private val promos = cat["promos"].l().map { it.m() }
    private val maxPerProduct = cat["max_per_product"].lng()?.toInt() ?: 5
    private val sold = mutableMapOf<Any, Int>() // size id or marketplace offer id -> units ordered

    private fun stockOf(sizeId: Long) = (sizeById[sizeId]?.get("sizes").l().map { it.m() }
        .first { it["id"].lng() == sizeId }["stock"].lng()?.toInt() ?: 0) - (sold[sizeId] ?: 0)
    private fun offerOf(productId: String, offerId: String?): Map<String, Any?>? =
        mpById[productId]?.get("offers").l().map { it.m() }.firstOrNull { offerId == null || it["offerId"] == offerId }
    private fun mpStock(offer: Map<String, Any?>) = (offer["available"].lng()?.toInt() ?: 0) - (sold[offer["offerId"].toString()] ?: 0)

    private fun saleJson(s: Map<String, Any?>): Map<String, Any?> {
        val id = s["id"].lng()
        val color = s["color"]
        return mapOf(
            "saleid" to id, "name" to s["name"], "action" to route("sale", id), "baseline" to s["baseline"],
            "begin" to date(started + s["begin"].dbl().toLong() * DAY), "end" to date(started + s["end"].dbl().toLong() * DAY),
            "brandid" to s["brand"].lng(), "storytelling" to s["story"],
            "categories" to s["categories"].l().map { c -> c.m() + mapOf("action" to route("category", id, c.m()["catid"].lng()), "hasfilter" to false) },
            "filters" to emptyList<Any>(), "salefilters" to emptyList<Any>(),
            "brand" to listOf(media(cat["brands"].l().map { it.m() }.firstOrNull { it["id"].lng() == s["brand"].lng() }?.get("color") ?: color, s["name"]?.toString())), "home" to listOf(media(color)), "vphome" to listOf(media(color)),
            "gridhome" to listOf(mapOf("homemedia" to media(color), "hometemplate" to mapOf("type" to 1, "column" to 1, "row" to 1.0))),
            "brandvphome" to listOf(media(color)), "flashhome" to listOf(media(color)), "sharehome" to listOf(media(color)),
            // a sale with a story has two pictos, the home card's podium and story images
            "pictos" to (if (s["story"] != null) listOf(media(color), media(color)) else emptyList<Any>()), "template" to mapOf("type" to 1),
            "pellet" to mapOf("firstText" to s["pellet"], "secondText" to null),
            "analytics" to mapOf("saleid" to id.toString(), "salename" to s["name"]?.toString()),
        )
    }

    private fun sizesJson(p: Map<String, Any?>) = p["sizes"].l().map { it.m() }.map { z ->
        val id = z["id"].lng()!!
        mapOf("sizeid" to id, "label" to z["label"], "available" to stockOf(id).coerceAtLeast(0), "productid" to p["id"].lng())
    }

    private fun productJson(p: Map<String, Any?>, s: Map<String, Any?>): Map<String, Any?> {
        val id = p["id"].lng()
        val price = p["price"].dbl()
        val original = p["originalprice"].dbl()
        val sizes = sizesJson(p)
        return mapOf(
            "productidalpha" to id.toString(), "sku" to id.toString(), "name" to p["name"], "action" to route("product", id),
            "quantity" to sizes.sumOf { it["available"] as Int }, "price" to price, "originalprice" to original,
            "reduction" to if (original > 0) Math.round((1 - price / original) * 100).toInt() else 0,
            "catid" to p["catid"].lng(), "saleid" to s["id"].lng(), "salename" to s["name"],
            "medias" to listOf(media(p["color"])), "mediashigh" to listOf(media(p["color"])),
            "model" to mapOf("modelid" to id, "name" to p["name"], "description" to p["description"], "sizes" to sizes),
            "sections" to listOf(mapOf("type" to 1, "title" to "Description", "blocks" to listOf(mapOf("text" to p["description"])))),
            "keypoints" to listOfNotNull(p["description"]), "fromprice" to false, "maskprice" to false, "hasreco" to true,
            "warranty" to warranty(p, null), "analytics" to mapOf("productid" to id.toString(), "saleid" to s["id"].str()),
        )
    }

    private fun warranty(p: Map<String, Any?>, orderedAt: Long?): Map<String, Any?>? {
        val years = p["warranty_years"].lng() ?: return null
        val brand = brands.firstOrNull { b -> productById[p["id"].lng()]?.second?.get("brand").lng() == b["id"].lng() }
        return mapOf(
            "type" to "Garantie constructeur", "type2" to "Garantie constructeur", "duration" to "$years ans", "contactName" to brand?.get("name"),
            "endDate" to orderedAt?.let { day(it + years * 365 * DAY) }, "perimeter" to "Pièces et main d'œuvre",
            "legalwarranty" to "Garantie légale de conformité de 2 ans",
        )
    }

    private fun miniJson(p: Map<String, Any?>, s: Map<String, Any?>): Map<String, Any?> {
        if (s.isEmpty()) return mpMiniJson(p)
        val sizes = sizesJson(p)
        return mapOf(
            "idalpha" to p["id"].str(), "ref" to p["id"].str(), "lib" to p["name"], "pv" to p["price"].dbl(), "pp" to p["originalprice"].dbl(),
            "sid" to s["id"].lng(), "slib" to s["name"], "imgs" to listOf(media(p["color"])), "action" to route("product", p["id"].lng()),
            "qty" to sizes.sumOf { it["available"] as Int }, "dispo" to sizes.any { (it["available"] as Int) > 0 },
            "addcart" to true, "addfavorite" to true, "isMkp" to false,
            "sizes" to sizes.mapIndexed { i, z -> mapOf("id" to z["sizeid"], "id_ref" to p["id"].lng(), "lib" to z["label"], "qty" to z["available"], "ord" to i) },
        )
    }

    // A marketplace product in search results: its best offer's price, its offers' stock, its own route.
    private fun mpMiniJson(p: Map<String, Any?>): Map<String, Any?> {
        val offers = p["offers"].l().map { it.m() }
        val qty = offers.sumOf { mpStock(it).coerceAtLeast(0) }
        return mapOf("idalpha" to p["id"].str(), "ref" to p["id"].str(), "lib" to p["name"], "pv" to offers.minOf { it["price"].dbl() },
            "imgs" to listOf(media(p["color"])), "action" to route("mpproduct", p["id"]), "qty" to qty, "dispo" to (qty > 0),
            "addcart" to true, "addfavorite" to false, "isMkp" to true)
    }

    private fun productOr404(id: Any?) = productById[id.lng()] ?: fail("Ce produit n'existe pas.")
    private fun saleOr404(id: Any?) = saleById[id.lng()] ?: fail("Cette vente n'existe pas.")
    private fun productsOf(saleId: Long?) = products.filter { it.second["id"].lng() == saleId }

    private fun grid(universes: List<Map<String, Any?>>, member: Boolean) = mapOf("grids" to universes.map { u ->
        val uid = u["id"].lng()
        mapOf(
            "id" to "U$uid", "template" to mapOf("type" to 1, "label" to u["label"]), "title" to mapOf("type" to 1, "label" to u["label"]),
            "universe" to mapOf("universeid" to uid, "universelabel" to u["label"]),
            "navigation_links" to cat["universes"].l().map { it.m() }.map { mapOf("id" to it["id"].lng(), "selected" to (it["id"].lng() == uid), "label" to mapOf("label" to it["label"], "action" to route("universe", it["id"].lng()))) },
            "blocks" to listOf(
                mapOf("divider" to 1, "slots" to listOf(mapOf("id" to listOf("AD/HOME"), "template" to mapOf("type" to 2, "column" to 1, "row" to 1.0)))),
                mapOf("divider" to 1, "title" to "Ventes en cours", "slots" to sales.filter { it["universe"].lng() == uid && it["begin"].dbl() <= 0 }.map {
                    mapOf("id" to listOf("VP/${it["id"].lng()}"), "template" to mapOf("type" to 1, "column" to 1, "row" to 1.0))
                }),
                // sales that open later, shown to members: their cards offer the opening reminder
                mapOf("divider" to 1, "title" to "Ventes à venir", "slots" to sales.filter { member && it["universe"].lng() == uid && it["begin"].dbl() > 0 }.map {
                    mapOf("id" to listOf("VP/${it["id"].lng()}"), "template" to mapOf("type" to 1, "column" to 1, "row" to 1.0, "attributes" to mapOf("comingsale" to true)))
                }),
            ).filter { it["slots"] != emptyList<Any>() },
        )
    })

    private fun salesEnvelope(list: List<Map<String, Any?>>) = mapOf(
        "baseurl" to emptyMap<String, String>(),
        "vplist" to mapOf("data" to mapOf("sales" to list.map { saleJson(it) }, "mecawaps" to null), "status" to status(1, null)),
    )

    private fun matches(text: String, terms: List<String>) = terms.all { text.lowercase().contains(it) }
    private fun terms(r: Req) = (r.arg("query", "keyword", "search", "q", "term", "text").str() ?: "").lowercase().split(' ').filter { it.isNotBlank() }
    // Search finds the sales' products and the marketplace's, which belong to no sale (an empty one).
    private fun found(r: Req) = terms(r).let { t ->
        (products + mpById.values.map { it to emptyMap<String, Any?>() })
            .filter { (p, s) -> t.isNotEmpty() && matches("${p["name"]} ${s["name"] ?: ""} ${s["categories"] ?: ""}", t) }
    }

    // ---------------------------------------------------------------- accounts and sessions
    private inner class Account(var email: String, var password: String) {
        val clientNum = (nextClient++).toString()
        val created = System.currentTimeMillis()
        var civility = 1; var lastName = ""; var firstName = ""; var dob: String? = null; var country = 250
        val sponsorCode = "PARR$clientNum"
        var sponsor: Account? = null
        val addresses = mutableListOf<MutableMap<String, Any?>>()
        val orders = mutableListOf<Map<String, Any?>>()
        val brands = linkedSetOf<Long>()
        val saleNotifications = linkedSetOf<Long>()
        val notifications = cat["notifications"].l().associate { it.m()["typeoptin"].toString() to (it.m()["optin"].bool() ?: false) }.toMutableMap()
        var consents = "1".repeat(cat["consents"].l().size)
        val invitations = linkedSetOf<String>()
        val usedPromos = mutableListOf<Map<String, Any?>>()
        var nextAddress = 1L
    }

    private var nextClient = 100_001
    private val accounts = mutableMapOf<String, Account>()
    private val sessions = mutableMapOf<String, Account>()

    private fun session(r: Req): Account? = r.headers["token"]?.let { sessions[it] }
    private fun member(r: Req) = session(r) ?: fail("Votre session a expiré, veuillez vous reconnecter.", 2)

    private fun memberJson(a: Account) = mapOf(
        "civilite" to a.civility, "country" to a.country, "dob" to a.dob, "email" to a.email, "langue" to 1, "nbofchild" to 0,
        "nom" to a.lastName, "prenom" to a.firstName, "client_num" to a.clientNum, "dateInscription" to date(a.created),
    )

    private fun consentsJson(a: Account) = listOf(mapOf(
        "title" to "Vos consentements", "desc" to "Choisissez ce que nous pouvons faire de vos données.",
        "mainsettings" to cat["consents"].l().mapIndexed { i, c -> c.m() + mapOf("optin" to (a.consents.getOrNull(i) == '1'), "hideswitch" to false) },
    ))

    private fun connect(a: Account) = mapOf(
        "member" to memberJson(a), "analytics" to mapOf("client_num" to a.clientNum), "notificationlist" to saleNotificationList(a),
        "has_set_rgpd" to true, "is_infinity_eligible" to false, "consentsection" to consentsJson(a), "consentBinary" to a.consents,
        "consentexpiration" to cat["consentexpiration"],
    )

    private fun validEmail(e: String?) = e != null && Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(e)

    private fun login(r: Req): Reply {
        val email = r.arg("email", "login").str()?.trim()?.lowercase()
        val provider = r.arg("provider_type", "providertype", "provider").str()
        val providerToken = r.arg("provider_token", "providertoken", "access_token").str()
        val registering = r.body.keys.any { it in setOf("register", "nom", "prenom", "lastname", "firstname", "last_name", "first_name") }
        val account = when {
            provider != null && providerToken != null && !registering ->
                accounts["$provider:$providerToken"] ?: fail("Aucun compte n'est associé à ce compte $provider, inscrivez-vous.")
            registering -> register(r, email, provider, providerToken)
            email == null -> return Reply(connect(member(r))) // autologin with the stored token
            else -> accounts[email]?.takeIf { it.password == r.arg("password", "pwd").str() }
                ?: fail("Adresse e-mail ou mot de passe incorrect.")
        }
        val token = UUID.randomUUID().toString()
        sessions[token] = account
        // A guest's carts follow the member who logs in with an empty cart.
        val guest = carts.remove(guestKey(r))
        if (guest != null && (carts[account.clientNum]?.lines?.isEmpty() != false)) carts[account.clientNum] = guest
        val mpGuest = mpCarts.remove(guestKey(r))
        if (mpGuest != null && mpCarts[account.clientNum].isNullOrEmpty()) mpCarts[account.clientNum] = mpGuest
        return Reply(connect(account), mapOf("token" to token, "crm" to account.clientNum))
    }

    private fun register(r: Req, email: String?, provider: String?, providerToken: String?): Account {
        if (!validEmail(email)) fail("Adresse e-mail invalide.")
        if (accounts.containsKey(email)) fail("Un compte existe déjà avec cette adresse e-mail.")
        val password = r.arg("password", "pwd").str() ?: providerToken.orEmpty()
        if (provider == null && password.length < 6) fail("Le mot de passe doit contenir au moins 6 caractères.")
        return Account(email!!, password).also { a ->
            updateInfo(a, r)
            r.arg("sponsor_code", "sponsorcode", "sponsorCode", "parrain").str()?.takeIf { it.isNotBlank() }?.let { code ->
                a.sponsor = accounts.values.firstOrNull { it.sponsorCode.equals(code, true) } ?: fail("Code parrain inconnu.")
            }
            accounts[a.email] = a
            if (provider != null && providerToken != null) accounts["$provider:$providerToken"] = a
            r.arg("optout").bool()?.let { out -> a.notifications["newsletter"] = !out }
        }
    }

    private fun updateInfo(a: Account, r: Req) {
        r.arg("nom", "lastname", "last_name", "lastName").str()?.let { a.lastName = it }
        r.arg("prenom", "firstname", "first_name", "firstName").str()?.let { a.firstName = it }
        r.arg("dob", "birthday", "birthdate").str()?.let { a.dob = it }
        r.arg("civilite", "gender", "civility").lng()?.let { a.civility = it.toInt() }
        r.arg("country").lng()?.let { a.country = it.toInt() }
    }

    private fun personalInformations(r: Req): Map<String, Any?> {
        val a = member(r)
        r.arg("email").str()?.trim()?.lowercase()?.takeIf { it != a.email }?.let { email ->
            if (!validEmail(email)) fail("Adresse e-mail invalide.")
            if (accounts.containsKey(email)) fail("Un compte existe déjà avec cette adresse e-mail.")
            accounts.remove(a.email); a.email = email; accounts[email] = a
        }
        updateInfo(a, r)
        return mapOf("member" to memberJson(a), "ibanurl" to null, "rgpd_url" to "${baseUrl}page/privacy")
    }

    private fun password(r: Req): Reply {
        val a = member(r)
        if (r.arg("oldpwd").str() != a.password) fail("Votre mot de passe actuel est incorrect.")
        val new = r.arg("newpwd").str().orEmpty()
        if (new.length < 6) fail("Le mot de passe doit contenir au moins 6 caractères.")
        a.password = new
        return Reply(mapOf("data" to emptyMap<String, Any>(), "status" to status(1, "Votre mot de passe a été modifié.")), raw = true)
    }

    private fun addresses(r: Req): Map<String, Any?> {
        val a = member(r)
        // The app sends an address to save or delete as {"address": {adr...}}, a lookup as {"adrid": id} (answered with that address alone).
        val body = r.body["address"].m().ifEmpty { r.body }
        val id = body["adrid"].lng()?.takeIf { it > 0 }
        val current = a.addresses.firstOrNull { it["adrid"] == id }
        var affected = id
        when {
            body["adrdelete"].bool() == true -> if (current == null) fail("Adresse inconnue.") else a.addresses.remove(current)
            body.keys.any { it.startsWith("adr") && it != "adrid" } -> {
                val fields = body.filterKeys { (it.startsWith("adr") && it != "adrid") || it == "numfiscal" || it == "postnummer" }
                val merged = (current ?: mutableMapOf()).apply { putAll(fields) }
                for (k in listOf("adrshipping", "adrzip", "adrcity")) if (merged[k].str().isNullOrBlank()) fail("Adresse incomplète : ville, code postal et rue sont obligatoires.")
                if (current == null) {
                    if (id != null) fail("Adresse inconnue.")
                    affected = a.nextAddress++
                    merged["adrid"] = affected
                    a.addresses += merged
                }
                merged["adrciv"] = merged["adrciv"].lng(); merged["adrcountry"] = merged["adrcountry"].lng() ?: 250L
            }
            id != null -> return mapOf("adrid" to id, "adrlist" to listOf((current ?: fail("Adresse inconnue.")) + mapOf("adrdelete" to false)))
        }
        return mapOf("adrid" to affected, "adrlist" to a.addresses.map { it + mapOf("adrdelete" to false) })
    }

    private fun deliveryAddress(adr: Map<String, Any?>) = mapOf(
        "id" to adr["adrid"], "label" to adr["adrname"], "country" to adr["adrcountry"],
        "civility" to adr["adrciv"], "first_name" to adr["adrsurname"], "last_name" to adr["adrlastname"],
        "address_lines" to listOfNotNull(adr["adrshipping"], adr["adrshipping2"]).map { it.toString() }.filter { it.isNotBlank() },
        "zip" to adr["adrzip"], "city" to adr["adrcity"], "phone" to adr["adrphone"],
    )

    private fun addressOf(a: Account, id: Any?) = a.addresses.firstOrNull { it["adrid"] == id.lng() }

    private fun brandsJson(list: Collection<Map<String, Any?>>, a: Account?) = mapOf("nb" to list.size, "brandlist" to list.map { b ->
        mapOf("brandid" to b["id"].lng(), "brandname" to b["name"], "brandactive" to (a?.brands?.contains(b["id"].lng()) == true),
            "branddelete" to false, "brandlogourl" to img(b["color"]), "brandimgurl" to img(b["color"]))
    }, "optin" to mapOf("text" to "Soyez prévenu des prochaines ventes de vos marques.", "buttonlabel" to "Activer"))

    private fun setBrand(r: Req): Map<String, Any?> {
        val a = member(r)
        r.arg("brandid").lng()?.let { id ->
            if (brands.none { it["id"].lng() == id }) fail("Marque inconnue.")
            if (r.arg("branddelete").bool() == true || r.arg("brandactive").bool() == false) a.brands -= id else a.brands += id
        }
        return brandsJson(brands.filter { it["id"].lng() in a.brands }, a)
    }

    private fun saleNotificationList(a: Account) = a.saleNotifications.mapNotNull { saleById[it] }.map {
        mapOf("sale" to saleJson(it), "pushnotif" to true, "emailnotif" to true, "calnotif" to false)
    }

    private fun setSaleNotification(r: Req): Map<String, Any?> {
        val a = member(r)
        r.arg("saleid", "sale_id", "timestamp", "id").lng()?.let { id ->
            saleOr404(id)
            if (r.arg("optin", "subscribe", "issubscribed", "isSubscribed", "notif").bool() == false) a.saleNotifications -= id else a.saleNotifications += id
        }
        return mapOf("notificationlist" to saleNotificationList(a))
    }

    private fun notificationSettings(r: Req): Any? {
        val a = member(r)
        r.arg("type", "typeoptin").str()?.let { type ->
            if (type !in a.notifications) fail("Réglage inconnu.")
            a.notifications[type] = r.arg("optin", "value").bool() ?: false
        }
        return mapOf("campaignsblacklist" to emptyList<String>(), "notifsection" to listOf(mapOf(
            "title" to "Mes notifications", "desc" to "Choisissez comment nous vous prévenons.",
            "mainsettings" to cat["notifications"].l().map { n -> n.m() + mapOf("optin" to a.notifications[n.m()["typeoptin"]], "hideswitch" to false) },
        )))
    }

    private fun consents(r: Req): Map<String, Any?> {
        val a = member(r)
        r.arg("consentBinary", "consentbinary").str()?.let { if (it.all { c -> c == '0' || c == '1' }) a.consents = it else fail("Consentements invalides.") }
        r.arg("typeoptin").str()?.let { type ->
            val i = cat["consents"].l().indexOfFirst { it.m()["typeoptin"] == type }.takeIf { it >= 0 } ?: fail("Consentement inconnu.")
            a.consents = a.consents.toCharArray().also { it[i] = if (r.arg("optin").bool() == true) '1' else '0' }.concatToString()
        }
        return mapOf("consentsection" to consentsJson(a), "consentBinary" to a.consents, "action" to null)
    }

    private fun sponsors(r: Req): Map<String, Any?> {
        val a = member(r)
        val conf = cat["sponsorship"].m()
        val statuses = mutableListOf<Map<String, Any?>>()
        r.arg("invitations", "emails").l().map { it.str().orEmpty().trim().lowercase() }.forEach { email ->
            val error = when {
                !validEmail(email) -> "Adresse e-mail invalide."
                accounts.containsKey(email) -> "Cette personne est déjà inscrite."
                else -> null
            }
            if (error == null) a.invitations += email
            statuses += mapOf("invitation" to email, "status" to status(if (error == null) 1 else 0, error ?: "Invitation envoyée."))
        }
        val godchildren = accounts.values.distinct().filter { it.sponsor === a }
        val godchildrenJson = godchildren.map { mapOf("name" to "${it.firstName} ${it.lastName}".trim(), "sponsoredemail" to it.email,
            "sponsoredstatus" to (if (it.orders.isEmpty()) 1 else 2), "sponsoredstatuslib" to (if (it.orders.isEmpty()) "Inscrit" else "A commandé"), "checkable" to false) }
        val pending = a.invitations.filter { !accounts.containsKey(it) }.map { mapOf("name" to it, "sponsoredemail" to it,
            "sponsoredstatus" to 0, "sponsoredstatuslib" to "Invitation envoyée", "checkable" to true) }
        val amount = conf["sponsor_amount"].lng()?.toInt() ?: 10
        val earned = godchildren.count { it.orders.isNotEmpty() } * amount
        return mapOf(
            "code" to a.sponsorCode, "hassponsor" to (a.sponsor != null), "hasba" to (earned > 0), "baamount" to earned.toDouble(),
            "basponsoramount" to amount, "babonusamount" to conf["bonus_amount"].lng(), "batotal" to earned, "sponsornumber" to godchildren.size,
            "invitations" to statuses, "nbbabonus" to 0, "baavailabledelay" to 30,
            "sponsoreddetails" to listOf(mapOf("title" to conf["title"], "gain" to earned, "nb_sponsored" to godchildren.size, "sponsors" to godchildrenJson)),
            "sponsoredinvitations" to mapOf("title" to "Invitations en attente", "gain" to 0, "nb_sponsored" to pending.size, "sponsors" to pending),
        )
    }

    private fun advantageJson(p: Map<String, Any?>, inCart: Boolean) = mapOf(
        "id" to p["id"].lng(), "title" to p["title"], "amount" to p["amount"].dbl(), "minimum" to p["minimum"].dbl(), "badesc" to p["desc"],
        "baamountlib" to "${p["amount"].str()} €", "enable" to true, "showDescription" to p["showDescription"], "inpanier" to inCart, "version" to 1, "isCumul" to false,
        "description" to mapOf("title" to p["title"], "htmlcontent" to p["desc"]),
    )

    // ---------------------------------------------------------------- cart
    private class Line(val productId: Long, val sizeId: Long, var quantity: Int)
    private class Cart {
        val lines = mutableListOf<Line>()
        val promos = linkedSetOf<Long>()
        val options = linkedSetOf<Long>()
        var expires = 0L
    }
    private class MpLine(val productId: String, val offerId: String, var quantity: Int)

    private val carts = mutableMapOf<String, Cart>()
    private val mpCarts = mutableMapOf<String, MutableList<MpLine>>()
    private fun guestKey(r: Req) = "device:" + (r.headers["deviceid"] ?: "")
    private fun cartKey(r: Req) = session(r)?.clientNum ?: guestKey(r)
    private fun cartOf(r: Req): Cart = carts.getOrPut(cartKey(r)) { Cart() }.also {
        if (it.lines.isNotEmpty() && System.currentTimeMillis() > it.expires) { it.lines.clear(); it.promos.clear(); it.options.clear() }
    }

    private fun cartTotals(c: Cart): Triple<Double, Double, Double> { // goods, discount, options
        val goods = c.lines.sumOf { productById[it.productId]!!.first["price"].dbl() * it.quantity }
        val discount = c.promos.mapNotNull { id -> promos.firstOrNull { it["id"].lng() == id } }.sumOf { it["amount"].dbl() }.coerceAtMost(goods)
        val options = c.options.mapNotNull { id -> cat["options"].l().map { it.m() }.firstOrNull { it["id"].lng() == id } }.sumOf { it["price"].dbl() }
        return Triple(round(goods), round(discount), round(options))
    }

    private fun cartProductJson(line: Line, orderedAt: Long? = null): Map<String, Any?> {
        val (p, s) = productById[line.productId]!!
        val size = p["sizes"].l().map { it.m() }.first { it["id"].lng() == line.sizeId }
        val unit = p["price"].dbl()
        return mapOf(
            "id" to line.productId, "name" to p["name"], "label_confirm" to p["name"], "unit_price" to unit, "price" to round(unit * line.quantity),
            "price_without_discount" to round(p["originalprice"].dbl() * line.quantity), "shop_price" to p["originalprice"].dbl(), "show_shop_price" to true,
            "quantity" to line.quantity, "remaining" to (stockOf(line.sizeId) - if (orderedAt == null) line.quantity else 0).coerceAtLeast(0),
            "sized" to mapOf("id" to line.sizeId, "name" to size["label"]), "medias" to listOf(media(p["color"])), "medias_high" to listOf(media(p["color"])),
            "type" to 1, "show_quantity" to true, "zoomable" to false, "info" to s["name"], "warranty" to warranty(p, orderedAt),
            "analytics" to mapOf("productid" to line.productId.toString(), "saleid" to s["id"].str()),
        )
    }

    private fun cartVps(lines: List<Line>, orderedAt: Long? = null) = lines.groupBy { productById[it.productId]!!.second }.map { (s, ls) ->
        mapOf("id" to s["id"].lng(), "name" to s["name"], "info" to s["baseline"], "enddate" to date(started + s["end"].dbl().toLong() * DAY),
            "total" to round(ls.sumOf { productById[it.productId]!!.first["price"].dbl() * it.quantity }), "prods" to ls.map { cartProductJson(it, orderedAt) })
    }

    private fun cartResult(r: Req, c: Cart, updates: List<Map<String, Any?>> = emptyList(), orderId: String? = null): Reply {
        val (goods, discount, options) = cartTotals(c)
        val a = session(r)
        val cart = mapOf(
            "order_id" to orderId, "vps" to cartVps(c.lines), "total_no_shipping" to round(goods - discount + options), "shipping" to 0.0,
            "total" to round(goods - discount + options), "total_discount" to discount, "economy" to discount, "is_economy" to (discount > 0), "is_landscape" to false,
            "advantages" to c.promos.mapNotNull { id -> promos.firstOrNull { it["id"].lng() == id } }.map {
                mapOf("id" to it["id"].lng(), "desc" to it["title"], "amount" to it["amount"].dbl(), "cumul" to false, "version" to 1, "displayable" to true)
            },
        )
        val data = mapOf(
            "cart" to cart, "updates" to updates, "display_recap" to c.lines.isNotEmpty(), "cart_url" to null, "payment_url" to null, "confirm_url" to null,
            "options" to cat["options"].l().map { it.m() }.map { mapOf("id" to it["id"].lng(), "desc" to it["desc"], "price" to it["price"].dbl(), "media" to media(it["color"]), "active" to (it["id"].lng() in c.options),
                "link_conditions" to it["link_conditions"], "conditions" to it["conditions"]?.let { page -> "$baseUrl$page" }) },
            "promos" to if (a == null) emptyList() else promos.filter { it["id"].lng() !in a.usedPromos.map { u -> u["id"] } }.map { advantageJson(it, it["id"].lng() in c.promos) },
        )
        return Reply(data, mapOf("cartitems" to c.lines.sumOf { it.quantity }.toString(), "carttime" to if (c.lines.isEmpty()) null else date(c.expires)))
    }

    private fun cart(r: Req): Reply {
        val c = cartOf(r)
        val results = r.arg("updates").l().map { it.m() }.map { u ->
            val quantity = u["quantity"].lng()?.toInt() ?: 0
            when (u["type"].lng()?.toInt()) {
                4, 2 -> {
                    val p = if (u["type"].lng() == 4L) promos.firstOrNull { it["code"].toString().equals(u["code"].str()?.trim(), true) } ?: fail("Ce code promo n'est pas valide.")
                        else promos.firstOrNull { it["id"].lng() == u["advantage_id"].lng() } ?: fail("Cet avantage n'existe pas.")
                    if (session(r)?.usedPromos?.any { it["id"] == p["id"].lng() } == true) fail("Vous avez déjà utilisé ce code.")
                    if (quantity < 0) c.promos -= p["id"].lng()!!
                    else if (cartTotals(c).first < p["minimum"].dbl()) fail("Ce code est valable dès ${p["minimum"].str()} € d'achat.")
                    else c.promos += p["id"].lng()!!
                }
                3 -> {
                    val id = u["option_id"].lng()
                    if (cat["options"].l().none { it.m()["id"].lng() == id }) fail("Cette option n'existe pas.")
                    if (quantity > 0) c.options += id!! else c.options -= id!!
                }
                else -> {
                    val (p, _) = productOr404(u["prod_id"] ?: u["id"])
                    val sizes = p["sizes"].l().map { it.m()["id"].lng()!! }
                    val sizeId = u["sized_id"].lng()?.takeIf { it in sizes } ?: sizes.singleOrNull() ?: fail("Choisissez une taille.")
                    val line = c.lines.firstOrNull { it.sizeId == sizeId } ?: Line(p["id"].lng()!!, sizeId, 0).also { c.lines += it }
                    val wanted = line.quantity + quantity
                    if (wanted > stockOf(sizeId)) { if (line.quantity == 0) c.lines -= line; fail("Il ne reste que ${stockOf(sizeId).coerceAtLeast(0)} article(s) disponible(s).") }
                    if (wanted > maxPerProduct) fail("Vous ne pouvez pas commander plus de $maxPerProduct exemplaires de ce produit.")
                    if (wanted <= 0) c.lines -= line else line.quantity = wanted
                    if (quantity > 0) c.expires = System.currentTimeMillis() + (cat["cart_minutes"].lng() ?: 30) * 60_000
                }
            }
            mapOf("update" to mapOf("id" to (u["prod_id"] ?: u["advantage_id"] ?: u["option_id"]).lng(), "code" to u["code"], "quantity" to quantity, "type" to u["type"].lng(), "type_result" to 1), "status" to status(1, null))
        }
        if (c.lines.isEmpty()) { c.promos.clear(); c.options.clear() }
        return cartResult(r, c, results)
    }

    private fun modes() = cat["delivery_modes"].l().map { it.m() }
    private fun relays() = cat["relays"].l().map { it.m() }
    /** Where the relay point of this name stands (latitude, longitude), as the map shows it. */
    fun relayPlace(name: String) = relays().first { it["name"] == name }.let { it["lat"].dbl() to it["lon"].dbl() }
    private fun relayJson(x: Map<String, Any?>) = mapOf(
        "id" to x["id"].str(), "latitude" to x["lat"].dbl(), "longitude" to x["lon"].dbl(), "open" to true, "disabled_access" to false, "distance" to 500,
        "opening" to x["opening"].l().map { it.l().joinToString(" : ") },
        "address" to mapOf("id" to x["id"].lng(), "label" to x["name"], "address_lines" to x["lines"], "zip" to x["zip"], "city" to x["city"], "country" to 250),
    )

    private fun modesJson(free: Boolean) = modes().map { m ->
        val date = date(System.currentTimeMillis() + m["days"].dbl().toLong() * DAY)
        val price = if (free) 0.0 else m["price"].dbl()
        val option = mapOf("name" to m["name"], "price" to price, "street_price" to m["price"].dbl(), "shipping_date" to date,
            "is_express" to (m["express"] == true), "show_price" to true, "show_map" to (m["relay"] == true), "info" to "Livraison le ${date.take(10)}")
        mapOf("label" to m["label"], "info_msg" to m["info"], "min_price" to "${"%.2f".format(Locale.FRANCE, price)} €", "min_shipping_date" to date, "is_relay" to (m["relay"] == true),
            "nb_display" to 3, "delivery_options" to if (m["relay"] == true) relays().map { x -> option + mapOf("id" to listOf(m["id"].lng(), x["id"].lng()), "name" to x["name"], "relay" to relayJson(x)) }
                else listOf(option + mapOf("id" to listOf(m["id"].lng()))))
    }

    private fun delivery(r: Req): Map<String, Any?> {
        val a = member(r)
        if (cartOf(r).lines.isEmpty()) fail("Votre panier est vide.")
        val addressId = r.arg("address_id").lng()?.takeIf { it > 0 }
        if (addressId != null && addressOf(a, addressId) == null) fail("Adresse inconnue.")
        return mapOf(
            "address_id" to (addressId ?: a.addresses.firstOrNull()?.get("adrid")), "addresses" to a.addresses.map { deliveryAddress(it) },
            "delivery_modes" to modesJson(false), "title_text" to "Choisissez votre mode de livraison", "without_delivery" to false,
            "must_checkaddress" to a.addresses.isEmpty(), "valid_button" to mapOf("label" to "Valider", "enabled" to true),
            "help_button" to mapOf("label" to "Aide sur la livraison"), "info_retour" to "Retours gratuits sous 14 jours.",
        )
    }

    private fun relayHour(r: Req): Map<String, Any?> {
        val id = r.arg("relay_id", "relayid", "id").lng()
        val x = relays().firstOrNull { it["id"].lng() == id } ?: fail("Point relais inconnu.")
        return mapOf("info" to "${x["name"]}, ${x["lines"].l().joinToString(", ")}, ${x["zip"]} ${x["city"]}",
            "opening" to x["opening"].l().map { mapOf("day" to it.l()[0], "schedule" to it.l()[1]) })
    }

    private fun confirm(r: Req): Reply {
        val a = member(r)
        val c = cartOf(r)
        if (c.lines.isEmpty()) fail("Votre panier est vide.")
        val address = addressOf(a, r.arg("address_id")) ?: fail("Choisissez une adresse de livraison.")
        val ids = (r.arg("delivery_ids", "delivery_id", "deliveryids").let { it as? List<*> ?: listOfNotNull(it) }).mapNotNull { it.lng() }
        val mode = modes().firstOrNull { it["id"].lng() == ids.firstOrNull() } ?: fail("Choisissez un mode de livraison.")
        val relay = if (mode["relay"] == true) relays().firstOrNull { it["id"].lng() == (ids.getOrNull(1) ?: r.arg("relay_id").lng()) } ?: fail("Choisissez un point relais.") else null
        c.lines.forEach { if (it.quantity > stockOf(it.sizeId)) fail("Un article de votre panier n'est plus disponible.") }
        val (goods, discount, options) = cartTotals(c)
        val now = System.currentTimeMillis()
        val orderId = 700_000L + accounts.values.distinct().sumOf { it.orders.size } + 1
        val lines = c.lines.toList()
        lines.forEach { sold[it.sizeId] = (sold[it.sizeId] ?: 0) + it.quantity }
        val shipping = mode["price"].dbl()
        a.orders.add(0, orderJson(orderId, now, lines.map { cartProductJson(it, now) }, productById[lines.first().productId]!!.second,
            relay?.let { relayJson(it)["address"].m() } ?: deliveryAddress(address), round(goods - discount + options + shipping), shipping, discount))
        c.promos.forEach { id -> promos.first { it["id"].lng() == id }.let { p -> a.usedPromos += mapOf("id" to id, "title" to p["title"], "amount" to p["amount"].dbl(), "commandeid" to orderId, "dateused" to date(now)) } }
        // The answer recaps the ordered cart with its delivery (the summary shows it); its payment step goes to the member's orders.
        val option = mapOf("id" to ids, "name" to (relay?.get("name") ?: mode["name"]), "price" to shipping, "shipping_date" to date(now + mode["days"].dbl().toLong() * DAY))
        val recap = cartResult(r, c, orderId = orderId.toString()).data.m().let { d -> val cart = d["cart"].m()
            d + mapOf("payment_url" to "srp-app://account/orders", "cart" to cart + mapOf("shipping" to shipping, "total" to round(cart["total"].dbl() + shipping),
                "vps" to cart["vps"].l().map { it.m() + mapOf("delivery" to option) })) }
        c.lines.clear(); c.promos.clear(); c.options.clear()
        return Reply(recap, cartResult(r, c).headers)
    }

    private fun orderJson(id: Long, at: Long, products: List<Map<String, Any?>>, sale: Map<String, Any?>?, address: Map<String, Any?>, total: Double, shipping: Double, discount: Double, merchant: String? = null) = mapOf(
        "orderid" to id, "date" to date(at), "statusLabel" to "Commande validée", "merchantname" to merchant, "sale" to sale?.let { saleJson(it) },
        "total" to total, "totaldelivery" to shipping, "totaldiscount" to discount, "products" to products, "address" to address,
        "medias" to products.flatMap { it["medias"].l() }.take(1),
        "orderflows" to listOf(mapOf("status" to "Commande validée", "date" to day(at), "circle" to "full", "orderflowdetails" to listOf(mapOf("date" to day(at), "label" to "Paiement accepté")))),
        "buttons" to emptyList<Any>(), "motives" to emptyList<Any>(), "promos" to emptyList<Any>(),
    )

    // ---------------------------------------------------------------- marketplace
    private fun mpLines(r: Req) = mpCarts.getOrPut(cartKey(r)) { mutableListOf() }

    private fun mpSet(r: Req, productId: String?, offerId: String?, quantity: Int, add: Boolean) {
        val p = mpById[productId] ?: fail("Ce produit n'existe pas.")
        val offer = offerOf(p["id"].toString(), offerId) ?: fail("Cette offre n'existe pas.")
        val lines = mpLines(r)
        val line = lines.firstOrNull { it.offerId == offer["offerId"] } ?: MpLine(productId!!, offer["offerId"].toString(), 0).also { lines += it }
        val wanted = if (add) line.quantity + quantity else quantity
        if (wanted > mpStock(offer)) { if (line.quantity == 0) lines -= line; fail("Il ne reste que ${mpStock(offer).coerceAtLeast(0)} article(s) disponible(s).") }
        if (wanted <= 0) lines -= line else line.quantity = wanted
    }

    private fun mpProductJson(line: MpLine): Map<String, Any?> {
        val p = mpById[line.productId]!!
        val offer = offerOf(line.productId, line.offerId)!!
        return mapOf("id" to line.productId, "name" to p["name"], "unit_price" to offer["price"].dbl(), "price" to round(offer["price"].dbl() * line.quantity),
            "quantity" to line.quantity, "remaining" to (mpStock(offer) - line.quantity).coerceAtLeast(0), "sized" to mapOf("id" to line.offerId, "name" to offer["label"]),
            "medias" to listOf(media(p["color"])), "type" to 1, "show_quantity" to true, "action" to route("mpproduct", line.productId))
    }

    private fun shopName(line: MpLine) = offerOf(line.productId, line.offerId)!!["shopName"].toString()

    private val mpPromos = mutableMapOf<String, MutableSet<Long>>() // the advantages applied to each marketplace cart

    // A member's advantage as the marketplace cart reads it: usable ("enable") once the cart reaches its minimum.
    private fun mpAdvantageJson(p: Map<String, Any?>, goods: Double) = mapOf("id" to p["id"].lng(), "title" to p["title"], "description" to p["desc"],
        "amount" to p["amount"].dbl(), "minimum" to p["minimum"].dbl(), "enable" to (goods >= p["minimum"].dbl()), "displayable" to true, "showDescription" to p["showDescription"], "type" to 2, "sales" to emptyList<Any>())

    private fun mpCart(r: Req): Map<String, Any?> {
        r.arg("product").m().takeIf { it.isNotEmpty() }?.let { mpSet(r, it["product_id"].str(), it["offer_id"].str(), it["quantity"].lng()?.toInt() ?: 0, false) }
        val lines = mpLines(r)
        val goods = round(lines.sumOf { offerOf(it.productId, it.offerId)!!["price"].dbl() * it.quantity })
        val applied = mpPromos.getOrPut(cartKey(r)) { linkedSetOf() }.also { if (lines.isEmpty()) it.clear() }
        val usable = promos.filter { p -> session(r)?.usedPromos?.none { it["id"] == p["id"].lng() } ?: false }
        val code = r.arg("promo_code").str()?.let { c -> usable.firstOrNull { it["code"].toString().equals(c.trim(), true) } ?: fail("Ce code promo n'est pas valide.") }
        (r.arg("promo").m().takeIf { it.isNotEmpty() } ?: code?.let { mapOf("id" to it["id"]) })?.let { a ->
            val p = usable.firstOrNull { it["id"].lng() == a["id"].lng() } ?: fail("Cet avantage n'est pas disponible.")
            if (a["remove"] == true) applied -= p["id"].lng()!! else if (goods < p["minimum"].dbl()) fail("Cet avantage est valable dès ${p["minimum"].str()} € d'achat.") else applied += p["id"].lng()!!
        }
        val discount = round(usable.filter { it["id"].lng() in applied }.sumOf { it["amount"].dbl() }.coerceAtMost(goods))
        val total = round(goods - discount)
        return mapOf(
            "cart" to mapOf("total" to total, "total_no_shipping" to total, "shipping" to 0.0, "total_discount" to discount, "economy" to discount, "is_economy" to (discount > 0),
                "is_expirable" to false, "is_landscape" to false, "button" to mapOf("label" to "Valider mon panier", "enabled" to lines.isNotEmpty()),
                "promos" to usable.filter { it["id"].lng() in applied }.map { mpAdvantageJson(it, goods) },
                "infinity" to if (lines.isEmpty()) null else mapOf("id" to 1L, "conditions" to "Infinity : la livraison offerte toute l'année, voir les conditions",
                    "link_conditions" to "${baseUrl}page/infinity", "media" to media("3F51B5")),
                "shops" to lines.groupBy { shopName(it) }.entries.mapIndexed { i, (shop, ls) -> mapOf("id" to i + 1L, "label" to shop,
                    "brands" to listOf(mapOf("id" to i + 1L, "name" to shop, "prods" to ls.map { mpProductJson(it) }, "total" to round(ls.sumOf { offerOf(it.productId, it.offerId)!!["price"].dbl() * it.quantity })))) }),
            "payment" to mapOf("is_google_pay" to false), "result" to mapOf("id" to 1, "status" to status(1, null)),
            "advantages" to usable.filter { it["id"].lng() !in applied }.map { mpAdvantageJson(it, goods) },
            "fingerprint_id" to "fp-${cartKey(r)}", // the device data is sent to the security service under it
        )
    }

    private fun mpDelivery(r: Req): Map<String, Any?> {
        val a = member(r)
        val lines = mpLines(r)
        if (lines.isEmpty()) fail("Votre panier est vide.")
        val addressId = r.arg("address_id").lng()?.takeIf { it > 0 }
        if (addressId != null && addressOf(a, addressId) == null) fail("Adresse inconnue.")
        return mapOf("address_id" to (addressId ?: a.addresses.firstOrNull()?.get("adrid")), "addresses" to a.addresses.map { deliveryAddress(it) },
            "must_checkaddress" to a.addresses.isEmpty(), "without_delivery" to false, "title_text" to "Livraison par les vendeurs",
            "valid_button" to mapOf("label" to "Valider", "enabled" to true),
            "deliveries" to lines.groupBy { shopName(it) }.entries.mapIndexed { i, (shop, ls) -> mapOf("delivery_id" to i + 1L, "merchant_name" to shop, "label" to "Vendu par $shop",
                "products" to ls.map { it.productId }, "lead_time_to_ship" to 2,
                "delivery_modes" to modes().filter { it["relay"] != true }.map { m -> mapOf("label" to m["label"], "is_relay" to false,
                    "delivery_options" to listOf(mapOf("id" to "${i + 1}-${m["id"].lng()}", "name" to m["name"], "price" to m["price"].dbl(), "show_price" to true,
                        "shipping_date" to date(System.currentTimeMillis() + m["days"].dbl().toLong() * DAY)))) }) })
    }

    private fun mpConfirm(r: Req): Map<String, Any?> {
        val a = member(r)
        val lines = mpLines(r)
        if (lines.isEmpty()) fail("Votre panier est vide.")
        val address = addressOf(a, r.arg("address_id")) ?: fail("Choisissez une adresse de livraison.")
        if (r.arg("phone_number").str().orEmpty().count { it.isDigit() } < 10) fail("Numéro de téléphone invalide.")
        val shops = lines.groupBy { shopName(it) }.entries.toList()
        val chosen = r.arg("deliveries").l().map { it.m() }
        val now = System.currentTimeMillis()
        // The applied advantages come off the first shop's order, which uses them up.
        val applied = promos.filter { it["id"].lng() in mpPromos[cartKey(r)].orEmpty() }
        var discount = applied.sumOf { it["amount"].dbl() }
        val recap = shops.mapIndexed { i, (shop, ls) ->
            val d = chosen.firstOrNull { it["delivery_id"].lng() == i + 1L } ?: fail("Choisissez une livraison pour $shop.")
            val modeId = (d["option_id"] ?: d["delivery_option_id"] ?: d["id"]).str()?.substringAfter('-')?.toLongOrNull()
            val mode = modes().firstOrNull { it["id"].lng() == modeId && it["relay"] != true } ?: fail("Mode de livraison inconnu.")
            ls.forEach { if (it.quantity > mpStock(offerOf(it.productId, it.offerId)!!)) fail("Un article de votre panier n'est plus disponible.") }
            ls.forEach { sold[it.offerId] = (sold[it.offerId] ?: 0) + it.quantity }
            val off = discount.coerceAtMost(ls.sumOf { offerOf(it.productId, it.offerId)!!["price"].dbl() * it.quantity }).also { discount -= it }
            val goods = round(ls.sumOf { offerOf(it.productId, it.offerId)!!["price"].dbl() * it.quantity } - off)
            val orderId = 700_000L + accounts.values.distinct().sumOf { it.orders.size } + 1
            // An order lists CartProducts, whose ids are numbers: a marketplace line keeps its name only.
            a.orders.add(0, orderJson(orderId, now,
                ls.map { mpProductJson(it) + mapOf("id" to null, "sized" to mapOf("name" to offerOf(it.productId, it.offerId)!!["label"])) }, null, deliveryAddress(address), round(goods + mode["price"].dbl()), mode["price"].dbl(), off, shop))
            if (i == 0) applied.forEach { p -> a.usedPromos += mapOf("id" to p["id"].lng(), "title" to p["title"], "amount" to p["amount"].dbl(), "commandeid" to orderId, "dateused" to date(now)) }
            mapOf("brand" to shop, "merchant_name" to shop, "price" to goods + mode["price"].dbl(), "delivery_date" to date(now + mode["days"].dbl().toLong() * DAY), "shipping" to mode["price"].dbl())
        }
        lines.clear(); mpPromos[cartKey(r)]?.clear()
        return mapOf("action" to null, "recap" to mapOf("total_delivery" to recap.sumOf { it["shipping"].dbl() }, "total_order" to recap.sumOf { it["price"].dbl() },
            "recap_lines" to recap.map { it - "shipping" }))
    }

    private fun mpProduct(id: String, offerId: String?): Map<String, Any?> {
        val p = mpById[id] ?: fail("Ce produit n'existe pas.")
        val offer = offerOf(id, offerId) ?: fail("Cette offre n'existe pas.")
        return mapOf("products" to listOf(mapOf("productidalpha" to id, "sku" to id, "name" to p["name"], "action" to route("mpproduct", id),
            "price" to offer["price"].dbl(), "quantity" to mpStock(offer).coerceAtLeast(0), "medias" to listOf(media(p["color"])), "mediashigh" to listOf(media(p["color"])),
            "merchantName" to offer["shopName"], "merchantShop" to offer["shopName"], "keypoints" to listOfNotNull(p["description"]),
            "sections" to listOf(mapOf("type" to 1, "title" to "Description", "blocks" to listOf(mapOf("text" to p["description"])))))))
    }

    /** The contents of the multipart parts named [name] (ISO-8859-1 keeps the bytes as they came). */
    private fun parts(r: Req, name: String): List<ByteArray> {
        val boundary = r.headers["content-type"].orEmpty().substringAfter("boundary=", "-")
        return String(r.raw, Charsets.ISO_8859_1).split("--$boundary").filter { "name=\"$name\"" in it.substringBefore("\r\n\r\n") }
            .map { it.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1) }
    }

    // ---------------------------------------------------------------- routing
    private fun answer(r: Req): Reply? {
        val p = r.path
        if (p.startsWith("stats.svc/")) stats += "${p.substringAfter('/')} ${r.body}"
        val data: Any? = when (p) {
            // parametres.svc
            "parametres.svc/config" -> cat["config"].m() + mapOf("faq" to "${baseUrl}page/faq", "privacyPolicy" to "${baseUrl}page/privacy")
            "parametres.svc/country" -> mapOf("listCountry" to cat["countries"])
            "parametres.svc/getGeocodingToken" -> mapOf("token" to UUID.randomUUID().toString(), "expiration" to date(System.currentTimeMillis() + DAY))
            "address/list" -> {
                val t = terms(r).takeIf { it.isNotEmpty() } ?: fail("Saisissez une adresse.")
                val country = r.arg("country", "countrycode", "countryCode").str()?.takeLast(2)?.uppercase()
                mapOf("addresses" to cat["geo"].l().map { it.m() }.filter { g ->
                    matches("${g["street"]} ${g["postalCode"]} ${g["city"]}", t) && (country == null || g["country"] == country)
                }.map { it + mapOf("label" to "${it["street"]}, ${it["postalCode"]} ${it["city"]}") })
            }
            // client.svc
            "client.svc/login" -> return login(r)
            "client.svc/setLogout2" -> { r.headers["token"]?.let { sessions.remove(it) }; emptyMap<String, Any>() }
            "client.svc/forgotPwd" -> if (accounts.containsKey(r.arg("email").str()?.trim()?.lowercase())) mapOf("message" to "Un e-mail vous a été envoyé.")
                else fail("Aucun compte n'est associé à cette adresse e-mail.")
            "client.svc/cgv" -> cat["terms"].l().map { it.m() + mapOf("action" to "$baseUrl${it.m()["action"]}") }
            "client.svc/notificationsettings" -> notificationSettings(r)
            "client.svc/setAddress2" -> addresses(r)
            "client.svc/promos" -> member(r).let { a -> mapOf("headerlabel" to "Mes avantages",
                "promos_available" to promos.filter { p -> a.usedPromos.none { it["id"] == p["id"].lng() } }.map { advantageJson(it, false) },
                "promos_used" to a.usedPromos.map { it + mapOf("orderAction" to null) }) }
            "client.svc/orders" -> mapOf("orders" to member(r).orders, "sections" to emptyList<Any>())
            "client.svc/widgetorders" -> mapOf("orders" to member(r).orders.map { o ->
                mapOf("orderid" to o["orderid"], "saleName" to (o["sale"].m()["name"] ?: o["merchantname"]), "date" to o["date"], "statusLabel" to o["statusLabel"], "action" to route("orders", o["orderid"])) })
            "client.svc/setPersonnalInformations3" -> personalInformations(r)
            "client.svc/consents" -> consents(r)
            "client.svc/pushBA" -> {
                val code = r.arg("code", "promo", "ba").str() ?: fail("Avantage introuvable.")
                val p = promos.firstOrNull { it["code"].toString().equals(code, true) } ?: fail("Cet avantage n'est plus disponible.")
                mapOf("message" to mapOf("title" to p["title"], "text" to p["desc"], "button" to mapOf("label" to "J'en profite")))
            }
            "client.svc/findBrand2" -> terms(r).let { t -> brandsJson(brands.filter { t.isEmpty() || matches(it["name"].toString(), t) }, session(r)) }
            "client.svc/setBrand2" -> setBrand(r)
            "client.svc/setSaleNotification3" -> setSaleNotification(r)
            "client.svc/sponsored" -> sponsors(r)
            "subscription.svc/password" -> return password(r)
            // catalog.svc
            "catalog.svc/widgetdailysales" -> mapOf("nbDailySales" to sales.size)
            "catalog.svc/salecontent2/" -> salesEnvelope(sales)
            "catalog.svc/suggestions" -> mapOf("suggestions" to sales.sortedBy { it["end"].dbl() }.map { saleJson(it) })
            "catalog.svc/menus" -> mapOf("menuitems" to cat["universes"].l().map { it.m() }.mapIndexed { i, u ->
                mapOf("label" to u["label"], "labelUpper" to u["label"].toString().uppercase(), "universeId" to u["id"].lng(), "isDefault" to (i == 0),
                    "isNew" to false, "color" to u["color"], "action" to route("universe", u["id"].lng()),
                    "submenuitems" to sales.filter { it["universe"].lng() == u["id"].lng() }.map { s -> mapOf("label" to s["name"], "action" to route("sale", s["id"].lng())) })
            })
            "catalog.svc/grid" -> {
                val all = cat["universes"].l().map { it.m() }
                val uid = r.arg("universid").lng() ?: r.arg("gridid").str()?.removePrefix("U")?.toLongOrNull()
                    ?: r.arg("url").str()?.let { url -> all.firstOrNull { url.endsWith("/${it["id"].str()}") }?.get("id").lng() }
                grid(if (uid == null) all else all.filter { it["id"].lng() == uid }.ifEmpty { fail("Univers inconnu.") }, session(r) != null)
            }
            "catalog.svc/products" -> r.arg("saleid").lng()?.let { id -> val s = saleOr404(id)
                mapOf("products" to productsOf(id).map { (pr, sa) -> productJson(pr, sa) }, "sale" to saleJson(s), "hasnext" to false, "hasfilter" to false)
            } ?: r.arg("catid").lng().let { cid -> val list = products.filter { it.first["catid"].lng() == cid }.ifEmpty { fail("Catégorie inconnue.") }
                mapOf("products" to list.map { (pr, sa) -> productJson(pr, sa) }, "sale" to saleJson(list.first().second), "hasnext" to false, "hasfilter" to false) }
            "catalog.svc/recommendations" -> r.arg("saleid").lng()?.let { id -> mapOf("sale" to saleJson(saleOr404(id)),
                "products" to productsOf(id).take(4).map { (pr, sa) -> productJson(pr, sa) }) }
                ?: productOr404(r.arg("productid")).let { (pr, sa) -> mapOf("sale" to saleJson(sa),
                    "products" to productsOf(sa["id"].lng()).filter { it.first !== pr }.map { (x, y) -> productJson(x, y) }) }
            "catalog.svc/quantity" -> productOr404(r.arg("productid", "product_id", "prod_id", "id")).let { (pr, _) -> val sizes = sizesJson(pr)
                mapOf("label" to "Choisissez votre taille", "model" to mapOf("modelid" to pr["id"].lng(), "name" to pr["name"], "sizes" to sizes),
                    "maxqtytocart" to maxPerProduct, "sizeUnique" to (sizes.size == 1)) }
            "catalog.svc/productsbyids2" -> mapOf("miniproducts" to r.arg("ids", "identifiers", "products", "productids").l().mapNotNull { productById[it.lng()] ?: mpById[it.str()]?.to(emptyMap()) }.map { (pr, sa) -> miniJson(pr, sa) })
            "catalog.svc/getsearch" -> {
                val sort = r.arg("sortid", "sort", "sort_by").str()
                // a sale's list (saleid) when there is no query; filters: catid, size, pv_min/pv_max (price); pages of 2 from startindex (1-based)
                val sid = r.arg("saleid").lng()?.takeIf { it > 0 }
                val all = if (terms(r).isEmpty() && sid != null) productsOf(sid) else found(r).filter { sid == null || it.second["id"].lng() == sid }
                val filters = r.arg("filters").l().map { it.m() }
                fun price(p: Map<String, Any?>, k: String) = filters.firstOrNull { it["id"] == "pv_$k" }?.get("value").str()?.toDoubleOrNull()
                val kept = all.filter { (p, _) -> filters.all { f -> when (f["id"]) {
                    "catid" -> p["catid"].str() == f["value"].str(); "size" -> p["sizes"].l().any { it.m()["label"] == f["value"] }; else -> true } } &&
                    (price(p, "min")?.let { p["price"].dbl() >= it } ?: true) && (price(p, "max")?.let { p["price"].dbl() <= it } ?: true) }
                val list = kept.let { l -> when (sort) { "price_asc" -> l.sortedBy { it.first["price"].dbl() }; "price_desc" -> l.sortedByDescending { it.first["price"].dbl() }; else -> l } }
                val from = ((r.arg("startindex").lng() ?: 0).coerceAtLeast(1) - 1).toInt()
                val page = list.drop(from).take(2)
                val cats = all.flatMap { it.second["categories"].l().map { c -> c.m() } }.distinct()
                val facets = listOf(
                    mapOf("id" to "catid", "name" to "Catégorie", "filter_behavior" to "simple", "list" to cats.map { c -> mapOf("type" to "catid", "filter" to c["catid"].str(), "i18n" to c["label"], "name" to c["label"], "freq" to all.count { it.first["catid"].lng() == c["catid"].lng() }) }),
                    mapOf("id" to "size", "name" to "Taille", "filter_behavior" to "simple", "list" to all.flatMap { it.first["sizes"].l().map { z -> z.m()["label"] } }.distinct().map { z -> mapOf("type" to "size", "filter" to z, "i18n" to z, "name" to z, "freq" to 1) }),
                    mapOf("id" to "pv", "name" to "Prix", "filter_behavior" to "simple", "list" to listOf("min", "max").map { k -> mapOf("type" to "pv_$k", "filter" to (price(emptyMap(), k) ?: all.map { it.first["price"].dbl() }.let { if (k == "min") it.minOrNull() else it.maxOrNull() })?.toString(), "i18n" to k, "name" to k) }))
                val sorts = listOf("relevance" to "Pertinence", "price_asc" to "Prix croissant", "price_desc" to "Prix décroissant")
                mapOf("query" to r.arg("query", "keyword", "search", "q").str(), "identifiers" to page.mapNotNull { it.first["id"].lng() }, "identifiersAlpha" to page.map { it.first["id"].str() },
                    "start_answer" to from + 1, "returned_answers_count" to page.size, "available_answers_count" to list.size,
                    "filters" to filters.map { f -> mapOf("id" to f["id"], "name" to facets.firstOrNull { f["id"].toString().startsWith(it["id"].toString()) }?.get("name"), "value" to f["value"], "value_i18n" to (cats.firstOrNull { it["catid"].str() == f["value"].str() }?.get("label") ?: f["value"]), "operation" to "and") }, "catalogs" to facets,
                    "sorts" to sorts.map { (id, name) -> mapOf("id" to id, "name" to name, "isselected" to (id == (sort ?: "relevance"))) },
                    "sort" to mapOf("id" to (sort ?: "relevance"), "label" to sorts.first { it.first == (sort ?: "relevance") }.second))
            }
            "catalog.svc/getautocomplete" -> found(r).let { list -> mapOf("returned_answers_count" to list.size,
                "answers" to list.map { (pr, sa) -> mapOf("item_id" to pr["id"].lng(), "item_id_alpha" to pr["id"].str(), "v_id" to sa["id"].lng(), "section" to "products", "section_i18n" to "Produits", "value" to pr["name"], "brand_id" to sa["brand"].lng()) },
                "miniproducts" to list.take(4).map { (pr, sa) -> miniJson(pr, sa) }) }
            "catalog.svc/story" -> saleOr404(r.arg("saleid", "sale_id", "id")).let { s ->
                mapOf("story" to s["story"], "storyhome" to s["story"], "issaleended" to false, "iswish" to (session(r)?.saleNotifications?.contains(s["id"].lng()) == true)) }
            "catalog.svc/share" -> {
                val s = r.arg("saleid", "sale_id").lng()?.let { saleOr404(it) }
                val pr = r.arg("productid", "product_id").lng()?.let { productOr404(it).first }
                mapOf("shares" to listOf(mapOf("type" to "link", "title" to (pr?.get("name") ?: s?.get("name") ?: "Nos ventes"),
                    "text" to "Découvrez ${pr?.get("name") ?: s?.get("name") ?: "nos ventes"} !", "url" to (pr?.let { route("product", it["id"].lng()) } ?: s?.let { route("sale", it["id"].lng()) }),
                    "medias" to listOf(media(pr?.get("color") ?: s?.get("color"))))))
            }
            "catalog.svc/size" -> {
                val cid = r.arg("catid", "categoryid", "category_id").lng()?.takeIf { it > 0 } // the app sends 0 for none
                val sid = r.arg("saleid", "sale_id").lng()?.takeIf { it > 0 }
                mapOf("models" to products.filter { (pr, sa) -> (cid == null || pr["catid"].lng() == cid) && (sid == null || sa["id"].lng() == sid) }
                    .map { (pr, _) -> mapOf("modelid" to pr["id"].lng(), "name" to pr["name"], "sizes" to sizesJson(pr)) })
            }
            "vente.svc/getInfinity" -> mapOf("url" to "${baseUrl}page/infinity", "button" to mapOf("label" to "Découvrir Infinity", "action" to "${baseUrl}page/infinity"))
            // cart.svc
            "cart.svc/cart" -> return cart(r)
            "cart.svc/delivery" -> delivery(r)
            "cart.svc/deliveryhelp" -> mapOf("title" to "Nos modes de livraison", "title_text" to "Tous nos modes de livraison", "delivery_modes" to modesJson(false))
            "cart.svc/relayhour" -> relayHour(r)
            "cart.svc/confirm" -> return confirm(r)
            // market.svc
            "market.svc/cart" -> mpCart(r)
            "market.svc/delivery" -> mpDelivery(r)
            "market.svc/confirm_delivery" -> mpConfirm(r)
            "market.svc/add_product" -> { mpSet(r, r.arg("product_id").str(), r.arg("offer_id").str(), r.arg("quantity").lng()?.toInt() ?: 1, true); emptyMap<String, Any>() }
            // the rest
            "api/cms/app/page/get" -> cat["cms"].m()[r.arg("pageType").str()] ?: fail("Page introuvable.")
            // each uploaded file gets the guid named from its bytes
            "document.svc/sendDocument" -> mapOf("guid" to parts(r, "file").ifEmpty { fail("Aucun document reçu.") }.map { UUID.nameUUIDFromBytes(it).toString() })
            "stats.svc/trackingAddProduct" -> return Reply(emptyMap<String, Any>(), raw = true)
            "stats.svc/logCatalog", "WapsService.svc/logclick", "WapsService.svc/logdisplay" -> emptyMap<String, Any>()
            "WapsService.svc/getmediasforpagev2" -> cat["waps"].m()[r.arg("PageId").str()] ?: mapOf("slots" to emptyList<Any>())
            else -> when {
                p.startsWith("catalog.svc/product2/") -> productOr404(p.substringAfterLast('/')).let { (pr, sa) ->
                    mapOf("products" to listOf(productJson(pr, sa)), "sale" to saleJson(sa), "hasnext" to false) }
                p.startsWith("catalog.svc/salecontent2/") -> salesEnvelope(listOf(saleOr404(p.substringAfterLast('/'))))
                p.startsWith("catalog.svc/salecontent/") -> mapOf("sales" to listOf(saleJson(saleOr404(p.substringAfterLast('/')))))
                p.startsWith("market.svc/product/") -> mpProduct(p.substringAfterLast('/'), r.arg("offerid").str())
                p.startsWith("market.svc/quantity/") -> (mpById[p.substringAfterLast('/')] ?: fail("Ce produit n'existe pas.")).let { pr ->
                    mapOf("label" to "Choisissez votre vendeur", "maxqtytocart" to maxPerProduct, "sizeUnique" to true, "offers" to pr["offers"].l().map { it.m() }.map { o ->
                        mapOf("offerId" to o["offerId"], "label" to o["label"], "price" to o["price"].dbl(), "shopName" to o["shopName"], "productSku" to pr["id"], "available" to mpStock(o).coerceAtLeast(0)) }) }
                else -> return null
            }
        }
        return Reply(data)
    }
}
