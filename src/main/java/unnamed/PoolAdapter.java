package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Hands out bitmaps from a bitmap pool and byte arrays from an optional array pool,
 * allocating a new array when no array pool is set.
 */
public final class PoolAdapter implements BitmapDecoder.DecodeCallbacks {

    public final BitmapPool bitmapPool;
    @Nullable
    public final ArrayPool arrayPool;

    /**
     * arrayPool may be null. bitmapPool is used without a null check.
     */
    public PoolAdapter(BitmapPool bitmapPool, @Nullable ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @NonNull
    @Override
    public Bitmap createBitmap(int width, int height, @NonNull Bitmap.Config config) {
        return bitmapPool.c(width, height, config);
    }

    @NonNull
    @Override
    public byte[] createByteArray(int size) {
        // Without an array pool, every call allocates a fresh array of exactly size bytes.
        if (arrayPool == null) {
            return new byte[size];
        } else {
            return arrayPool.f(size, byte[].class);
        }
    }
}
