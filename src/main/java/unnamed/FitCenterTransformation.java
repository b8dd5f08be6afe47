/*
 * Hands the pool, the bitmap and the target width and height to a library helper and returns its
 * bitmap. Caching identifies it by a fixed string's bytes. All instances are interchangeable:
 * equals checks only the type and hashCode is a constant.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class FitCenterTransformation extends BaseBitmapTransformation {
    
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key2.CHARSET);
    
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every instance writes the same bytes, which fits equals and hashCode, so equal
        // transformations produce the same disk cache key.
        messageDigest.update(ID_BYTES);
    }
    
    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return com.bumptech.glide.load.resource.bitmap.g.b(pool, toTransform, outWidth, outHeight);
    }
    
    @Override
    public boolean equals(Object o) {
        return o instanceof FitCenterTransformation;
    }
    
    @Override
    public int hashCode() {
        return 1572326941;
    }
}
