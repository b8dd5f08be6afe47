/*
 * Converts bytes to hexadecimal text and back using one shared Bouncy Castle HexEncoder. encode
 * writes the two-digit form itself from the encoder's encodingTable, while both decoders hand the
 * string to the encoder. Any failure is rethrown as Bouncy Castle's EncoderException or
 * DecoderException, with the original exception as the cause.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

import org.bouncycastle.util.encoders.DecoderException;
import org.bouncycastle.util.encoders.EncoderException;

/**
 * Hex encoding and decoding routines.
 */
public class HexCodec {
    public static final org.bouncycastle.util.encoders.HexEncoder HEX_ENCODER =
            new org.bouncycastle.util.encoders.HexEncoder();

    public static byte[] encode(byte[] src, int off, int length) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        try {
            org.bouncycastle.util.encoders.HexEncoder encoder = HEX_ENCODER;
            byte[] buf = new byte[72];
            // each chunk of up to 36 input bytes becomes up to 72 hex characters
            while (length > 0) {
                // For 100 input bytes the loop runs three times, on 36, 36 and 28 bytes, writing
                // 72, 72 and 56 characters, 200 in all.
                int inLen = Math.min(36, length);
                int inEnd = off + inLen;
                int outPos = 0;
                for (; off < inEnd; off++) {
                    int value = src[off] & 0xff;
                    byte[] table = encoder.encodingTable;
                    // The high nibble comes first: for byte 0xAB the table entries at 10 and then
                    // 11 are written.
                    buf[outPos++] = table[value >>> 4];
                    buf[outPos++] = table[value & 0xf];
                }
                bOut.write(buf, 0, outPos);
                length -= inLen;
                off = inEnd;
            }
        } catch (Exception e) {
            throw new EncoderException(StringBuilderUtil.newBuilder("exception encoding Hex string: ")
                    .append(e.getMessage()).toString(), e);
        }

        // A zero length skips the loop and returns an empty array.
        return bOut.toByteArray();
    }

    /**
     * encode the input data producing a Hex encoded string.
     *
     * @return a string containing the Hex encoded data.
     */
    public static String encodeToString(byte[] data) {
        return LineSeparators
                .fromByteArray(encode(data, 0, data.length));
    }

    public static byte[] decode(String data) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        try {
            // Uses the encoder's ordinary decode, which writes into bOut; decodeString below uses
            // decodeStrict instead.
            HEX_ENCODER.decode(data, bOut);
        } catch (Exception e) {
            throw new DecoderException(StringBuilderUtil.newBuilder("exception decoding Hex string: ")
                    .append(e.getMessage()).toString(), e);
        }

        return bOut.toByteArray();
    }

    /**
     * decode the Hex encoded input data.
     *
     * @return a byte array representing the decoded data.
     */
    public static byte[] decodeString(String data) {
        try {
            // Strict decoding covers the whole string from index 0, and its failures are wrapped
            // in the same way as those of decode.
            return HEX_ENCODER.decodeStrict(data, 0, data.length());
        } catch (Exception e) {
            throw new DecoderException(StringBuilderUtil.newBuilder("exception decoding Hex string: ")
                    .append(e.getMessage()).toString(), e);
        }
    }
}
