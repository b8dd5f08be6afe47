/*
 * Asks a list of image header parsers, in order, for an image's orientation or its type, and
 * returns the first answer that is not the unknown value. Both methods follow the same steps. A
 * stream that cannot mark is wrapped in a RecyclableBufferedInputStream that takes its buffers
 * from the ArrayPool. The stream is marked once and reset after each parser, so every parser reads
 * from the same start.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class a {

    public static int a(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        } else {
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }

            // A parser that reads more than this 5 MB limit past the mark may leave the mark
            // invalid, and the reset after it can then throw IOException.
            is.mark(5242880);
            int parsersSize = parsers.size();

            for(int i = 0; i < parsersSize; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                int orientation;
                try {
                    orientation = parser.getOrientation(is, byteArrayPool);
                } finally {
                    is.reset();
                }

                // -1 means no answer. For example, parsers giving -1 and then 6 return 6, and no
                // later parser is called. A null stream, an empty list, or all parsers giving -1
                // end in -1.
                if (orientation != -1) {
                    return orientation;
                }
            }

            return -1;
        }
    }

    @NonNull
    public static ImageHeaderParser.ImageType b(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }

            is.mark(5242880);
            int parsersSize = parsers.size();

            for(int i = 0; i < parsersSize; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                ImageHeaderParser.ImageType type;
                try {
                    type = parser.getType(is);
                } finally {
                    is.reset();
                }

                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }
}
