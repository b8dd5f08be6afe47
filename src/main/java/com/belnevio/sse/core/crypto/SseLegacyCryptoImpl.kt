/*
 * Implements ICrypto over one file-backed Java KeyStore, offering AES-GCM and RSA-OAEP encryption,
 * RSA signing and verification, and storage of keys by alias. The store is loaded once in init
 * from keystore.jks in the app's files directory. Each call that changes it (generateAesKey,
 * generateRsaKeyPair, destroyKey) rewrites the whole file. RSA pairs are kept as key entries,
 * while AES keys are kept as certificate entries built by storeAesKeyEntry and read back by
 * deriveAesKeyFromCertificate. Every public method is synchronized on the instance because they
 * all share keyStore.
 */
package com.belnevio.sse.core.crypto

import android.annotation.TargetApi
import android.content.Context
import android.util.Base64
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.base64Decode
import com.belnevio.sse.ext.bio
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.MGF1ParameterSpec
import java.security.spec.RSAKeyGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.ContentSigner
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder

/**
 * The constructor's context is used only by init to find the store file; later saves take the path
 * from MMECore.instance.appContext instead.
 */
@TargetApi(18)
internal class SseLegacyCryptoImpl(context: Context) : ICrypto {

    // Key store of the platform's default type, persisted to the app's files directory
    private val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())

    /**
     * Returns 12 new random bytes on each call, the IV length that decryptAes(secretKey, data)
     * expects at the front of its input.
     */
    private fun generateGcmIv(): ByteArray {
        val iv = ByteArray(12)
        val random = SecureRandom()
        random.nextBytes(iv)
        return iv
    }

    /**
     * Reverses storeAesKeyEntry: it Base64-encodes the certificate, splits on "XXX", takes the
     * second piece, strips newlines, decodes it and drops the last 28 bytes, leaving 32 bytes for
     * a 256-bit key. Indexing [1] throws if the text holds no marker.
     */
    @Synchronized
    private fun deriveAesKeyFromCertificate(certificate: Certificate): SecretKey {
        val base64 = Base64.encodeToString(certificate.encoded, Base64.DEFAULT)
        val parts = base64.split("XXX".toRegex())
        val publicKeyData = parts.dropLastWhile { it.isEmpty() }.toTypedArray()[1]
        val keyData = publicKeyData.replace("\n", "").base64Decode().dropLast(28)
        return SecretKeySpec(keyData.toByteArray(), "AES")
    }

    /**
     * Appends 28 zero bytes to the key and encodes it without padding or wrapping, so 32 + 28 = 60
     * bytes become 80 characters. It changes only the in-memory store; callers must save it.
     */
    @Synchronized
    private fun storeAesKeyEntry(keyAlias: String, key: SecretKey) {
        val keyBytes = key.encoded
        // make it look like an X509 key
        val x509Bytes = Base64.encode(keyBytes.plus(ByteArray(28)), Base64.NO_PADDING or Base64.NO_WRAP)
        val x509KeyStream = ByteArrayOutputStream().use {
            it.write(certificateBodyBytes)
            it.write(x509Bytes)
            it.write(certificateFooterBytes)
            it.toByteArray()
        }
        val factory = CertificateFactory.getInstance("X.509")
        ByteArrayInputStream(x509KeyStream).use {
            val cert = factory.generateCertificate(it)
            keyStore.setCertificateEntry(keyAlias, cert)
        }
    }

    /**
     * 128 is the tag length in bits, so every ciphertext carries a 16-byte authentication tag; the
     * whole IV array is used.
     */
    private fun createGcmParameterSpec(iv: ByteArray): AlgorithmParameterSpec {
        return GCMParameterSpec(128, iv, 0, iv.size)
    }

    /**
     * Writes the entire store with a null password and overwrites the previous file each time.
     */
    private fun saveKeyStoreToFile(context: Context, store: KeyStore) {
        val keystoreFile = "${context.filesDir.path}/keystore.jks"
        store.store(FileOutputStream(keystoreFile), null)
    }

    /**
     * Expects the DER bytes of an RSA public key in X.509 form; any other encoding makes
     * generatePublic throw.
     */
    private fun parsePublicKey(key: ByteArray): PublicKey {
        val keySpec = X509EncodedKeySpec(key)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec)
    }

    /**
     * If no file exists, load(null) creates an empty store; the file itself first appears on the
     * first saving call.
     */
    init {
        val keystoreFile = "${context.filesDir.path}/keystore.jks"
        if (!File(keystoreFile).exists()) {
            keyStore.load(null)
        } else {
            val stream = FileInputStream("${context.filesDir.path}/keystore.jks")
            keyStore.load(stream, null)
        }
    }

    /**
     * The alias must come from generateAesKey, and data must use the IV-prefixed layout written by
     * encryptAes(keyAlias, data).
     */
    @Synchronized
    override fun decryptAes(keyAlias: String, data: ByteArray): ByteArray {
        val certificate = keyStore.getCertificate(keyAlias)
        val secretKey = deriveAesKeyFromCertificate(certificate)
        return decryptAes(secretKey, data)
    }

    /**
     * Example: a 40-byte input is a 12-byte IV plus 28 bytes; doFinal reads 28 bytes from offset
     * 12, checks the 16-byte tag and returns 12 bytes of plaintext. A tag mismatch throws.
     */
    @Synchronized
    override fun decryptAes(secretKey: SecretKey, data: ByteArray): ByteArray {
        // The encrypted data is prefixed with the first 12 bytes of unencrypted IV
        val iv = ByteArray(12)
        System.arraycopy(data, 0, iv, 0, iv.size)

        // Get Cipher Instance
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // Create GCM parameter spec
        val keySpec = createGcmParameterSpec(iv)

        // Initialize Cipher for DECRYPT_MODE
        cipher.init(Cipher.DECRYPT_MODE, secretKey, keySpec)

        // Perform Decryption
        return cipher.doFinal(data, 12, data.size - 12)
    }

    /**
     * Takes the IV separately, matching encryptAes(data). Any failure, including a tag mismatch,
     * is passed to bio() and comes back as an empty array.
     */
    @Synchronized
    override fun decryptAes(secretKey: SecretKey, iv: ByteArray, data: ByteArray): ByteArray {
        val cipher: Cipher
        try {
            cipher = Cipher.getInstance("AES/GCM/NoPadding")
        } catch (e: Exception) {
            e.bio()
            return byteArrayOf()
        }

        // Initialize Cipher for DECRYPT_MODE
        try {
            // Create GCM parameter spec
            val keySpec = createGcmParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, keySpec)
            return cipher.doFinal(data)
        } catch (e: Exception) {
            e.bio()
        }
        return byteArrayOf()
    }

    /**
     * OAEP uses SHA-1 for both the digest and MGF1, with an empty label, the same spec as
     * encryptRsa; both sides must agree for decryption to succeed.
     */
    @Synchronized
    override fun decryptRsa(key: Key, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("RSA/NONE/OAEPPadding")
        val spec = OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
        cipher.init(Cipher.DECRYPT_MODE, key, spec)
        return cipher.doFinal(data)
    }

    /**
     * Deletes the entry in memory, then rewrites the file. Errors from either step go to bio() and
     * are not rethrown.
     */
    @Synchronized
    override fun destroyKey(keyAlias: String) {
        try {
            keyStore.deleteEntry(keyAlias)
            saveKeyStoreToFile(MMECore.instance.appContext, keyStore)
        } catch (e: Exception) {
            e.bio()
        }
    }

    /**
     * Makes a new 256-bit key and IV on each call and returns them beside a ciphertext that has no
     * IV prefix. For 100 bytes of data, getOutputSize gives 116 bytes: the ciphertext plus the
     * 16-byte tag. The key is never put in keyStore.
     */
    @Synchronized
    override fun encryptAes(data: ByteArray): AesEncryptionResult {
        // Get Cipher Instance
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")

        val iv = generateGcmIv()
        val random = SecureRandom()

        val keygen = KeyGenerator.getInstance("AES")
        keygen.init(256, random)
        val key = keygen.generateKey()

        val keySpec = createGcmParameterSpec(iv)
        // Initialize Cipher for ENCRYPT_MODE
        cipher.init(Cipher.ENCRYPT_MODE, key, keySpec)

        // create space for the encrypted data
        val encryptedData = ByteArray(cipher.getOutputSize(data.size))

        // Perform Encryption
        cipher.doFinal(data, 0, data.size, encryptedData)

        return AesEncryptionResult(iv, key, encryptedData)
    }

    /**
     * Fetches the key stored under the alias; the result is the IV-prefixed layout that
     * decryptAes(keyAlias, data) reads.
     */
    @Synchronized
    override fun encryptAes(keyAlias: String, data: ByteArray): ByteArray {
        val certificate = keyStore.getCertificate(keyAlias)
        val secretKey = deriveAesKeyFromCertificate(certificate)
        return encryptAes(secretKey, data)
    }

    /**
     * Output is the IV, then the ciphertext and tag. For 100 bytes of data the array is 12 + 116 =
     * 128 bytes. Writing from offset iv.size keeps the IV copied in first.
     */
    @Synchronized
    override fun encryptAes(secretKey: SecretKey, data: ByteArray): ByteArray {
        val iv = generateGcmIv()

        // Get Cipher Instance
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")

        // Create GCM parameter spec
        val keySpec = createGcmParameterSpec(iv)

        // Initialize Cipher for ENCRYPT_MODE
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, keySpec)

        // create space to place IV in...
        val encryptedData = ByteArray(iv.size + cipher.getOutputSize(data.size))

        // Copy IV into bytes
        System.arraycopy(iv, 0, encryptedData, 0, iv.size)

        // Perform Encryption
        cipher.doFinal(data, 0, data.size, encryptedData, iv.size)

        return encryptedData
    }

    /**
     * With a 2048-bit key and SHA-1 OAEP, data may be at most 256 − 2×20 − 2 = 214 bytes; longer
     * input makes doFinal throw.
     */
    @Synchronized
    override fun encryptRsa(publicKeyBytes: ByteArray, data: ByteArray): ByteArray {
        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val key = keyFactory.generatePublic(keySpec)
        val cipher = Cipher.getInstance("RSA/NONE/OAEPPadding")
        val spec = OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
        cipher.init(Cipher.ENCRYPT_MODE, key, spec)
        return cipher.doFinal(data)
    }

    @Synchronized
    override fun generateAesKey(keyAlias: String) {
        // check if it exists
        if (keyStore.containsAlias(keyAlias)) {
            // An existing alias of any entry type leaves the store and file unchanged, so repeated
            // calls keep the first key.
            return
        }
        // create a random 256-bit AES key
        val keyGenerator = KeyGenerator.getInstance("AES")
        keyGenerator.init(256)
        val secretKey: SecretKey = keyGenerator.generateKey()

        // store the key disguised as a certificate entry
        storeAesKeyEntry(keyAlias, secretKey)
        // Saved at once, because the file is the only thing init reloads on the next start.
        saveKeyStoreToFile(MMECore.instance.appContext, keyStore)
    }

    /**
     * Returns the stored pair when the alias exists; otherwise it creates a 2048-bit pair with
     * exponent 65537, stores it and saves the file.
     */
    @Synchronized
    override fun generateRsaKeyPair(alias: String): RsaKeyPair {
        if (!keyStore.containsAlias(alias)) {
            val generator = KeyPairGenerator.getInstance("RSA")
            generator.initialize(RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
            val keyPair = generator.generateKeyPair()

            // generate a "self-signed" certificate...
            val startDate = Calendar.getInstance()
            // A certificate made at 12:00 on one day therefore has a notBefore of 10:00 on the day
            // before.
            startDate.add(Calendar.HOUR_OF_DAY, -26) //date = 26 hours before
            val endDate = Calendar.getInstance()
            endDate.add(Calendar.YEAR, 100) //valid 100 years
            val csBuilder = JcaContentSignerBuilder("SHA256WithRSAEncryption")
            val signer: ContentSigner = csBuilder.build(keyPair.private)

            val certBuilder = JcaX509v3CertificateBuilder(
                X500Name("CN=Subject"),
                BigInteger.ONE,
                startDate.time,
                endDate.time,
                X500Name("CN=CA"),
                keyPair.public)
            val certHolder: X509CertificateHolder = certBuilder.build(signer)
            val converter: JcaX509CertificateConverter = JcaX509CertificateConverter()
            val cert: X509Certificate = converter.getCertificate(certHolder)
            // The private key is stored with a null password and the self-signed certificate as
            // its one-element chain; the else branch reads the public key back from that
            // certificate.
            keyStore.setKeyEntry(alias, keyPair.private, null, arrayOf(cert))
            saveKeyStoreToFile(MMECore.instance.appContext, keyStore)
            return RsaKeyPair(keyPair.public, keyPair.private)
        } else {
            // the key exists in the keystore, so get the public/private keys
            val pubKey = keyStore.getCertificate(alias).publicKey
            // getKey gives null when the alias holds a certificate entry, such as an AES key, and
            // the cast then throws.
            val privateKey = keyStore.getKey(alias, null) as PrivateKey
            return RsaKeyPair(pubKey, privateKey)
        }
    }

    @Synchronized
    override fun keyAliasExists(alias: String): Boolean {
        // Only key entries count: aliases from generateRsaKeyPair report true, while AES aliases,
        // stored as certificate entries, report false.
        return keyStore.isKeyEntry(alias)
    }

    @Synchronized
    override fun signWithRsa(privateKey: PrivateKey, data: ByteArray): ByteArray {
        // The BouncyCastle provider is passed directly, so it need not be registered. PSS padding
        // is randomized, so signing the same data twice gives different bytes.
        val provider = BouncyCastleProvider()
        val signature = Signature.getInstance("SHA256WithRSA/PSS", provider)
        signature.initSign(privateKey)
        signature.update(data)
        return signature.sign()
    }

    @Synchronized
    override fun verifyOpaqueObjectSignature(publicKeyBytes: ByteArray, data: ByteArray, signatureBytes: ByteArray): Boolean {
        // Uses the same PSS algorithm and provider as signWithRsa, so it checks signatures that
        // method produces.
        val provider = BouncyCastleProvider()
        val signature = Signature.getInstance("SHA256WithRSA/PSS", provider)
        signature.initVerify(parsePublicKey(publicKeyBytes))
        signature.update(data)
        return signature.verify(signatureBytes)
    }

    @Synchronized
    override fun verifySignature(publicKeyBytes: ByteArray, data: ByteArray, signatureBytes: ByteArray): Boolean {
        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val key = keyFactory.generatePublic(keySpec)
        // SHA256withRSA from the default provider is PKCS#1 v1.5, not PSS, so this accepts a
        // different signature format than signWithRsa creates.
        val signature = Signature.getInstance("SHA256withRSA")
        signature.initVerify(key)
        signature.update(data)
        return signature.verify(signatureBytes)
    }

    companion object {
        private val charset : Charset by lazy {
            Charset.forName("UTF-8")
        }

        // PEM wrapper placed around the AES key bytes so they parse as a certificate
        private val certificateBodyBytes: ByteArray by lazy {
            """
			-----BEGIN CERTIFICATE-----
			MIICkjCCAfugAwIBAgIBADANBgkqhkiG9w0BAQIFADA7MQswCQYDVQQGEwJVUzEN
			MAsGA1UEChMESmF2YTEdMBsGA1UECxMUU3VuSlNTRSBUZXN0IFNlcml2Y2UwHhcN
			MTExMTE4MTExNDA0WhcNMzIxMDI4MTExNDA0WjA7MQswCQYDVQQGEwJVUzENMAsG
			A1UEChMESmF2YTEdMBsGA1UECxMUU3VuSlNTRSBUZXN0IFNlcml2Y2UwgZ8wDQYJ
			KoZIhvcNAQEBBQADgY0AMIGJAoGBAPGyB9tugUGgxtdeqe0qJEwf9x1Gy4BOi1yR
			wzDZY4H5LquvIfQ2V3J9X1MQENVsFvkvp65ZcFcy+ObOucXUUPFcd/iw2DVb5QXA
			ffyeVqWD56GPi8Qe37wrJO3L6fBhN9oxp/BbdRLgjU81zx8qLEyPODhPMxV4OkcA
			SDwZTSxxAgMBAAGjgaUwgaIwHQYDVR0OBBYEFLOAtr/YrYj9H04EDLA0fd14jisF
			MGMGA1UdIwRcMFqAFLOAtr/YrYj9H04EDLA0fd14jisFoT+kPTA7MQswCQYDVQQG
			EwJVUzENMAsGA1UEChMESmF2YTEdMBsGA1UECxMUU3VuSlNTRSBUZXN0IFNlcml2
			Y2WCAQAwDwYDVR0TAQH/BAUwAwEB/zALBgNVHQ8EBAMCAQYwDQYJKoZIhvcNAQEC
			BQADgYEAr8ExpXu/FTIRiMzPm0ubqwME4lniilwQUiEOD/4BQADgYEAr8ExpXu/F
			TIRiMzPmubZZZZZZZZZZZZZZXXX
			
			""".trimIndent().toByteArray(charset)
        }

        /**
         * Closes the PEM block opened by certificateBodyBytes. The key's Base64 text sits between
         * the two arrays, and the body ends and the footer begins with the text
         * deriveAesKeyFromCertificate splits on.
         */
        private val certificateFooterBytes: ByteArray by lazy {
            """
			
			XXXRGvtM=
			-----END CERTIFICATE-----
			""".trimIndent().toByteArray(charset)
        }
    }
}
