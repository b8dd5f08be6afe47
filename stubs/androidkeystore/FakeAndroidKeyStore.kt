// Stand-in for Android's key store (the "AndroidKeyStore" provider), which the JVM under
// Robolectric lacks: an in-memory store of real RSA and AES keys. The host (HostApplication)
// installs it once, before the app starts.
package stubs.androidkeystore

import android.security.keystore.KeyGenParameterSpec
import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * BouncyCastle supplies the Android cipher names (RSA/NONE/OAEPPadding, SHA256WithRSA/PSS) that
 * the JDK lacks. [install] empties the store: installed after the app has started, it would wipe
 * the keys the app made.
 */
object FakeAndroidKeyStore {
    private val entries = ConcurrentHashMap<String, Any>()

    fun install() {
        entries.clear()
        // Robolectric gives each sandbox its own copy of this class, while the providers are the JVM's:
        // the sandbox whose app starts now puts in its own.
        if (Security.getProvider("AndroidKeyStore")?.javaClass != KeyStoreProvider::class.java) {
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(KeyStoreProvider())
        }
        if (Security.getProvider("BC") == null) Security.addProvider(BouncyCastleProvider())
    }

    class KeyStoreProvider : Provider("AndroidKeyStore", "1.0", "in-memory Android key store") {
        init {
            put("KeyStore.AndroidKeyStore", Spi::class.java.name)
            put("KeyPairGenerator.RSA", RsaGenerator::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    private class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey?) = Unit
        override fun verify(key: PublicKey?, sigProvider: String?) = Unit
        override fun toString() = "PublicKeyCertificate"
        override fun getPublicKey(): PublicKey = key
    }

    class Spi : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = when (val e = entries[alias]) {
            is SecretKey -> e
            is KeyPair -> e.private
            else -> null
        }

        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            when (val e = entries[alias]) {
                is SecretKey -> KeyStore.SecretKeyEntry(e)
                is KeyPair -> KeyStore.PrivateKeyEntry(e.private, arrayOf(PublicKeyCertificate(e.public)))
                else -> null
            }

        override fun engineGetCertificateChain(alias: String): Array<Certificate>? =
            (entries[alias] as? KeyPair)?.let { arrayOf(PublicKeyCertificate(it.public)) }

        override fun engineGetCertificate(alias: String): Certificate? =
            (entries[alias] as? KeyPair)?.let { PublicKeyCertificate(it.public) }

        override fun engineGetCreationDate(alias: String): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            entries[alias] = key
        }

        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()

        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            entries.remove(alias)
        }

        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = entries.containsKey(alias)
        override fun engineSize() = entries.size
        override fun engineIsKeyEntry(alias: String) = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class RsaGenerator : KeyPairGeneratorSpi() {
        private var alias: String? = null
        override fun initialize(keysize: Int, random: SecureRandom?) = Unit
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }

        override fun generateKeyPair(): KeyPair {
            val pair = KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(2048) }.generateKeyPair()
            entries[alias!!] = pair
            return pair
        }
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineGenerateKey(): SecretKey {
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }.generateKey()
            entries[alias!!] = key
            return key
        }
    }
}
