/*
 * Pairs a Loggable delegate with a SecureRandom, falling back to RandomSource's instance when null
 * is given.
 */
package unnamed;

import java.security.SecureRandom;

public class SecureRandomWrapper
    implements Loggable
{
    public SecureRandom random;
    public Loggable delegate;

    public SecureRandomWrapper(Loggable digest, SecureRandom random)
    {
        this.random = (null != random) ? random : RandomSource.getSecureRandom();
        this.delegate = digest;
    }
}
