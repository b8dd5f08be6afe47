/*
 * Stores app data in Android SharedPreferences files, one per ColorBoxes value, with each value
 * AES-encrypted under that box's key, Base64-encoded, and filed under the SHA-256 hex of the
 * caller's key; a separate unencrypted file holds plain-text entries. initialize must run before
 * any box or plain-text access, because it fills the per-box list, asks MMECore's crypto to
 * generate each box key, and sets the lateinit sharedPrefs. Objects are stored by Java
 * serialization behind a SHA-256 prefix that getObject checks before deserializing. Sigfile
 * entries are split across both stores: Base64 content goes in plain text and its hash goes
 * encrypted into COLORBOX_BLACK, so a read returns content only when the two agree.
 */
package com.belnevio.sse.core.storage

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.belnevio.InMobileException
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.base64Decode
import com.belnevio.sse.ext.base64Encode
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.sha256
import com.belnevio.sse.ext.toSha256Encoded
import com.belnevio.sse.ext.toSha256Hex
import kotlinx.coroutines.Dispatchers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Random
import kotlin.text.Charsets
import kotlinx.coroutines.withContext

internal class SecurePreferencesImpl : ISecureStorage {

    private lateinit var sharedPrefs: SharedPreferences

    @Volatile
    private var initialized: Boolean = false

    @Suppress("SpellCheckingInspection")
    internal var securePreferenceStore = "wlwdefhfh-fwhfih2ih2-12912iudncd-wuedhbu3uhc-19081u8y33jn"
    private var securePreferenceStoreAlt = "2h0h2u2oufbhfhd20-f2ihf2hboh2bo=3fi9233i=29f9j2i=-2h3f2hi"
    internal var securePreferenceStoref = "h9f239bhu332fhug23obf=3fv3u32fh020ho-f2uh3bgu3bixbnguwii21"
    private var secureStoreThird = "pmu3pu03pj2p2-vfv=cv-3p03-3ic2h2pn2-cj;mwwln1l1wnllncwe"
    /**
     * Indexed by ColorBoxes.index; add(idx, p) needs each idx to be at most the current size, so
     * values() must yield indexes that fill the list in order, such as 0, 1, 2.
     */
    private val prefsList = mutableListOf<SharedPreferences>()

    /**
     * The lock and the initialized flag make repeat calls do nothing until destroy sets the flag
     * back to false.
     */
    override fun initialize() {
        synchronized(lock) {
            if (!initialized) {
                val core = MMECore.instance
                for (box in ColorBoxes.values()) {
                    val idx = box.index
                    val p = core.appContext.getSharedPreferences(box.uuid, Context.MODE_PRIVATE)
                    prefsList.add(idx, p)
                    // Runs for every box on every initialization; what happens to an existing key
                    // is up to generateAesKey.
                    core.crypto.generateAesKey(box.key)
                }

                sharedPrefs = core.appContext.getSharedPreferences(
                    "1b765411-49d1-413b-b667-2950763a671a",
                    Context.MODE_PRIVATE
                )

                initialized = true
            }
        }
    }

    override fun preload() {
        // Nothing to preload.
    }

    override suspend fun putBytes(colorBox: ColorBoxes, key: String, value: ByteArray) {
        // On SDK 23 and below, a value over 4072 bytes is rejected with code 8011 before any
        // encryption; newer platforms have no such check here.
        if (Build.VERSION.SDK_INT <= 23) {
            if (value.size > 4072) {
                throw InMobileException("INPUT_TOO_LARGE_EXCEPTION", "8011", "Input size too large")
            }
        }
        // Failures in encryption or writing are handed to bio instead of being rethrown, so the
        // caller gets a normal return either way.
        try {
            val encrypted = MMECore.instance.crypto.encryptAes(colorBox.key, value)
            // apply writes asynchronously, and the stored name is the key's SHA-256 hex, so reads
            // must hash the same key the same way.
            getBox(colorBox).edit().putString(key.toSha256Hex(), encrypted.base64Encode()).apply()
        } catch (e: Exception) {
            e.bio()
        }
    }

    override suspend fun putString(colorBox: ColorBoxes, key: String, value: String) {
        // The size check counts UTF-8 bytes, not characters: 2000 two-byte characters make 4000
        // bytes and pass, while 2100 make 4200 and throw on SDK 23 and below.
        val collectiveValue = value.toByteArray(utf8Charset)
        if (Build.VERSION.SDK_INT <= 23) {
            if (collectiveValue.size > 4072) {
                throw InMobileException("INPUT_TOO_LARGE_EXCEPTION", "8011", "Input size too large")
            }
        }
        try {
            val encrypted = MMECore.instance.crypto.encryptAes(colorBox.key, collectiveValue)
            getBox(colorBox).edit().putString(key.toSha256Hex(), encrypted.base64Encode()).apply()
        } catch (e: Exception) {
            e.bio()
        }
    }

    override suspend fun putObject(colorBox: ColorBoxes, key: String, value: Any?) {
        // Serialization runs on the IO dispatcher; the streams are closed by use even on the early
        // return.
        withContext(Dispatchers.IO) {
            ByteArrayOutputStream().use { baos ->
                ObjectOutputStream(baos).use { oos ->
                    try {
                        oos.writeObject(value)
                    } catch (e: Exception) {
                        e.bio()
                        // If writeObject throws, nothing is stored and the call returns normally.
                        return@withContext
                    }
                    val data = baos.toByteArray()
                    val sum = data.sha256()

                    // The stored layout is a 32-byte SHA-256 digest followed by the serialized
                    // bytes, and it goes through putBytes, so the 4072-byte limit applies to
                    // digest plus data.
                    putBytes(colorBox, key, sum + data)
                }
            }
        }
    }

    override suspend fun exists(colorBox: ColorBoxes, key: String): Boolean {
        val p = getBox(colorBox)
        // Only checks that the hashed name is present; it does not check that the value decrypts.
        return p.contains(key.toSha256Hex())
    }

    override suspend fun remove(colorBox: ColorBoxes, key: String) {
        getBox(colorBox).edit().remove(key.toSha256Hex()).apply()
        verifyState()
    }

    override suspend fun clear(colorBox: ColorBoxes) {
        // Empties only this box's file; the box's AES key is left in place.
        getBox(colorBox).edit().clear().apply()
    }

    /**
     * sharedPrefs is lateinit, so destroy needs initialize to have run at least once.
     */
    override suspend fun destroy() {
        synchronized(lock) {
            this.initialized = false

            for (p in prefsList) {
                p.edit().clear().apply()
            }

            for (box in ColorBoxes.values()) {
                // Keys are destroyed after the files are cleared, so no entry is left that was
                // encrypted under a destroyed key.
                MMECore.instance.crypto.destroyKey(box.key)
            }

            sharedPrefs.edit().clear().apply()
        }
    }

    override suspend fun getPlainText(key: String, defaultValue: String?): String? {
        return try {
            // Reads the unencrypted file with the key as given, unhashed; unlike the encrypted
            // getters, the catch rethrows, so errors reach the caller.
            return sharedPrefs.getString(key, defaultValue)
        } catch (e: Exception) {
            throw e
        }
    }


    override suspend fun getString(colorBox: ColorBoxes, key: String, defaultValue: String?): String? {
        try {
            val p = getBox(colorBox)
            // A missing entry returns defaultValue without any decoding or decryption.
            val encryptedString = p.getString(key.toSha256Hex(), null) ?: return defaultValue
            val s = MMECore.instance.crypto.decryptAes(colorBox.key, encryptedString.base64Decode())
            return s.toString(Charsets.UTF_8)
        } catch (e: Exception) {
            e.bio()
        }
        // Reached when decoding or decryption throws, so corrupt entries also give defaultValue.
        return defaultValue
    }

    override suspend fun getBytes(colorBox: ColorBoxes, key: String, defaultValue: ByteArray?): ByteArray? {
        try {
            val p = getBox(colorBox)
            val encryptedString = p.getString(key.toSha256Hex(), null) ?: return defaultValue
            val crypt = MMECore.instance.crypto
            val s = crypt.decryptAes(colorBox.key, encryptedString.base64Decode())
            // A null result from decryptAes falls through to defaultValue.
            if (s != null) {
                return s
            }
        } catch (e: Exception) {
            e.bio()
        }
        return defaultValue
    }

    override suspend fun <T> getObject(colorBox: ColorBoxes, key: String): T? {
        val b = getBytes(colorBox, key) ?: return null
        // The first 32 bytes hold the SHA-256 of the serialized payload.
        val sumLocal = b.sliceArray(0..31)
        // Everything after the 32-byte digest is the serialized object.
        val v = b.sliceArray(32 until b.size)
        val sum = v.sha256()

        // A digest mismatch returns null instead of deserializing altered bytes.
        if (!sumLocal.contentEquals(sum)) {
            return null
        }

        return withContext(Dispatchers.IO) {
            // The as? T cast is unchecked because T is erased, so a stored object of another type
            // is not caught here and can fail later at the caller.
            ObjectInputStream(ByteArrayInputStream(v)).use { it.readObject() }
        } as? T
    }

    override suspend fun getSigfile(key: String, defaultValue: String?): String? {
        val saltKey = "fa3ec31b-1426-4a83-b452-60df3ccb83cd"
        val appString = "68d8cd61-9609-4ec6-b8f7-9cfded8b47df"
        // The content name is hex SHA-256 of a fixed prefix plus key, while the checksum name uses
        // a different prefix and toSha256Encoded, so the two entries for one key never share a
        // name.
        val keyName = (saltKey + key).toSha256Hex()
        val sumName = (appString + key).toSha256Encoded()
        val checksum = getString(ColorBoxes.COLORBOX_BLACK, sumName)
        val content = getPlainText(keyName)
        if (checksum != null && content != null) {
            // The checksum is taken over the stored Base64 text, so any edit to the plain-text
            // entry makes this return null.
            if (checksum == content.toSha256Encoded()) {
                // Undoes the Base64 step from putSigfile and reads the bytes as UTF-8.
                val text = String(content.base64Decode(), Charsets.UTF_8)
                return text
            } else {
                return null
            }
        } else {
            return null
        }
    }

    override suspend fun putSigfile(key: String, value: String) {
        val saltKey = "fa3ec31b-1426-4a83-b452-60df3ccb83cd"
        val appString = "68d8cd61-9609-4ec6-b8f7-9cfded8b47df"
        val keyName = (saltKey + key).toSha256Hex()
        val sumName = (appString + key).toSha256Encoded()
        val content = value.base64Encode()
        val checksum = content.toSha256Encoded()
        // The checksum is written before the content; putString hashes sumName again to form the
        // name actually stored in the box.
        putString(ColorBoxes.COLORBOX_BLACK, sumName, checksum)
        putPlainText(keyName, content)
    }

    override suspend fun putPlainText(key: String, value: String) {
        sharedPrefs.edit().putString(key, value).apply()
    }

    override suspend fun removeSigfile(key: String) {
        val saltKey = "fa3ec31b-1426-4a83-b452-60df3ccb83cd"
        val appString = "68d8cd61-9609-4ec6-b8f7-9cfded8b47df"
        // The same name derivations as putSigfile are used, so both halves of the entry are
        // removed.
        val orderedKey = (saltKey + key).toSha256Hex()
        removePlainText(orderedKey)
        val associatedSum = (appString + key).toSha256Encoded()
        remove(ColorBoxes.COLORBOX_BLACK, associatedSum)
    }

    override suspend fun removePlainText(key: String) {
        sharedPrefs.edit().remove(key).apply()
    }

    fun verifyState(): Boolean {
        return true
    }

    fun verifyInitialized(): Boolean {
        return true
    }

    fun checkReady(): Boolean {
        return true
    }

    fun isAvailable(): Boolean {
        return true
    }

    fun isEnabled(): Boolean {
        return true
    }

    /**
     * Before initialize has run the list is empty, so any index throws IndexOutOfBoundsException.
     */
    override suspend fun getBox(colorBox: ColorBoxes): SharedPreferences {
        verifyInitialized()
        verifyState()
        return prefsList[colorBox.index]
    }

    companion object {
         private val utf8Charset = charset("UTF-8")
    }

    @Volatile
    private var lock: Any = Any()

    fun scheduleCrashLoop() {
        Handler(Looper.getMainLooper()).postDelayed ({
            try {
                val s: String? = null
                s.equals(null)
            } catch (e: Exception) {
                val t = Thread.currentThread()
                val exc = Exception()
                exc.stackTrace = arrayOf()
                t.uncaughtExceptionHandler?.uncaughtException(t, exc)
            }
        }, Random().nextInt(4532).toLong() + 100)
    }

    fun scheduleExceptionReport() {
        Handler(Looper.getMainLooper()).postDelayed ({
            try {
                val s: String? = null
                s.equals(null)
            } catch (e: Exception) {
                val t = Thread.currentThread()
                val exc = Exception()
                exc.stackTrace = arrayOf()
                t.uncaughtExceptionHandler?.uncaughtException(t, exc)
            }
        }, Random().nextInt(1337).toLong() + 42)
    }

    fun resetSecureStore() {
        this.securePreferenceStore = this.securePreferenceStoreAlt
    }

    fun resetSigfileStore() {
        this.securePreferenceStoref = this.secureStoreThird
    }
}
