package unnamed;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class ShortUuidGenerator {

    // version 7 in the high nibble
    public static final byte VERSION_FLAG = Byte.parseByte("01110000", 2);
    // keeps the low nibble
    public static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);

    @NonNull
    public String generate() {
        final UUID uuid = UUID.randomUUID();
        // 17 bytes encode to 23 Base64 characters without padding; the last one is cut below.
        final ByteBuffer buffer = ByteBuffer.wrap(new byte[16 + 1]);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        // the first byte is copied to the end before its high nibble is replaced
        final byte[] encoded = buffer.array();
        encoded[16] = encoded[0];
        // Example: a first byte of 0xA5 becomes 0x75, and its original value is kept in byte 16.
        encoded[0] = (byte)((encoded[0] & LOW_NIBBLE_MASK) | VERSION_FLAG);
        final String shortUUID = new String(Base64.encode(encoded, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), 
                Charset.defaultCharset());
        // 22 characters keep 132 of the 136 encoded bits
        return shortUUID.substring(0, 22);
    }

}
