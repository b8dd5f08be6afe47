/*
 * Builds and signs an X.509 certificate. The constructor loads the issuer, serial number, validity
 * dates, subject and key info into a TbsCertificateGenerator and starts an empty
 * ExtensionsBuilder, which callers may fill through the public field before calling build. build
 * sets the signature algorithm and attaches any extensions. It then generates the to-be-signed
 * structure, streams it as DER through the Signer and wraps the signed result in an
 * X509CertificateHolder.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.PublicKey;
import java.util.Date;

import org.bouncycastle.cert.X509CertificateHolder;

public class CertificateBuilder {

	public ExtensionsBuilder extensions;
	public TbsCertificateGenerator tbsBuilder;

	public CertificateBuilder(DistinguishedName issuer, BigInteger sNo, Date startDate, Date endDate, DistinguishedName subject, PublicKey publicKey) {
		// The public key's encoded form is parsed into the info object stored as the subject key.
		PublicKeyInfo info = PublicKeyInfo.fromEncoded(publicKey.getEncoded());

		CertTime start = new CertTime(startDate);
		CertTime end = new CertTime(endDate);

		tbsBuilder = new TbsCertificateGenerator();
		tbsBuilder.serialNumber = new org.bouncycastle.asn1.h(sNo);
		tbsBuilder.issuer = issuer;
		tbsBuilder.startDate = start;
		tbsBuilder.endDate = end;
		tbsBuilder.subject = subject;
		tbsBuilder.subjectPublicKeyInfo = info;
		this.extensions = new ExtensionsBuilder(0);
	}

	public X509CertificateHolder build(Signer signer) {
		// Set before generate, so the algorithm named inside the signed bytes is the same one
		// placed beside the signature.
		tbsBuilder.signature = signer.getAlgorithmIdentifier();

		// With no extensions added, the generator's extensions field stays unset.
		if (!extensions.ordering.isEmpty()) {
			CertExtension[] extensionArray = new CertExtension[extensions.ordering.size()];
			// Extensions are copied in the order they were added, each looked up by its OID in the
			// builder's map.
			for (int n = 0; n != extensions.ordering.size(); n++) {
				extensionArray[n] = (CertExtension) extensions.extensionsByOid.get(extensions.ordering.elementAt(n));
			}
			CertExtensions certExtensions = tbsBuilder.extensions = new CertExtensions(extensionArray);

			org.bouncycastle.asn1.j checkedId = CertExtension.CHECKED_EXTENSION_ID;
			CertExtension extension = (CertExtension) certExtensions.extensionsByOid.get(checkedId);

			// Only an extension present under CHECKED_EXTENSION_ID and marked critical sets the
			// flag; an absent or non-critical one leaves it unchanged.
			if (extension != null && extension.critical) {
				tbsBuilder.checkedExtensionCritical = true;
			}
		}

		try {
			org.bouncycastle.asn1.i tbsCert = tbsBuilder.generate();

			AlgorithmId sigAlgId = signer.getAlgorithmIdentifier();
			OutputStream sOut = signer.getOutputStream();

			tbsCert.f(sOut, "DER");

			// The signature is read only after every TBS byte has been written and the stream
			// closed.
			sOut.close();

			byte[] sigBytes = signer.getSignature();

			org.bouncycastle.asn1.c vec = new org.bouncycastle.asn1.c(10);

			// The order is fixed: the TBS structure, then the algorithm identifier, then the
			// signature, as in an X.509 certificate.
			vec.a(tbsCert);
			vec.a(sigAlgId);
			vec.a(new org.bouncycastle.asn1.z(sigBytes));

			CertificateStructure certificate = CertificateStructure.getInstance(new org.bouncycastle.asn1.l0(vec));

			return new X509CertificateHolder(certificate);
		} catch (IOException e) {
			// The IOException is not attached as the cause.
			throw new IllegalArgumentException("cannot produce certificate signature");
		}
	}
}
