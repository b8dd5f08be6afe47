/*
 * Singleton factory that returns a DRM object for a scheme UUID and lets no Exception thrown
 * during construction escape to the caller.
 */
package unnamed;

import android.media.UnsupportedSchemeException;

import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import java.util.UUID;

public final class MediaDrmFactory implements com.google.android.exoplayer2.drm.g.c {
    
    public static final MediaDrmFactory INSTANCE;
    
    @Override
    public final com.google.android.exoplayer2.drm.g a(final UUID uuid) {
        int ignored = com.google.android.exoplayer2.drm.h.d;
        UnsupportedDrmException exception;
        try {
            // The framework-backed object is returned directly when its construction succeeds.
            return new com.google.android.exoplayer2.drm.h(uuid);
        }
        catch (UnsupportedSchemeException cause) {
            // Keeps an unsupported scheme (code 1) apart from any other failure (code 2).
            exception = new UnsupportedDrmException(1, cause);
        }
        catch (Exception cause2) {
            exception = new UnsupportedDrmException(2, cause2);
        }
        // Falls back to a placeholder DRM when the framework one cannot be created
        final int length = String.valueOf(uuid).length();
        new StringBuilder(length + 53);
        return new com.google.android.exoplayer2.drm.e();
    }
    
    static {
        INSTANCE = new MediaDrmFactory();
    }
}
