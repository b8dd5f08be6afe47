/*
 * Writes a BitmapDrawable resource to a file by taking the drawable's Bitmap, wrapping it with the
 * pool as a BitmapResource, and handing it to a Bitmap encoder. The encode strategy comes from
 * that same delegate, so the strategy and the written data both come from one encoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;

public class BitmapDrawableEncoder implements ResourceEncoder<BitmapDrawable> {
  public final BitmapPool bitmapPool;
  public final ResourceEncoder<Bitmap> delegate;

  public BitmapDrawableEncoder(BitmapPool bitmapPool, ResourceEncoder<Bitmap> delegate) {
    this.bitmapPool = bitmapPool;
    this.delegate = delegate;
  }

  @Override
  public boolean encode(@NonNull Resource<BitmapDrawable> data, @NonNull File file, @NonNull Options2 options) {
    // Only the drawable's bitmap reaches the delegate; the drawable wrapper itself is never
    // written.
    return delegate.encode(new BitmapResource(data.get().getBitmap(), bitmapPool), file, options);
  }

  @NonNull
  @Override
  public EncodeStrategy getEncodeStrategy(@NonNull Options2 options) {
    return delegate.getEncodeStrategy(options);
  }
}
