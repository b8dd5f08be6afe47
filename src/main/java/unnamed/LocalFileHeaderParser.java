/*
 * Reads ZIP local file headers bit by bit from chunks that may split a header anywhere. readHeader
 * first gathers the fixed 30 bytes, checks the signature and reads the compressed size, method,
 * name length and extra length. It then gathers the rest of the header and decodes the entry name.
 * buildEntry snapshots what has been read and resets the parser only once the whole header is
 * buffered. State is kept in fields between calls, so one parser must be fed a single stream in
 * order.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class LocalFileHeaderParser {
    @Nullable
    public String entryName;
    /**
     * -1 means the signature of the current entry has not been read yet.
     */
    public long headerSignature;
    public long compressedSize;
    public int compressionMethod;
    /**
     * 30 until the fixed part is parsed, then 30 plus the name and extra lengths.
     */
    public int headerLength;
    public int nameLength;
    public boolean invalidHeader;
    public int bufferPos;
    /**
     * Grows by doubling when a header is larger and keeps its size across reset.
     */
    public byte[] buffer = new byte[4096];

    public LocalFileHeaderParser() {
        reset();
    }

    public final LocalFileEntry buildEntry() {
        // While the header is incomplete the entry gets only the bytes buffered so far and true as
        // its fourth argument, and the parser keeps its state so more input can follow.
        if (bufferPos < headerLength) {
            return new LocalFileEntry(entryName, compressedSize, compressionMethod, true, invalidHeader, Arrays.copyOf(buffer, bufferPos));
        } else {
            LocalFileEntry result = new LocalFileEntry(entryName, compressedSize, compressionMethod, false, invalidHeader, Arrays.copyOf(buffer, headerLength));
            reset();
            return result;
        }
    }

    /**
     * Returns how many bytes of source were used, or -1 when the chunk ran out first; in that case
     * all size bytes were taken into the buffer and the next chunk should be passed.
     */
    public final int readHeader(byte[] source, int offset, int size) {
        int consumed = fillBuffer(30, source, offset, size);
        if (consumed == -1) {
            return -1;
        }
        // Parsed once per entry, guarded by the -1 marker, so later calls go straight to gathering
        // the variable part.
        if (headerSignature == -1L) {
            headerSignature = com.google.android.play.core.assetpacks.i.b(buffer, 0);
            // local file header signature "PK\3\4"
            if (headerSignature != 0x04034B50L) {
                invalidHeader = true;
            } else {
                invalidHeader = false;
                compressedSize = com.google.android.play.core.assetpacks.i.b(buffer, 18);
                compressionMethod = com.google.android.play.core.assetpacks.i.c(buffer, 8);
                nameLength = com.google.android.play.core.assetpacks.i.c(buffer, 26);
                int variableHeaderLength = com.google.android.play.core.assetpacks.i.c(buffer, 28);
                // For an 8-byte name and no extra field, headerLength = 30 + 8 + 0 = 38.
                headerLength = 30 + nameLength + variableHeaderLength;
                int entryLength = buffer.length;
                if (entryLength < headerLength) {
                    // A 9000-byte header grows the 4096-byte buffer to 8192, then 16384; copyOf
                    // keeps the bytes already read.
                    do {
                        entryLength += entryLength;
                    } while (entryLength < headerLength);
                    buffer = Arrays.copyOf(buffer, entryLength);
                }
            }
        }
        // With a bad signature headerLength stays 30, so this second fill returns 0 and no name is
        // decoded.
        int needed = headerLength;
        int consumedCurrent = fillBuffer(needed, source, offset + consumed, size - consumed);
        if (consumedCurrent == -1) {
            return -1;
        }
        consumed += consumedCurrent;
        if (!invalidHeader && entryName == null) {
            // The name bytes start right after the fixed 30 bytes and are decoded with the
            // platform default charset.
            entryName = new String(buffer, 30, nameLength);
        }
        return consumed;
    }

    public final void reset() {
        entryName = null;
        invalidHeader = false;
        headerSignature = -1L;
        nameLength = -1;
        headerLength = 30;
        compressedSize = -1L;
        compressionMethod = -1;
        bufferPos = 0;
    }

    /**
     * Copies at most needed - bufferPos bytes. It returns 0 if that is already met, -1 if still
     * short after taking the whole chunk, and otherwise the count taken: needed 30, bufferPos 20,
     * size 50 copies 10 and returns 10.
     */
    public final int fillBuffer(int needed, byte[] src, int offset, int size) {
        if (bufferPos >= needed) {
            return 0;
        }
        int available = Math.min(size, needed - bufferPos);
        System.arraycopy(src, offset, buffer, bufferPos, available);
        bufferPos += available;
        if (bufferPos < needed) {
            return -1;
        }
        return available;
    }
}
