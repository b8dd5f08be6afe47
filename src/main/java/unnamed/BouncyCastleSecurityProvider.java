/*
 * Supplies JCA digest, parameter, signature and key-factory instances that all come from one
 * Bouncy Castle provider. The constructor picks that provider once. It uses the registered "BC"
 * provider if that is a real BouncyCastleProvider; otherwise it uses a lazily created instance
 * kept in a static field and shared by every object that also falls back. Each getter passes the
 * algorithm name and the chosen provider to the matching getInstance call.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.security.Signature;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class BouncyCastleSecurityProvider
        implements CryptoProviderHelper {
    public final Provider provider;

    public static volatile Provider sharedBcProvider;

    public BouncyCastleSecurityProvider() {

        // The class lock makes the null check and creation of sharedBcProvider one step, so
        // concurrent constructors end up sharing one fallback instance.
        synchronized (BouncyCastleSecurityProvider.class) {
            Provider bcProvider = Security.getProvider("BC");
            // A missing "BC" entry (null fails instanceof) or one of another class both lead to
            // the fallback.
            if (bcProvider instanceof BouncyCastleProvider) {
                provider = bcProvider;
            } else {
                if (sharedBcProvider == null) {
                    sharedBcProvider = new BouncyCastleProvider();
                }
                provider = sharedBcProvider;
            }
        }
    }

    @Override
    public MessageDigest getMessageDigest(String algorithm)
            throws NoSuchAlgorithmException {
        // Only the chosen provider is searched; if it lacks the name, NoSuchAlgorithmException is
        // thrown even when another registered provider has it.
        return MessageDigest.getInstance(algorithm, provider);
    }

    @Override
    public AlgorithmParameters getAlgorithmParameters(String msg)
            throws NoSuchAlgorithmException {
        return AlgorithmParameters.getInstance(msg, provider);
    }

    @Override
    public Signature getSignature(String algorithm)
            throws NoSuchAlgorithmException {
        return Signature.getInstance(algorithm, provider);
    }

    @Override
    public KeyFactory getKeyFactory(String algorithm)
            throws NoSuchAlgorithmException {
        return KeyFactory.getInstance(algorithm, this.provider);
    }
}
