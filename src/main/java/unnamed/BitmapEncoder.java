/*
 * Encodes a bitmap resource into a file by compressing it through a file stream. write takes the
 * Bitmap out of the resource and reads the format and quality from the options. When a pool is
 * present, it wraps the stream with the array pool before compressing. The result is true only
 * when compress returns and the stream closes without an IOException. getEncodeStrategy reports
 * TRANSFORMED whatever options it is given.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

/** Writes a {@link Bitmap} to a file using {@link Bitmap#compress(Bitmap.CompressFormat, int, OutputStream)}. */
public class BitmapEncoder implements ResourceEncoder {

  private static final String TAG = "BitmapEncoder";
  /** Key for the output format to use when transcoding bitmaps to files. */
  public static final Option<CompressFormat> COMPRESSION_FORMAT = new Option<CompressFormat>("com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionFormat", null, Option.EMPTY_UPDATER);
  /** Key for the output quality to use when transcoding bitmaps to files. */
  public static final Option<Integer> COMPRESSION_QUALITY = Option.of("com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionQuality", 90);
  @Nullable
  public final ArrayPool arrayPool;

  public BitmapEncoder(@NonNull ArrayPool arrayPool) {
    this.arrayPool = arrayPool;
  }

  @Override
  public boolean write(@NonNull Object obj, @NonNull File file, @NonNull Options2 options) {
    // obj must be a Resource whose get() yields a Bitmap; any other type throws
    // ClassCastException.
    Bitmap bitmap = (Bitmap)((Resource)obj).get();
    CompressFormat format = options.get(COMPRESSION_FORMAT);
    // With no format option set, alpha decides: PNG keeps transparency, while JPEG has none.
    if (format == null) {
      if (bitmap.hasAlpha()) {
        format = CompressFormat.PNG;
      } else
        format = CompressFormat.JPEG;
    }

    bitmap.getWidth();
    bitmap.getHeight();

    int logTimeValue = ElapsedLog.value;
    long startTime = SystemClock.elapsedRealtimeNanos();
    // Quality falls back to the option default of 90; the value is unboxed, so the option must
    // resolve to a non-null Integer.
    int quality = options.get(COMPRESSION_QUALITY);
    boolean header = false;

    OutputStream stream = null;
    try {
      stream = new FileOutputStream(file);

      if (this.arrayPool != null) {
        // When a pool is present, the file stream is wrapped in the pooled stream class, which
        // receives the pool too.
        stream = new com.bumptech.glide.load.data.c(stream, this.arrayPool);
      }

      bitmap.compress(format, quality, stream);
      // Closing inside the try lets a failing close leave the result false; the finally block also
      // closes when an exception skipped this line.
      stream.close();
      header = true;
    } catch (IOException e) {
      // Encoding failed; the result stays false.
    } finally {
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException e) {}
      }
    }

    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      Objects.toString(format);
      BitmapUtil.byteSize(bitmap);
      ElapsedLog.elapsedSince(startTime);
      Objects.toString(options.get(COMPRESSION_FORMAT));
      bitmap.hasAlpha();
    }

    // False when opening, compressing or closing threw an IOException.
    return header;
  }

  @Override
  @NonNull
  public EncodeStrategy getEncodeStrategy(@NonNull Options2 options) {
    return EncodeStrategy.TRANSFORMED;
  }

}
