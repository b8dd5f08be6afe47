/*
 * Builds the encrypted, signed request payloads the SDK sends and opens and checks the payloads
 * the server returns. Each generate method assembles one or more application objects and passes
 * them to buildPayload, which adds device metadata, optionally gzips the JSON body, encrypts it
 * with AES, wraps the key with RSA and signs the header digest. handlePayload does the reverse: it
 * picks a key, decrypts, decompresses, then runs validatePayload, which includes replay detection,
 * before it parses the response. Shared state lives in MMECore storage: the server keys, the gzip
 * flag that each response sets for later requests, and the list of seen message ids.
 */
package com.belnevio.sse.core.payload

import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.belnevio.FlavorHelper
import com.belnevio.InMobileException
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.ext.base64Decode
import com.belnevio.sse.ext.base64Encode
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.sha256
import com.belnevio.sse.ext.toHex
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.models.AndroidMessageDigest
import com.belnevio.sse.models.AndroidMessageDigestContainer
import com.belnevio.sse.models.AntiReplay
import com.belnevio.sse.models.DisabledLogs
import com.belnevio.sse.models.HeaderData
import com.belnevio.sse.models.HeaderDataAntiReplay
import com.belnevio.sse.models.HeaderDataCrypto
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.Metadata
import com.belnevio.sse.models.OpaqueObject
import com.belnevio.sse.models.Payload
import com.belnevio.sse.models.PayloadHeader
import com.belnevio.sse.models.PayloadIntegrity
import com.belnevio.sse.models.Response
import com.belnevio.sse.models.ServerKeys
import com.belnevio.sse.models.UbaData
import com.belnevio.sse.models.appobjectdata.CustomLogAppObjData
import com.belnevio.sse.models.appobjectdata.DeltaAppObjData
import com.belnevio.sse.models.appobjectdata.InAuthenticateAppObjData
import com.belnevio.sse.models.appobjectdata.SigFileAppObjData
import com.belnevio.sse.models.appobjects.AmdApplicationObject
import com.belnevio.sse.models.appobjects.ApplicationObject
import com.belnevio.sse.models.appobjects.CustomApplicationObject
import com.belnevio.sse.models.appobjects.LogsApplicationObject
import com.belnevio.sse.models.appobjects.UbaApplicationObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Type
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.crypto.spec.SecretKeySpec
import kotlin.experimental.and
import kotlin.text.Charsets
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class OpaqueObjectImpl : IOpaqueObjectCore {

    companion object

    /**
     * Returns 16 characters, one per random byte, each byte masked with 61 (allowedChars.size - 1)
     * to pick an index. For example, byte 0x7F gives 127 and 61 = 61, which is '9', the last of
     * the 62 characters.
     */
    private fun getRandomString(): String {
        val allowedChars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        val random = SecureRandom()
        val bytes = ByteArray(16)
        random.nextBytes(bytes)

        val result = bytes.indices.map { i ->
            allowedChars[(bytes[i] and 0xFF.toByte() and (allowedChars.size - 1).toByte()).toInt()]
        }.joinToString("")

        return result
    }

    /**
     * Inflates a gzip stream into memory in 1024-byte chunks. Any read error, including input that
     * is not gzip, becomes error 8004.
     */
    private fun gzipDecompress(bytes: ByteArray): InMobileResult<ByteArray> {
        return try {
            ByteArrayOutputStream().use { baos ->
                GZIPInputStream(ByteArrayInputStream(bytes)).use {
                    val buffer = ByteArray(1024)
                    var len: Int
                    while (it.read(buffer).also { len = it } != -1) {
                        baos.write(buffer, 0, len)
                    }
                }
                InMobileResult(true, baos.toByteArray())
            }
        } catch (e: Exception) {
            Bio.e("GZIP_DECOMPRESS_ERROR", e)
            InMobileResult(
                error = InMobileException(
                    "INVALID_OPAQUE_OBJECT",
                    "8004",
                    "Failed to handle payload"
                )
            )
        }
    }

    /**
     * Closing the GZIPOutputStream through use writes the gzip trailer, so toByteArray must run
     * after that block. Any failure becomes error 8003.
     */
    private fun gzipCompress(bytes: ByteArray): InMobileResult<ByteArray> {
        return try {
            ByteArrayOutputStream().use { baos ->
                GZIPOutputStream(baos).use {
                    it.write(bytes, 0, bytes.size)
                }
                InMobileResult(true, baos.toByteArray())
            }
        } catch (e: Exception) {
            Bio.e("GZIP_COMPRESS_ERROR", e)
            InMobileResult(error = InMobileException("ERROR_GENERATING_OBJECT", "8003", "Failed to generate payload"))
        }
    }

    /**
     * Describes the host app as an "android_message_digest" object: package name, long version
     * code, and a hex SHA-256 of the installed APK file.
     */
    private fun generateAndroidMessageDigestAppObj(): InMobileResult<IApplicationObject> {
        val cnt = MMECore.instance.appContext
        val packageName = cnt.packageName
        val version = try {
            cnt.packageManager.getPackageInfo(
                packageName, 0
            ).let {
                PackageInfoCompat.getLongVersionCode(it).toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } catch (e: Exception) {
            e.bio()
            null
        }

        // Without a version code the object cannot be built, so the caller gets error 25294.
        if (version.isNullOrEmpty()) {
            return InMobileResult.errorResult(
                "ERROR_GENERATING_OBJECT",
                "25294",
                "Failed to parse collection payload"
            )
        }

        val path = try {
            cnt.applicationContext.applicationInfo.sourceDir
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } catch (e: Exception) {
            e.bio()
            null
        }

        // A missing APK file gives "", which is still sent as a one-element hash list. A read
        // failure gives null, which becomes an empty list below.
        val hash = path?.let {
            try {
                val file = File(it)
                if (file.exists()) {
                    file.readBytes().sha256().toHex()
                } else ""
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } catch (e: Exception) {
                e.bio()
                null
            }
        }

        val amd = AndroidMessageDigest(packageName, version, hash?.let { listOf(it) } ?: emptyList())
        return InMobileResult(
            true,
            AmdApplicationObject(
                typeValue = "android_message_digest",
                data = AndroidMessageDigestContainer((listOf(amd)))
            )
        )
    }

    /**
     * The server signing key is decoded before the try, and only InMobileException is caught.
     * Other failures, such as malformed serverKeys JSON, propagate to the caller; handlePayload
     * turns them into 8010.
     */
    suspend fun validatePayload(
        serverKeys: String,
        bodyBytes: ByteArray,
        headerData: HeaderData,
        payload: Payload
    ): InMobileResult<Boolean> {
        val mmeCore = MMECore.instance
        val serverKeysBytes = mmeCore.serializer.deserialize(serverKeys, ServerKeys::class.java).signingPubKey.base64Decode()
        val digestBytes = payload.header.digest.toByteArray()
        val signature = payload.integrity.signature.base64Decode()
        return try {
            val replayStatus = mmeCore.storage.getString(ColorBoxes.COLORBOX_BLACK, "replayDetectionStatus")
            // A missing or blank status counts as enabled; broadcast messages skip replay detection.
            if ((if (replayStatus.isNullOrBlank()) "enable" else replayStatus) == "enable" &&
                headerData.headerDataCrypto.broadcastMessage.not()
            ) {
                val antiReplayResult = runReplayDetection(headerData.headerDataAntiReplay)
                if (!antiReplayResult.isSuccess) {
                    Bio.e("REPLAY_DETECTION_ERROR", antiReplayResult)
                    return antiReplayResult
                }
            }
            // Two checks share one error, 8001. First, the header digest must equal the Base64
            // SHA-256 of the header data text. Second, the server's signing key must verify the
            // signature over that digest text.
            if (payload.header.digest != payload.header.data.toByteArray().sha256().base64Encode() ||
                !mmeCore.crypto.verifyOpaqueObjectSignature(serverKeysBytes, digestBytes, signature)
            ) {
                throw InMobileException(
                    "INVALID_OPAQUE_OBJECT",
                    "8001",
                    "Invalid payload"
                )
            }
            // bodyMd is compared with the body as handlePayload passes it, that is, after
            // decryption and decompression.
            if (headerData.headerDataCrypto.bodyMd != bodyBytes.sha256().base64Encode()) {
                throw InMobileException(
                    "INVALID_OPAQUE_OBJECT",
                    "8002",
                    "Invalid payload"
                )
            }
            InMobileResult(true, true)
        } catch (e: InMobileException) {
            Bio.e("PAYLOAD_VALIDATION_ERROR", e)
            InMobileResult(error = e)
        }
    }

    /**
     * messageId has the form "version.id", for example "1.aB3x…", as built in buildPayloadBody.
     * Only the part after the first dot is tracked, and a missing dot or a non-numeric version
     * fails into the catch as 8008.
     */
    suspend fun runReplayDetection(antiReplay: HeaderDataAntiReplay): InMobileResult<Boolean> {
        val mmeCore = MMECore.instance
        return try {
            val typeToken: Type = object : TypeToken<ArrayDeque<AntiReplay>>() {}.type
            val split = antiReplay.messageId.split(".")
            val version = split[0].toInt()
            val messageID = split[1]
            if (version < 0) {
                return InMobileResult(
                    error = InMobileException(
                        "INVALID_OPAQUE_OBJECT",
                        "8005",
                        "Message version outdated"
                    )
                )
            }
            // The stored threshold is in milliseconds and must parse as an Int. A non-numeric
            // value lands in the catch and gives 8008.
            val duration = mmeCore.storage.getString(ColorBoxes.COLORBOX_BLACK, "replayDetectionThreshold")
            // 12 hours.
            val threshold = duration?.toInt() ?: 12 * 60 * 60 * 1000
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            // An unparseable time gives 0L, the epoch, so the message counts as expired under any
            // realistic threshold.
            val entryDate = format.parse(antiReplay.time)?.time ?: 0L
            val now = System.currentTimeMillis()
            // With the default 43,200,000 ms, a message stamped 13 hours ago is 46,800,000 ms old,
            // which meets the threshold and returns 8006.
            if (now - entryDate >= threshold) {
                return InMobileResult(
                    error = InMobileException(
                        "INVALID_OPAQUE_OBJECT",
                        "8006",
                        "Message expired"
                    )
                )
            }

            val replayList =
                mmeCore.storage.getString(ColorBoxes.COLORBOX_BLACK, "replayDetectionList")
                    ?.let { mmeCore.serializer.deserialize(it, typeToken) as ArrayDeque<AntiReplay>? }
                    ?: emptyList()

            if (replayList.any { it.messageId == messageID }) {
                return InMobileResult(
                    error = InMobileException(
                        "INVALID_OPAQUE_OBJECT",
                        "8007",
                        "Duplicate message ID"
                    )
                )
            }
            // dropWhile removes stale entries only from the front and stops at the first fresh
            // one. The new entry is stored with the message's own timestamp, not the arrival time.
            val updatedList = replayList
                .dropWhile { now - it.messageTs >= threshold }
                .toMutableList()
                .apply { add(AntiReplay(messageID, entryDate)) }

            // Seen ids persist across calls, so a repeat of an accepted id is rejected as 8007
            // while its entry remains in the list.
            val json = mmeCore.serializer.serialize(updatedList, typeToken)
            mmeCore.storage.putString(ColorBoxes.COLORBOX_BLACK, "replayDetectionList", json)

            InMobileResult(true, true)
        } catch (e: Exception) {
            InMobileResult(
                error = InMobileException(
                    "INVALID_OPAQUE_OBJECT",
                    "8008",
                    "Invalid payload"
                )
            )
        }
    }

    suspend fun buildPayload(
        applicationObject: IApplicationObject? = null,
        applicationObjects: List<IApplicationObject>? = null,
        transactionId: String? = null,
        instructionSetImpact: DisabledLogs? = null,
        logLevel: List<String>? = null
    ): InMobileResult<Payload> {
        // coroutineScope lets the metadata collection started inside run as child coroutines of
        // this call.
        val cnt = MMECore.instance
        return coroutineScope {
            buildPayloadBody(
                cnt,
                applicationObject,
                applicationObjects,
                transactionId,
                instructionSetImpact,
                logLevel
            )
        }
    }

    /**
     * The mirror of [handlePayload]: the body is encrypted with a fresh AES-256-GCM key, the key is
     * wrapped (RSA-OAEP) to the server's encryption key, and the header digest (Base64 SHA-256 of
     * the header's data text) is signed (RSA-PSS) with the SDK's own key.
     */
    private suspend fun buildPayloadBody(
        cnt: IMMECore,
        applicationObject: IApplicationObject?,
        applicationObjects: List<IApplicationObject>?,
        transactionId: String?,
        instructionSetImpact: DisabledLogs?,
        logLevel: List<String>?
    ): InMobileResult<Payload> {
        return try {
            // A non-null list takes precedence over the single object. If both are null, the
            // payload carries an empty object list.
            val objs = applicationObjects ?: listOfNotNull(applicationObject)
            val metadata = generateMetadata(transactionId, instructionSetImpact, logLevel)
            val body = cnt.serializer.serialize(OpaqueObject(objs = objs, metadata = metadata), OpaqueObject::class.java)
                .toByteArray()
            // Gzipped only once the server said it takes gzip; the body digest is of the plain body.
            val gzip = cnt.storage.getString(ColorBoxes.COLORBOX_GREY, "gzipSupport") == "true"
            // If compression fails, the plain body is sent, but the header still reports gzip as
            // true.
            val sent = if (gzip) gzipCompress(body).result ?: body else body
            // The !! throws when the server keys were never stored; the catch below reports that
            // as 8003.
            val serverKeys = cnt.serializer.deserialize<ServerKeys>(
                cnt.storage.getPlainText("Q@843cU")!!, ServerKeys::class.java
            )
            val aes = cnt.crypto.encryptAes(sent)
            val wrappedKey = cnt.crypto.encryptRsa(serverKeys.encryptionPubKey.base64Decode(), aes.aesKey.encoded)
            // handlePayload asks for a key pair under the same alias to unwrap reply keys, so
            // requests and replies depend on that alias resolving to one pair.
            val keys = cnt.crypto.generateRsaKeyPair("SDK_RSA_KEYS")
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            // The "1." prefix and the UTC time format match what runReplayDetection splits and
            // parses on the receiving side.
            val headerData = HeaderData(
                HeaderDataAntiReplay("1.${getRandomString()}", format.format(System.currentTimeMillis())),
                HeaderDataCrypto(
                    peerEncPubkey = arrayOf(serverKeys.encryptionPubKey),
                    signingPubkey = keys.publicKey.encoded.getBase64(),
                    wrappedSymEnckey = wrappedKey.getBase64(),
                    iv = Base64IvLambda(aes)(),
                    bodyMd = Base64HashLambda(body)()
                )
            )
            val data = cnt.serializer.serialize(headerData, HeaderData::class.java).toByteArray().getBase64()
            val digest = Base64HashLambda(data.toByteArray())()
            val signature = cnt.crypto.signWithRsa(keys.privateKey, digest.toByteArray()).getBase64()
            InMobileResult(
                true,
                Payload(getEncryptedDataBase64(aes), PayloadHeader(data, digest, gzip), PayloadIntegrity(signature))
            )
        } catch (e: Exception) {
            e.bio()
            InMobileResult.errorResult("ERROR_GENERATING_OBJECT", "8003", "Failed to generate payload")
        }
    }

    /** Builds a payload of the given objects with the default metadata. */
    internal suspend fun buildPayloadWithDefaults(appObjects: List<IApplicationObject>): InMobileResult<Payload> =
        buildPayload(applicationObjects = appObjects)

    /**
     * Snapshots pass through FlavorHelper.handleDisclosures first. Each remaining snapshot's model
     * is stored under its payloadKey, so if two snapshots share a key, the later one replaces the
     * earlier. The result is always a success.
     */
    internal suspend fun generateSnapshots(snapshots: List<Snapshots>): InMobileResult<Map<String, ModelListWrapper<*>>> {
        val disclosed = FlavorHelper.handleDisclosures(snapshots)
        return coroutineScope {
            val models = mutableMapOf<String, ModelListWrapper<*>>()
            disclosed.forEach { snapshots ->
                snapshots.buildModel().let {
                    // Each snapshot's models go under its own key.
                    models[snapshots.payloadKey] = it
                }
            }
            InMobileResult(true, models)
        }
    }

    /** The metadata of every payload: the device's ids and info and the emulator score, through [MetadataCollector]. */
    suspend fun generateMetadata(
        transactionId: String?,
        instructionSetImpact: DisabledLogs?,
        logLevel: List<String>?
    ): Metadata =
        coroutineScope {
            with(MetadataCollector(transactionId, instructionSetImpact, logLevel)) { collect() }
        }

    override suspend fun handlePayload(opaqueObject: ByteArray): InMobileResult<Response> {
        val mme = MMECore.instance
        val stringResponse = opaqueObject.toString(Charsets.UTF_8)
        // This is a cheap text check before any parsing. Input that lacks the field returns 8000
        // with the whole response text in the message.
        if (!stringResponse.contains("encryptedBody")) {
            return InMobileResult(
                error = InMobileException(
                    "INVALID_OPAQUE_OBJECT",
                    "8000",
                    "Invalid response: $stringResponse"
                )
            )
        }
        return try {
            val payload = mme.serializer.deserialize(stringResponse, Payload::class.java)
            val headerData =
                mme.serializer.deserialize(payload.header.data.base64Decode().toString(Charsets.UTF_8), HeaderData::class.java)
            // This holds the server keys JSON. It is read here because validatePayload needs it,
            // and the !! failure is caught as 8010.
            val key = mme.storage.getPlainText("Q@843cU")!!
            // For a broadcast message that names a key, the stored bytes under that name are UTF-8
            // Base64 text and are decoded. If that key is absent, or the message is not a
            // broadcast, the RSA-wrapped key is unwrapped instead. With neither, the result is
            // 8009.
            val keyBytes = (if (headerData.headerDataCrypto.broadcastMessage &&
                headerData.headerDataCrypto.broadcastKey != null
            ) {
                mme.storage.getBytes(ColorBoxes.COLORBOX_BLACK, headerData.headerDataCrypto.broadcastKey)?.let {
                    it.toString(Charsets.UTF_8).base64Decode()
                }
            } else null) ?: if (headerData.headerDataCrypto.wrappedSymEnckey != null) {
                val keys = mme.crypto.generateRsaKeyPair("SDK_RSA_KEYS")
                mme.crypto.decryptRsa(
                    keys.privateKey,
                    headerData.headerDataCrypto.wrappedSymEnckey.base64Decode()
                )
            } else {
                return InMobileResult.errorResult(
                    "INVALID_OPAQUE_OBJECT",
                    "8009",
                    "Invalid response - missing key"
                )
            }

            val symmetricKey = SecretKeySpec(keyBytes, 0, keyBytes.size, "AES")
            val iv = headerData.headerDataCrypto.iv.base64Decode()
            val cryptoBytes = payload.encryptedBody.base64Decode()
            val body = MMECore.instance.crypto.decryptAes(symmetricKey, iv, cryptoBytes)

            val gzipBytes = if (payload.header.gzip) {
                gzipDecompress(body).let {
                    // An error result is returned only when the result bytes are null. Otherwise
                    // the decompressed bytes continue.
                    if (!it.isSuccess && it.result == null) {
                        return InMobileResult(error = it.error)
                    } else {
                        it.result!!
                    }
                }
            } else {
                body
            }
            // The server's gzip choice is stored before validation. The next buildPayloadBody
            // compresses according to this flag even if this response later fails its checks.
            mme.storage.putString(
                ColorBoxes.COLORBOX_GREY,
                "gzipSupport",
                "${payload.header.gzip}"
            )

            // Validation of Payload/Response.
            val validation = validatePayload(key, gzipBytes, headerData, payload)
            // A failed validation ends here, so an unverified body is never deserialized.
            if (!validation.isSuccess && validation.error != null) {
                return InMobileResult(error = validation.error)
            }

            InMobileResult(
                true,
                mme.serializer.deserialize(gzipBytes.toString(Charsets.UTF_8), Response::class.java)
            )
        } catch (e: Exception) {
            Bio.e("Handle payload error", e)
            InMobileResult(error = InMobileException("INVALID_OPAQUE_OBJECT", "8010", "Invalid payload"))
        }
    }

    /**
     * Assembles a log upload: an optional custom event, the snapshot models with collection
     * timing, and an optional app digest. The log names go to the metadata.
     */
    override suspend fun generateLogPayload(
        snapshots: List<Snapshots>,
        includeAndroidMessageDigest: Boolean,
        customLog: Map<String, String>?,
        transactionId: String,
        instructionSetImpact: DisabledLogs
    ): InMobileResult<Payload> {
        val appObjects = mutableListOf<IApplicationObject>()
        var amdDeferred: Deferred<InMobileResult<IApplicationObject>>? = null
        val startTime = System.currentTimeMillis()
        if (includeAndroidMessageDigest) {
            // coroutineScope waits for its children, so the digest hashing has finished when this
            // block returns and await below does not suspend.
            coroutineScope {
                amdDeferred = async { generateAndroidMessageDigestAppObj() }
            }
        }
        val modelDeferred =
            generateSnapshots(snapshots)

        val c = Calendar.getInstance()
        val sdf = SimpleDateFormat("Z", Locale.ENGLISH)
        val tz = c.timeZone
        // Formats local time with the device's zone offset, such as +0100, appended as literal
        // text.
        val sdf2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'${sdf.format(c.time)}'", Locale.ENGLISH)
        val timestamp = sdf2.format(c.time)
        val multiplier = 1000F
        // Elapsed seconds since startTime, covering digest hashing and snapshot building. For
        // example, 2350 ms gives 2.35.
        val latency = (System.currentTimeMillis() - startTime) / multiplier

        if (customLog != null) {
            appObjects.add(CustomApplicationObject(type = "custom_event", data =
                CustomLogAppObjData(occurredAt = timestamp, vars = customLog)))
        }

        // generateSnapshots always returns a success with a non-null map, so this !! does not
        // throw.
        val models = modelDeferred.result!!
        appObjects.add(LogsApplicationObject(
            data = models,
            transactionId = transactionId,
            checkedAt = timestamp,
            iaId3 = MMECore.instance.ids.get(IDs.Gsf).idFromCacheOrNull(),
            logCollectionTime = latency
        ))

        // The log names are each snapshot's clientLogName, plus "android_message_digest" when the
        // digest is included.
        val logNames = snapshots.map { it.clientLogName }.toMutableList()
        if (includeAndroidMessageDigest) {
            logNames.add("android_message_digest")
            val amdResult = amdDeferred!!.await()
            // A digest failure discards the objects built so far and returns only its error.
            if (!amdResult.isSuccess) {
                return InMobileResult(false, error = amdResult.error)
            }
            appObjects.add(amdResult.result!!)
        }

        return buildPayload(
            applicationObjects = appObjects,
            transactionId = transactionId,
            instructionSetImpact = instructionSetImpact,
            logLevel = logNames
        )
    }

    override suspend fun generateUbaPayload(payload: String): InMobileResult<Payload> {
        // Gson's parseString throws on malformed JSON. This method does not catch that, so the
        // exception reaches the caller.
        val uba = JsonParser.parseString(payload)
        return buildPayload(
            applicationObjects = listOf(
                UbaApplicationObject(type = "uba", data = UbaData(uba))
            )
        )
    }

    override suspend fun generateRegistrationPayload(
        customLog: Map<String, String>?,
        deviceToken: String?
    ): InMobileResult<Payload> {
        val mmeCore = MMECore.instance
        // Registration assembly is handed to RegistrationPayloadCoroutine, which receives this
        // instance so it can call back into it.
        return RegistrationPayloadCoroutine(mmeCore, this, customLog, deviceToken)
    }

    override suspend fun generateUnregisterPayload(): InMobileResult<Payload> {
        val payload = buildPayload(
            applicationObject = ApplicationObject(
                type = "unregister"
            )
        )
        return payload
    }

    /**
     * buildPayload reports its own failures as error results. If it threw instead, result would
     * stay null and the !! would throw a NullPointerException to the caller.
     */
    override suspend fun generatePendingMessagesRequest(): InMobileResult<Payload> {
        var result: InMobileResult<Payload>? = null
        try {
            result = buildPayload(
                applicationObject = ApplicationObject(
                    type = "customer_messages_get"
                )
            )
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            e.bio()
        }
        return result!!
    }

    override suspend fun generateCustomerResponsePayload(
        confirmationId: String,
        response: String,
        eventId: String,
        priority: String
    ): InMobileResult<Payload> {
        // This carries the confirmation, the user's response, the event and the priority in one
        // "acknowledge_inauthenticate_message" object.
        val payload = InAuthenticateAppObjData(
            confirmationId = confirmationId,
            response = response,
            priority = priority,
            eventId = eventId
        )
        val appObject = ApplicationObject(
            type = "acknowledge_inauthenticate_message",
            data = payload
        )
        var result: InMobileResult<Payload>? = null
        try {
            result = buildPayload(
                applicationObject = appObject
            )
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            e.bio()
        }
        return result!!
    }

    override suspend fun generateDeltaRequestPayload(
        requestList: List<String>,
        fromVersion: String,
        toVersion: String
    ): InMobileResult<Payload> {
        // One request_delta object is built per entry, in order, with duplicates kept. For
        // example, "ROOT_SIG" maps to "root". An unknown name still produces an object with an
        // empty file type.
        val appObjects = requestList.map {
            val fileType = when (it) {
                "MW_SIG" -> "MalwareSigfile"
                "root" -> "root"
                "ROOT_SIG" -> "root"
                "LOG_CONFIG" -> "log_config"
                "malware" -> "MalwareSigfile"
                else -> ""
            }
            ApplicationObject(
                type = "request_delta",
                data = DeltaAppObjData(fileType, fromVersion, toVersion)
            )
        }

        return buildPayload(
            applicationObjects = appObjects
        )
    }

    override suspend fun generateListRequestPayload(
        requestList: List<String>,
        version: String
    ): InMobileResult<Payload> {
        // Unlike the delta request, unknown names are dropped here. "MW_SIG" and "malware" both
        // map to "malware".
        val fileTypeString = requestList.map {
            when (it) {
                "MW_SIG" -> "malware"
                "root" -> "root"
                "ROOT_SIG" -> "root"
                "LOG_CONFIG" -> "log_config"
                "malware" -> "malware"
                else -> null
            }
        }.filterNotNull()

        val appObjects = fileTypeString.map {
            ApplicationObject(
                type = "request",
                data = SigFileAppObjData(it, if (requestList.size == 1) version else null)
            )
        }

        return buildPayload(
            applicationObjects = appObjects
        )
    }

    override suspend fun generateUpdateDeviceTokenPayload(deviceToken: String?): InMobileResult<Payload> {
        // A null token is replaced by the literal text "deviceToken", so the object always carries
        // a non-null value.
        val token = if (deviceToken.equals(null)) "deviceToken" else deviceToken
        val payload = InAuthenticateAppObjData(deviceToken = token)
        val applicationObject = ApplicationObject(
            type = "update_inauthenticate_enrollment",
            data = payload
        )
        var result: InMobileResult<Payload>? = null
        try {
            result = buildPayload(
                applicationObject = applicationObject
            )
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            e.bio()
        }
        return result!!
    }
}
