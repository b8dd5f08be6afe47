/*
 * Turns bytes, decimal digit strings and text into base-900 values, appending each value as one
 * char to a StringBuilder. encodeBytes packs 6-byte groups into 5 values, and encodeDigits
 * converts batches of up to 44 digits through BigInteger. encodeText runs a four-state machine
 * that produces base-30 values and then pairs them. The static block fills the 128-entry reverse
 * lookups once, and encodeText and the predicates read them. encodeText returns its ending state
 * so a caller can pass it into the next call.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Base900Codec
{
    public static final byte[] encodeTable = new byte[0];
    public static final byte[] decodeTable = new byte[0];
    /**
     * Reverse index from a char code below 128 to its position in encodeTable, or -1 when absent.
     */
    public static final byte[] encodeLookup = new byte[128];
    public static final byte[] decodeLookup = new byte[128];
    public static final Charset charset = StandardCharsets.ISO_8859_1;

    /**
     * Only positive table bytes are indexed, so zero or negative entries never get a lookup slot.
     */
    static
    {
        Arrays.fill(Base900Codec.encodeLookup, (byte) -1);
        for (int i = 0; i < Base900Codec.encodeTable.length; i++)
        {
            final byte b = Base900Codec.encodeTable[i];
            if ( b > 0) Base900Codec.encodeLookup[b] = (byte) i;
        }

        Arrays.fill(Base900Codec.decodeLookup, (byte) -1);
        for (int i = 0; i < Base900Codec.decodeTable.length; i++)
        {
            final byte b = Base900Codec.decodeTable[i];
            if ( b > 0) Base900Codec.decodeLookup[b] = (byte) i;
        }
    }

    /**
     * Appends a leading marker chosen from length and j, then each whole 6-byte group as 5
     * big-endian base-900 values, then any leftover bytes. For example, length 8 gives one group
     * and two raw chars. j only matters when length is 1.
     */
    public static void encodeBytes(final byte[] target, final int offset, final int length, final int j, final StringBuilder digitStr)
    {
        int i = offset;

        if ((length == 1) && (j == 0)) digitStr.append('\u0391');
        else if (length % 6 == 0) digitStr.append('\u039c');
        else digitStr.append('\u0385');

        //encode one chunk after another
        if (length >= 6)
        {
            final char[] base900Digits = new char[5];

            // 900^5 = 590,490,000,000,000 exceeds 2^48 = 281,474,976,710,656, so five digits hold
            // any 48-bit group. For example, bytes 00 00 00 00 00 01 give value 1, stored
            // low-first as 1,0,0,0,0 and written as 0,0,0,0,1.
            while (i - offset + 6 <= length)
            {
                // Reset for each group; the & 0xFF mask stops sign extension, so byte -1 adds 255.
                long value = 0;

                // treat 6 bytes as a single 48-bit long
                for (int chunkIndex = 0; chunkIndex < 6; chunkIndex++) value = (value << 8) + (target[i + chunkIndex] & 0xFF);

                // now extract 5 base900 digits
                for (int baseIndex = 0; baseIndex < 5; baseIndex++)
                {
                    base900Digits[baseIndex] = (char) (value % 900L);
                    value /= 900L;
                }

                // write big-endian
                for (int baseIndex = 4; baseIndex >= 0; baseIndex--) digitStr.append(base900Digits[baseIndex]);

                i += 6;
            }
        }

        // Leftover bytes, length % 6 of them or all of them when length < 6, are written one char
        // each with values 0-255.
        for (; i < offset + length; i++) digitStr.append((char) (target[i] & 0xFF));
    }

    /**
     * Reads c[offset, offset+length) in 44-digit batches and appends each batch's base-900 digits
     * most significant first. For example, batch "007" becomes 1007, giving 107 then 1, written as
     * 1,107. Zero length appends nothing, and non-digit characters make BigInteger throw
     * NumberFormatException.
     */
    public static void encodeDigits(final String c, final int offset, final int length, final StringBuilder digitStr)
    {
        final StringBuilder reverseRepresentation = new StringBuilder(length / 3 + 1);

        // Read up to 44 digits at once, prefixed with a 1 so that
        // BigInteger keeps any leading 0's of the batch.
        final BigInteger _900 = BigInteger.valueOf(900L);
        final BigInteger ZERO = BigInteger.valueOf(0L);

        for (int i = 0; i < length; i += 44)
        {
            // parse the next batch of digits
            reverseRepresentation.setLength(0);
            final int batchSize = Math.min(44, length - i);
            BigInteger number = new BigInteger("1".concat(c.substring(offset + i, offset + i + batchSize)));

            // get base900 encoding
            do
            {
                reverseRepresentation.append((char) number.mod(_900).intValue());
                number = number.divide(_900);
            }
            while (!(number.equals(ZERO)));

            // output the numbers in reverse order
            for (int j = reverseRepresentation.length(); --j >= 0; ) digitStr.append(reverseRepresentation.charAt(j));
        }
    }

    /**
     * States are 0 for upper case, 1 for lower case, 2 for encodeTable characters and anything
     * else for decodeLookup characters. A state switch appends a latch value and continues without
     * advancing i, so the same character is re-read in the new state. The first character is read
     * before length is checked, so length must be at least 1.
     */
    public static int encodeText(final CharSequence text, final int offset, final int length, final StringBuilder digitStr, int state)
    {
        final StringBuilder base30Str = new StringBuilder(length);

        for (int i = 0; ; )
        {
            final int newCharNumber = text.charAt(offset + i);

            switch (state)
            {
                case 0:
                    if (isUpperOrSpace((char) newCharNumber))
                    {
                        // Space maps to 26 in both letter states, and letters map to 0-25 by
                        // subtracting 65 or 97.
                        if (newCharNumber == ' ') base30Str.append('\u001A');
                        else base30Str.append((char) (newCharNumber - 65));
                    }
                    else
                    {
                        if (isLowerOrSpace((char) newCharNumber))
                        {
                            base30Str.append('\u001B');
                            state = 1;
                            continue;
                        }
                        if (isInEncodeTable((char) newCharNumber))
                        {
                            base30Str.append('\u001C');
                            state = 2;
                            continue;
                        }

                        base30Str.append('\u001D');
                        base30Str.append((char) decodeLookup[newCharNumber]);
                    }
                    break;
                case 1:
                    if (isLowerOrSpace((char) newCharNumber))
                    {
                        if (newCharNumber == ' ') base30Str.append('\u001A');
                        else base30Str.append((char) (newCharNumber - 97));
                    }
                    else
                    {
                        // An upper-case letter in lower state appends 27 and the letter but keeps
                        // state 1, so only this one character shifts.
                        if (isUpperOrSpace((char) newCharNumber))
                        {
                            base30Str.append('\u001B');
                            base30Str.append((char) (newCharNumber - 65));
                        }
                        else
                        {
                            if (isInEncodeTable((char) newCharNumber))
                            {
                                base30Str.append('\u001C');
                                state = 2;
                                continue;
                            }

                            base30Str.append('\u001D');
                            base30Str.append((char) decodeLookup[newCharNumber]);
                        }
                    }
                    break;
                case 2:
                    if (isInEncodeTable((char) newCharNumber)) base30Str.append((char) encodeLookup[newCharNumber]);
                    else
                    {
                        if (isUpperOrSpace((char) newCharNumber))
                        {
                            base30Str.append('\u001C');
                            state = 0;
                            continue;
                        }
                        if (isLowerOrSpace((char) newCharNumber))
                        {
                            base30Str.append('\u001B');
                            state = 1;
                            continue;
                        }
                        // If the next character also has a decodeLookup entry, latches into state
                        // 3 with 25 instead of a one-off 29 escape.
                        if (offset + i + 1 < length)
                        {
                            final char nextNewCharNumber = text.charAt(offset + i + 1);
                            if (decodeLookup[nextNewCharNumber] != -1)
                            {
                                base30Str.append('\u0019');
                                state = 3;
                                continue;
                            }
                        }
                        base30Str.append('\u001D');
                        base30Str.append((char) decodeLookup[newCharNumber]);
                    }
                    break;
                default:
                    // State 3 lasts while characters have decodeLookup entries; the first one
                    // without an entry emits 29, returns to state 0 and is re-read there.
                    final byte digitNumber = decodeLookup[newCharNumber];
                    if ( digitNumber == -1)
                    {
                        // Not in decodeLookup: switch back to state 0
                        base30Str.append('\u001D');
                        state = 0;
                        continue;
                    }

                    base30Str.append((char) digitNumber);
                    break;
            }

            if (++i >= length)
            {
                // Combine pairs of base-30 values; an odd last value is padded with 29
                final int base30StrLength = base30Str.length();
                int previousPartialValue = 0;
                // Pairs values as first*30+second: "AB" in state 0 gives 0,1, so 1; "a" from state
                // 0 gives 27,0, so 810.
                for (int base30StrIndex = 0; base30StrIndex < base30StrLength; base30StrIndex++)
                {
                    if (base30StrIndex % 2 != 0)
                    {
                        previousPartialValue = previousPartialValue * 30 + base30Str.charAt(base30StrIndex);
                        digitStr.append((char) previousPartialValue);
                    }
                    else previousPartialValue = base30Str.charAt(base30StrIndex);
                }

                // An odd count is padded with 29, so "A" alone gives 0*30+29 = 29.
                if (base30StrLength % 2 != 0) digitStr.append((char) (previousPartialValue * 30 + 29));

                return state;
            }
        }
    }

    /**
     * chr must be below 128, the size of encodeLookup.
     */
    public static boolean isInEncodeTable(final char chr)
    {
        return encodeLookup[chr] != -1;
    }

    public static boolean isLowerOrSpace(final char chr)
    {
        return (chr == ' ') || ((chr >= 'a') && (chr <= 'z'));
    }

    public static boolean isUpperOrSpace(final char chr)
    {
        return (chr == ' ') || ((chr >= 'A') && (chr <= 'Z'));
    }

    public static boolean isDigit(final char chr)
    {
        return ((chr >= '0') && (chr <= '9'));
    }
}
