package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A {@link FileEncoder} that writes out the {@link ByteBuffer} to a file.
 */
public class ByteBufferFileEncoder implements FileEncoder {

    @Override
    public boolean encode(@NonNull Object data, @NonNull File file, @NonNull EncoderOptions options) {
        boolean success = true;
        try {
            ByteBuffer toEncode = (ByteBuffer) data;
            ByteBufferUtils.writeToFile(toEncode, file);
        } catch (IOException e) {
            success = false;
        }
        return success;
    }
}
