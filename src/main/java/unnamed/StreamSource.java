/*
 * Adds openStream, which returns an InputStream, to the f and d1 interfaces.
 */
package unnamed;

import java.io.InputStream;

public interface StreamSource extends f, org.bouncycastle.asn1.d1 {
    public InputStream openStream();
}
