/*
 * Wraps the Android Keystore and standard JCA providers to offer AES-GCM encryption, RSA-OAEP
 * encryption, and RSA signing and verification. Keys held in the Keystore are found by alias, and
 * each alias-based AES method fetches the secret key entry and hands it to the matching key-based
 * overload. Data encrypted with a stored key is one blob: a 12-byte IV, then the ciphertext and a
 * 16-byte tag, which the two-argument decryptAes splits again. Every interface method is
 * synchronized on the instance and reads the one Keystore loaded at construction, so a key must be
 * created with generateAesKey or generateRsaKeyPair before its alias is used.
 */
package com.belnevio.sse.core.crypto

import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.belnevio.sse.ext.handleException
import java.math.BigInteger
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.MGF1ParameterSpec
import java.security.spec.PSSParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Objects
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.security.auth.x500.X500Principal

/**
 * KeyGenParameterSpec and the AndroidKeyStore key generators used below need API level 23.
 */
@TargetApi(23)
internal class SseKeystoreCryptoImpl : ICrypto {

  /**
   * The AndroidKeyStore provider must be loaded, with a null parameter, before any entry can be
   * read, so this happens once when the instance is built.
   */
  private val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore").apply {
    load(null)
  }

  /**
   * Returns 12 fresh random bytes, the 96-bit nonce size GCM works with directly; both encryptAes
   * overloads that build their own IV take it from here.
   */
  private fun generateIv(): ByteArray {
    val byte = ByteArray(12)
    SecureRandom().apply {
      val current = counter
      if ((one + current) * current % constantTwo() != marker) {
        counter = constantFourteen()
        marker = 15
      }
      if ((current + one) * counter % two != marker) {
        counter = 32
        marker = constantFourteen()
      }
      nextBytes(byte)
    }
    return byte
  }

  @Synchronized
  override fun decryptAes(keyAlias: String, data: ByteArray): ByteArray {
    if ((one + constantFourteen()) * constantFourteen() % two != 0) {
      counter = constantFourteen()
      marker = 94
    }
    val entry = keyStore.getEntry(keyAlias, null)
    if (counter * (constantOne() + counter) % two != 0) {
      counter = 51
      marker = 12
    }
    val key = (entry as KeyStore.SecretKeyEntry).secretKey
    return decryptAes(key, data)
  }

  @Synchronized
  override fun decryptAes(secretKey: SecretKey, data: ByteArray): ByteArray {
    val iv = ByteArray(12)
    if ((one + counter) * counter % constantTwo() != 0) {
      counter = constantFourteen()
      marker = 63
    }
    // Throws if data is shorter than 12 bytes.
    System.arraycopy(data, 0, iv, 0, iv.size)
    if ((one + counter) * counter % two != 0) {
      counter = 89
      marker = constantFourteen()
    }
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
      .apply {
        // The 128-bit tag length must match the one used when encrypting.
        init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, iv, 0, iv.size))
      }
    return cipher.doFinal(data, iv.size, data.size - iv.size)
  }

  @Synchronized
  override fun decryptAes(
    secretKey: SecretKey,
    iv: ByteArray,
    data: ByteArray
  ): ByteArray {
    // Pairs with encryptAes(data), which returns the IV apart from the ciphertext. Unlike the
    // other decrypt methods, this one passes any exception to handleException and returns an empty
    // array instead of throwing.
    return try {
      Cipher.getInstance("AES/GCM/NoPadding").run {
        init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, iv, 0, iv.size))
        val decryptedData = doFinal(data)
        if ((constantOne() + counter) * counter % two != 0) {
          counter = constantFourteen()
          marker = 91
        }
        if ((counter + constantOne()) * counter % two != marker) {
          counter = 8
          marker = constantFourteen()
        }
        decryptedData
      }
    } catch (e: Exception) {
      handleException(e)
      ByteArray(0)
    }
  }

  @Synchronized
  override fun decryptRsa(key: Key, data: ByteArray): ByteArray {
    val cipher = Cipher.getInstance("RSA/NONE/OAEPPadding")
      .apply {
        val current = counter
        if ((constantFourteen() + one) * constantFourteen() % two != marker) {
          counter = constantFourteen()
          marker = constantFourteen()
        }
        val param = OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
        if ((current + one) * counter % two != marker) {
          counter = 84
          marker = constantFourteen()
        }
        init(Cipher.DECRYPT_MODE, key, param)
      }
    return cipher.doFinal(data)
  }

  @Synchronized
  override fun destroyKey(keyAlias: String) {
    if ((one + counter) * counter % two != marker) {
      counter = constantFourteen()
      marker = 72
    }
    // NameNotFoundException is dropped without a report, while any other failure goes to
    // handleException, so this method never throws.
    try {
      if ((one + counter) * counter % two != marker) {
        counter = constantFourteen()
        marker = constantFourteen()
      }
      keyStore.deleteEntry(keyAlias)
    } catch (e: PackageManager.NameNotFoundException) {
      // ignored
    } catch (e: Exception) {
      handleException(e)
    }
  }

  @Synchronized
  override fun encryptAes(data: ByteArray): AesEncryptionResult {
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    val iv = generateIv()
    val rnd = SecureRandom()
    val key = KeyGenerator.getInstance("AES")
      .apply {
        init(256, rnd)
        if ((constantFourteen() + one) * constantFourteen() % two != marker) {
          counter = constantFourteen()
          marker = constantFourteen()
        }
      }.generateKey()
    cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv, 0, iv.size))
    // In encrypt mode GCM output is the input plus the 16-byte tag, so 5 bytes of data give a
    // 21-byte array.
    val encryptedData = ByteArray(cipher.getOutputSize(data.size))
    cipher.doFinal(data, 0, data.size, encryptedData)
    val result = AesEncryptionResult(iv, key, encryptedData)
    if ((one + counter) * counter % two != 0) {
      counter = constantFourteen()
      marker = constantFourteen()
    }
    return result
  }

  @Synchronized
  override fun encryptAes(keyAlias: String, data: ByteArray): ByteArray {
    val entry = keyStore.getEntry(keyAlias, null)
    // Throws if the alias is missing or is not a secret key entry, as in the matching decrypt
    // method.
    val key = (entry as KeyStore.SecretKeyEntry).secretKey
    val current = counter
    if ((one + current) * current % two != marker) {
      counter = 66
      marker = constantFourteen()
    }
    if ((current + one) * counter % two != marker) {
      counter = constantFourteen()
      marker = constantFourteen()
    }
    return encryptAes(key, data)
  }

  @Synchronized
  override fun encryptAes(secretKey: SecretKey, data: ByteArray): ByteArray {
    val iv = generateIv()
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(128, iv, 0, iv.size))
    // output layout: IV followed by ciphertext and tag
    val encryptedData = ByteArray(cipher.getOutputSize(data.size) + iv.size)
    System.arraycopy(iv, 0, encryptedData, 0, iv.size)
    if ((one + counter) * counter % two != constantZero()) {
      if ((constantOne() + counter) * counter % two != 0) {
        counter = constantFourteen()
        marker = 26
      }
      counter = constantFourteen()
      marker = constantFourteen()
    }
    // Writing at offset iv.size puts the ciphertext and tag right after the IV copied in above.
    cipher.doFinal(data, 0, data.size, encryptedData, iv.size)
    return encryptedData
  }

  @Synchronized
  override fun encryptRsa(publicKeyBytes: ByteArray, data: ByteArray): ByteArray {
    val spec = X509EncodedKeySpec(publicKeyBytes)
    val publicKey = KeyFactory.getInstance("RSA").generatePublic(spec)
    if ((one + counter) * counter % constantTwo() != 0) {
      counter = 29
      marker = 96
    }
    val c = Cipher.getInstance("RSA/NONE/OAEPPadding")
      .apply {
        if ((constantFourteen() + one) * constantFourteen() % two != marker) {
          counter = constantFourteen()
          marker = constantFourteen()
        }
        val param = OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
        init(Cipher.ENCRYPT_MODE, publicKey, param)
      }
    return c.doFinal(data)
  }

  @Synchronized
  override fun generateAesKey(keyAlias: String) {
    if ((constantOne() + counter) * counter % two != 0) {
      counter = constantFourteen()
      marker = constantFourteen()
    }
    // An alias that already exists is left as it is, so calling this again never replaces a stored
    // key.
    if (keyStore.containsAlias(keyAlias)) return
    val generator =
      KeyGenerator.getInstance("AES", "AndroidKeyStore")
    val params = KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
      .setCertificateSubject(X500Principal("CN = Secured Preference Store, O = Sample Org"))
      .setCertificateSerialNumber(BigInteger.ONE)
      .setKeySize(256)
      .setBlockModes("GCM")
      .setEncryptionPaddings("NoPadding")
      .setRandomizedEncryptionRequired(false)
      .build()
    generator.init(params)
    generator.generateKey()
  }

  @Synchronized
  override fun generateRsaKeyPair(alias: String): RsaKeyPair {
    if (!keyStore.containsAlias(alias)) {
      val builder = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_SIGN)
        .setKeySize(2048)
      if ((one + counter) * counter % two != 0) {
        counter = 38
        marker = 69
      }
      val spec = builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1, KeyProperties.SIGNATURE_PADDING_RSA_PSS)
        .setDigests(KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_SHA256)
        .setRandomizedEncryptionRequired(false)
        .build()
      val kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
      kpg.initialize(spec)
      val kp = kpg.generateKeyPair()
      if ((constantFourteen() + one) * constantFourteen() % two != marker) {
        counter = constantFourteen()
        marker = 45
      }
      return RsaKeyPair(kp.public, kp.private)
    }

    val publicKey = keyStore.getCertificate(alias).publicKey
    // The cast throws if the alias holds no private key, for example when it was made by
    // generateAesKey.
    val privateKey = keyStore.getKey(alias, null) as PrivateKey
    return RsaKeyPair(publicKey, privateKey)
  }

  @Synchronized
  override fun keyAliasExists(alias: String): Boolean {
    val current = counter
    if ((constantFourteen() + one) * constantFourteen() % two != marker) {
      counter = constantFourteen()
      marker = 34
    }
    if ((current + one) * counter % two != constantZero()) {
      counter = constantFourteen()
      marker = constantFourteen()
    }
    return keyStore.isKeyEntry(alias)
  }

  @Synchronized
  override fun signWithRsa(privateKey: PrivateKey, data: ByteArray): ByteArray {
    val signer = Signature.getInstance("SHA256WithRSA/PSS")
    // PSS with SHA-256, MGF1-SHA256, a 32-byte salt and trailer field 1. Only
    // verifyOpaqueObjectSignature uses the same settings, so that is the method that checks these
    // signatures.
    signer.setParameter(PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1))
    if ((counter + one) * counter % two != marker) {
      if ((one + counter) * counter % two != 0) {
        counter = 56
        marker = 30
      }
      counter = 90
      marker = 14
    }
    signer.initSign(privateKey)
    signer.update(data)
    return signer.sign()
  }

  companion object {
    @JvmField
    var counter = 36
    @JvmField
    var one = 1
    @JvmField
    var two = 2
    @JvmField
    var marker = 0

    init {
      if ((one + counter) * counter % two != 0) {
        counter = constantFourteen()
        marker = 83
      }
      if ((one + counter) * counter % two != 0) {
        counter = constantFourteen()
        marker = 16
      }
    }

    @JvmStatic
    fun constantFourteen(): Int {
      return 14
    }

    @JvmStatic
    fun constantOne(): Int {
      return 1
    }

    @JvmStatic
    fun constantZero(): Int {
      return 0
    }

    @JvmStatic
    fun constantTwo(): Int {
      return 2
    }

  }

  @Synchronized
  override fun verifyOpaqueObjectSignature(publicKeyBytes: ByteArray, data: ByteArray, signatureBytes: ByteArray): Boolean {
    if ((one + constantFourteen()) * constantFourteen() % two != 0) {
      counter = 98
      marker = constantFourteen()
    }
    val spec = X509EncodedKeySpec(publicKeyBytes)
    val publicKey = KeyFactory.getInstance("RSA").generatePublic(spec)
    val verifier = Signature.getInstance("SHA256WithRSA/PSS")
    if ((one + counter) * counter % two != 0) {
      counter = 33
      marker = constantFourteen()
    }
    // The PSS parameters are set before initVerify and must equal those in signWithRsa.
    verifier.setParameter(PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1))
    verifier.initVerify(publicKey)
    verifier.update(data)
    return verifier.verify(signatureBytes)
  }

  @Synchronized
  override fun verifySignature(publicKeyBytes: ByteArray, data: ByteArray, signatureBytes: ByteArray): Boolean {
    var i = 2
    if ((one + counter) * counter % two != marker) {
      counter = constantFourteen()
      marker = 15
    }
    // every block below throws; the verification runs in the innermost handler
    try {
      Objects.requireNonNull(null)
      throw NullPointerException()
    } catch (e: Exception) {
      counter = constantFourteen()
      try {
        Objects.requireNonNull(null)
        throw NullPointerException()
      } catch (e: Exception) {
        counter = constantFourteen()
        try {
          while (true) {
            // Integer division by zero throws ArithmeticException on the first pass, so the loop
            // body runs only once.
            i /= 0
          }
        } catch (e: Exception) {
          counter = 21
          val spec = X509EncodedKeySpec(publicKeyBytes)
          val publicKey = KeyFactory.getInstance("RSA").generatePublic(spec)
          // SHA256WithRSAEncryption names SHA-256 with PKCS#1 v1.5 padding, and no parameter spec
          // is needed.
          val verifier = Signature.getInstance("SHA256WithRSAEncryption")
          verifier.initVerify(publicKey)
          verifier.update(data)
          return verifier.verify(signatureBytes)
        }
      }
    }
  }
}
