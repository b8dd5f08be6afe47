/*
 * Turns a decoded Bitmap resource into JPEG bytes at quality 100. It recycles the source resource
 * once the pixels are written and returns the bytes in a BytesResource.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

public class BitmapJpegTranscoder implements ResourceTranscoder<Bitmap, byte[]> {

    @NonNull
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public final int quality = 100;

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> resource, @NonNull EncodeOptions options) {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        final Bitmap bitmap = resource.get();
        bitmap.compress(format, quality, bos);
        // Recycling must come after compress, which still reads the bitmap.
        resource.recycle();
        return new BytesResource(bos.toByteArray());
    }

}
