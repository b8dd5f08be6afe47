/*
 * Converts a bitmap resource into a BitmapDrawable resource tied to the stored Resources by
 * handing both to PooledBitmap.obtain; the options argument is not consulted.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapDrawableTranscoder implements Transcoder<Bitmap, BitmapDrawable> {
    
    public final Resources resources;
    
    public BitmapDrawableTranscoder(@NonNull final Resources resources) {
        this.resources = resources;
    }
    
    @Nullable
    @Override
    public Resource<BitmapDrawable> transcode(@NonNull final Resource<Bitmap> resource, @NonNull final Options2 options) {
        return PooledBitmap.obtain(this.resources, resource);
    }
}
