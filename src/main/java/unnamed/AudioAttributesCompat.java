/*
 * Holds four integer audio settings as an immutable value and turns them into a platform
 * AudioAttributes on demand. The platform object is built on the first call and kept in the
 * audioAttributes field for later calls. Equality and hashing use only the four integers, so
 * whether that object has been built never affects comparisons.
 */
package unnamed;

import android.media.AudioAttributes;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class AudioAttributesCompat {
    
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    @Nullable
    public AudioAttributes audioAttributes;
    public static final AudioAttributesCompat DEFAULT;
    
    public AudioAttributesCompat(final int contentType, final int flags, final int usage, final int allowedCapturePolicy) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
    }
    
    @RequiresApi(21)
    public AudioAttributes buildAudioAttributes() {
        // Null means not yet built; after the first build the same object is returned on each
        // call.
        if (this.audioAttributes == null) {
            final AudioAttributes.Builder usage = new AudioAttributes.Builder().setContentType(this.contentType).setFlags(this.flags).setUsage(this.usage);
            // The capture policy is applied only when this static value is at least 29; below that
            // it is left out of the built attributes.
            if (com.google.android.exoplayer2.util.g.a_4 >= 29) {
                usage.setAllowedCapturePolicy(this.allowedCapturePolicy);
            }
            this.audioAttributes = usage.build();
        }
        return this.audioAttributes;
    }
    
    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && AudioAttributesCompat.class == o.getClass()) {
            final AudioAttributesCompat audioAttributesCompat = (AudioAttributesCompat)o;
            // Only the four settings are compared; the cached audioAttributes field plays no part.
            return this.contentType == audioAttributesCompat.contentType && this.flags == audioAttributesCompat.flags && this.usage == audioAttributesCompat.usage && this.allowedCapturePolicy == audioAttributesCompat.allowedCapturePolicy;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Seeds with 17 and folds in each setting with multiplier 31; for DEFAULT (0, 0, 1, 1)
        // this gives 527, 16337, 506448 and finally 15699889.
        return (((17 * 31 + this.contentType) * 31 + this.flags) * 31 + this.usage) * 31 + this.allowedCapturePolicy;
    }
    
    static {
        DEFAULT = new AudioAttributesCompat(0, 0, 1, 1);
    }
}
