// Stand-in for the security SDK's backend (com.belnevio): registration, logs, list versions and
// requests, deltas, pending messages, customer responses, token updates, unregistration and
// behaviour uploads. It speaks the SDK's own envelope and crypto (AES-256-GCM body, key wrapped
// RSA-OAEP, RSA-PSS signature over the header digest, anti-replay header). Its licence block
// grants no entitlement, so what a licence gates stays refused.
package stubs.belnevio

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.io.ByteArrayInputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.MGF1ParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Locale
import java.util.Properties
import java.util.TimeZone
import java.util.UUID
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

class BelnevioServer(keysFile: File = File("stubs/belnevio/server-private-keys.properties")) {

    private val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val bc = BouncyCastleProvider()
    private val signingKey: PrivateKey
    private val encryptionKey: PrivateKey
    private var server: HttpServer? = null

    /** What the server received, by object type, in order. */
    val received = mutableListOf<Pair<String, JsonElement?>>()
    /** The metadata of each request, in order. */
    val metadata = mutableListOf<JsonElement?>()
    val registeredDevices = mutableSetOf<String>()
    val tokens = mutableMapOf<String, String>()
    val acknowledged = mutableListOf<String>()

    /** Messages waiting for each device (by its signing key), handed out by customer_messages_get. */
    private val pending = mutableMapOf<String, MutableList<JsonObject>>()

    /**
     * The server's lists by type, each a version and its entries' names: malware and root signatures
     * (none at first) and the log configuration (every log of the SDK, and the app's digest), the logs
     * that a log request with no selection holds.
     */
    private val lists = java.util.concurrent.ConcurrentHashMap(mapOf(
        "malware" to (1 to emptyList<String>()),
        "root" to (1 to emptyList<String>()),
        "log_config" to (1 to listOf(
            "accelerometer", "accounts", "app_activity", "app_data_usage", "app_installed_list", "augmented_device_info",
            "battery_info", "bluetooth_info", "camera_info", "device_access", "device_info", "gps", "gps_polling",
            "granted_permissions", "malware", "manifest_severity", "network_data_usage", "power_manager", "root", "root_deep",
            "screen", "spoof_history", "system_settings", "telephony_info", "whitebox_policy", "wifi_connection",
            "wifi_neighbors", "android_message_digest"
        ))
    ))

    /** Puts out the next version of a list with these entries (a new root tool or malware named). */
    fun publish(type: String, vararg names: String) {
        lists[type] = (lists.getValue(type).first + 1) to names.toList()
    }

    /** Set by a test to alter the next answer (tamper with it, age it, repeat its id). */
    var answerMutator: ((JsonObject, JsonObject) -> Unit)? = null

    /** Set by a test to send the next answers with a signature that does not match. */
    var corruptSignature = false

    init {
        val props = Properties().apply { keysFile.inputStream().use { load(it) } }
        val kf = KeyFactory.getInstance("RSA")
        signingKey = kf.generatePrivate(PKCS8EncodedKeySpec(b64d(props.getProperty("signingPrivateKey"))))
        encryptionKey = kf.generatePrivate(PKCS8EncodedKeySpec(b64d(props.getProperty("encryptionPrivateKey"))))
    }

    val port: Int get() = server!!.address.port

    fun url(path: String) = "http://localhost:$port/belnevio/$path"

    fun start(port: Int = 0): BelnevioServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/belnevio/") { handle(it) }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val status: Int
        val out: ByteArray
        try {
            val request = firstPart(exchange.requestBody.readBytes(), exchange.requestHeaders.getFirst("Content-Type"))
            val (clientKey, body) = open(request)
            synchronized(received) { metadata += body.get("metadata") }
            val answers = JsonArray()
            // The lists asked for by several objects go back in one signature_lists object, as the SDK keeps one answer per type.
            body.getAsJsonArray("objs").forEach { request ->
                answer(clientKey, request.asJsonObject).forEach { obj ->
                    val held = answers.map { it.asJsonObject }.firstOrNull { obj.get("type").asString == "signature_lists" && it.get("type") == obj.get("type") }
                    if (held != null) held.getAsJsonArray("data").addAll(obj.getAsJsonArray("data")) else answers.add(obj)
                }
            }
            out = seal(clientKey, JsonObject().apply {
                addProperty("version", "1.1")
                add("objs", answers)
            })
            status = 200
        } catch (e: Exception) {
            val msg = (e.message ?: e.toString()).toByteArray()
            exchange.sendResponseHeaders(400, msg.size.toLong())
            exchange.responseBody.use { it.write(msg) }
            return
        }
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, out.size.toLong())
        exchange.responseBody.use { it.write(out) }
    }

    /** The body of the first part of a multipart form, or the raw body. */
    private fun firstPart(raw: ByteArray, contentType: String?): ByteArray {
        val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return raw
        val text = String(raw, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n", text.indexOf("--$boundary")) + 4
        val end = text.indexOf("\r\n--$boundary", start)
        return text.substring(start, end).toByteArray(Charsets.ISO_8859_1)
    }

    /** Checks and decrypts a request: signature, key unwrap, body digest. */
    private fun open(bytes: ByteArray): Pair<String, JsonObject> {
        val payload = JsonParser.parseString(String(bytes, Charsets.UTF_8)).asJsonObject
        val header = payload.getAsJsonObject("header")
        val data = header.get("data").asString
        val headerData = JsonParser.parseString(String(b64d(data), Charsets.UTF_8)).asJsonObject
        val crypto = headerData.getAsJsonObject("crypto")
        val clientKey = crypto.get("signingPubkey").asString
        val digest = header.get("digest").asString
        require(digest == b64e(sha256(data.toByteArray()))) { "digest mismatch" }
        val verifier = Signature.getInstance("SHA256withRSA/PSS", bc)
        verifier.initVerify(publicKey(clientKey))
        verifier.update(digest.toByteArray())
        require(verifier.verify(b64d(payload.getAsJsonObject("integrity").get("signature").asString))) { "bad signature" }
        val aesKey = rsa(Cipher.DECRYPT_MODE, encryptionKey, b64d(crypto.get("wrappedSymEnckey").asString))
        var plain = aes(Cipher.DECRYPT_MODE, aesKey, b64d(crypto.get("iv").asString), b64d(payload.get("encryptedBody").asString))
        if (header.get("gzip")?.asBoolean == true) plain = GZIPInputStream(ByteArrayInputStream(plain)).readBytes()
        require(crypto.get("body-md").asString == b64e(sha256(plain))) { "body digest mismatch" }
        return clientKey to JsonParser.parseString(String(plain, Charsets.UTF_8)).asJsonObject
    }

    /** Encrypts an answer to the client's key and signs its header with the server's key. */
    private fun seal(clientKey: String, body: JsonObject): ByteArray {
        val plain = gson.toJson(body).toByteArray()
        val aesKey = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val antiReplay = JsonObject().apply {
            addProperty("messageId", "1.${UUID.randomUUID().toString().replace("-", "")}")
            addProperty("time", format.format(System.currentTimeMillis()))
            addProperty("messageId-history", "N/A")
        }
        val crypto = JsonObject().apply {
            add("peerEncPubkey", JsonArray().apply { add(clientKey) })
            addProperty("signingPubkey", "N/A")
            addProperty("wrappedSymEnckey", b64e(rsa(Cipher.ENCRYPT_MODE, publicKey(clientKey), aesKey)))
            addProperty("iv", b64e(iv))
            addProperty("body-md", b64e(sha256(plain)))
            addProperty("antiTamper-md", "N/A")
            addProperty("antiTamperMode", "N/A")
            addProperty("asym", "RSAES-OAEP")
            addProperty("sym", "AES-256-GCM")
            addProperty("encode", "BASE64")
            addProperty("wrappedSymIntegKey", "N/A")
            addProperty("broadcastMessage", false)
        }
        answerMutator?.invoke(antiReplay, crypto)
        val data = b64e(gson.toJson(JsonObject().apply { add("antiReplay", antiReplay); add("crypto", crypto) }).toByteArray())
        val digest = b64e(sha256(data.toByteArray()))
        val signer = Signature.getInstance("SHA256withRSA/PSS", bc)
        signer.initSign(signingKey)
        signer.update(digest.toByteArray())
        val envelope = JsonObject().apply {
            addProperty("encryptedBody", b64e(aes(Cipher.ENCRYPT_MODE, aesKey, iv, plain)))
            add("header", JsonObject().apply {
                addProperty("data", data)
                addProperty("digest", digest)
                addProperty("gzip", false)
            })
            add("integrity", JsonObject().apply {
                addProperty("signature", b64e(signer.sign().also { if (corruptSignature) it[0] = (it[0] + 1).toByte() }))
                addProperty("messageAuthenticationCode", "N/A")
                addProperty("type", "signature")
            })
        }
        return gson.toJson(envelope).toByteArray()
    }

    private fun obj(type: String, data: JsonElement) = JsonObject().apply { addProperty("type", type); add("data", data) }

    private fun sigList(type: String) = JsonObject().apply {
        val (version, names) = lists.getValue(type)
        addProperty("type", type)
        add("data", JsonObject().apply {
            addProperty("type", type)
            addProperty("version", version.toString())
            add("entry", JsonArray().apply { names.forEach { add(JsonObject().apply { addProperty("name", it) }) } })
        })
    }

    /** The settings and the licence: no entitlement is granted. */
    private fun instructionSet() = gson.toJsonTree(
        mapOf(
            "settings" to mapOf(
                "disabled_logs" to emptyList<String>(),
                "replay_detection" to mapOf("status" to "enable", "threshold_time" to 12 * 60 * 60 * 1000L),
                "sdk_debug_logging_state_enabled" to false
            ),
            "license" to mapOf("entitlements" to emptyList<String>(), "expiration_date" to 0L)
        )
    )

    private fun answer(device: String, request: JsonObject): List<JsonObject> {
        val type = request.get("type").asString
        val data = request.get("data")
        synchronized(received) { received += type to data }
        return when (type) {
            "registration_request", "registration" -> listOf(registration(device), obj("server_instruction_set", instructionSet()))
            "aggregate_log", "custom_event", "android_message_digest", "uba" ->
                listOf(obj("${type}_ack", JsonObject().apply { addProperty("received", true) }))
            else -> listOfNotNull(other(device, type, data))
        }
    }

    private fun registration(device: String): JsonObject {
        registeredDevices += device
        // A new device gets one pending message, as if a login had to be confirmed.
        pending.getOrPut(device) {
            mutableListOf(JsonObject().apply {
                addProperty("confirmation_id", UUID.randomUUID().toString())
                addProperty("priority", "normal")
                addProperty("message", "Confirmez-vous la connexion ?")
            })
        }
        return obj("registration_response", JsonObject().apply {
            add("signature_lists", JsonArray().apply { lists.keys.forEach { add(sigList(it)) } })
            add("broadcast_key_set", null)
        })
    }

    private fun other(device: String, type: String, data: JsonElement?): JsonObject? {
        return when (type) {
            "request" -> obj("signature_lists", JsonArray().apply { add(sigList(data!!.asJsonObject.get("type").asString)) })
            "request_delta" -> obj("signature_lists", JsonArray().apply {
                // The list of the type asked for, when the server's is newer than the version the device holds.
                val asked = data!!.asJsonObject
                val listType = asked.get("type").asString.replace("MalwareSigfile", "malware")
                val held = asked.get("from_version").asString.toIntOrNull() ?: 0
                if (lists[listType]?.let { it.first > held } == true) add(sigList(listType))
            })
            "customer_messages_get" -> obj("customer_messages", JsonArray().apply {
                pending[device].orEmpty().forEach { add(it) }
            })
            "acknowledge_inauthenticate_message" -> {
                val id = data?.asJsonObject?.get("confirmationId")?.asString
                if (id != null) {
                    acknowledged += id
                    pending[device]?.removeAll { it.get("confirmation_id").asString == id }
                }
                obj("message_ack", JsonObject().apply { addProperty("confirmation_id", id) })
            }
            "update_inauthenticate_enrollment" -> {
                data?.asJsonObject?.get("deviceToken")?.asString?.let { tokens[device] = it }
                obj("token_ack", JsonObject().apply { addProperty("updated", true) })
            }
            "unregister" -> {
                registeredDevices -= device
                obj("unregister_response", JsonObject().apply { addProperty("unregistered", true) })
            }
            else -> null
        }
    }

    private fun publicKey(b64: String): PublicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(b64d(b64)))

    private fun rsa(mode: Int, key: java.security.Key, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("RSA/NONE/OAEPPadding", bc)
        cipher.init(mode, key, OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT))
        return cipher.doFinal(data)
    }

    private fun aes(mode: Int, key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        return cipher.doFinal(data)
    }

    private fun sha256(b: ByteArray) = MessageDigest.getInstance("SHA-256").digest(b)
    private fun b64e(b: ByteArray) = Base64.getEncoder().encodeToString(b)
    private fun b64d(s: String) = Base64.getDecoder().decode(s)
}
