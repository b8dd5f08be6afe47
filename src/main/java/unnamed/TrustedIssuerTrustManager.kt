/*
 * Trusts a fixed set of CA certificates, grouped by subject name with duplicates removed.
 * findIssuer returns the first candidate named as the certificate's issuer whose key verifies the
 * certificate's signature.
 */
package unnamed

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * A [TrustAnchorSource] which explicitly reckons a number of X.509 certificates as trusted.
 *
 * @constructor  Create a new `TrustedIssuerTrustManager` which trusts the given
 * certificates.
 */
class TrustedIssuerTrustManager(vararg caCerts: X509Certificate) : TrustAnchorSource {

    private val trustedCertificates: Map<X500Principal, Set<X509Certificate>>

    init {
        trustedCertificates = caCerts.groupBy { it.subjectX500Principal }
            .mapValues { entry -> entry.value.toSet() }
    }

    /**
     * Any exception from verify rejects only that candidate. The result is null when no
     * certificate has a matching name or a key that verifies.
     */
    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        return trustedCertificates[cert.issuerX500Principal]
            ?.find { candidateIssuer ->
                try {
                    cert.verify(candidateIssuer.publicKey)
                    true
                } catch (e: Exception) {
                    false
                }
            }
    }

    /**
     * Two managers are equal when they hold the same map.
     */
    override fun equals(other: Any?) =
        other === this || (other as? TrustedIssuerTrustManager)?.let { this.trustedCertificates == other.trustedCertificates } ?: false

    override fun hashCode() = trustedCertificates.hashCode()
}
