/*
 * Mutable value object for resuming work on a file: it records an extraction status, a path, an
 * offset, a remaining byte count and the previous chunk number. equals compares all five fields,
 * with a null path matching only a null path, and hashCode mixes the same fields so that equal
 * checkpoints hash alike.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class SliceCheckpoint
{
    /**
     * Fields are public and mutable, so changing one after the object is used as a hash key breaks
     * lookups.
     */
    public int fileExtractionStatus;
    public long fileOffset;
    public long remainingBytes;
    public String filePath;
    public int previousChunk;

    /**
     * Leaves the path null and every number zero; the result equals any checkpoint built with
     * those same values.
     */
    public SliceCheckpoint() {
    }

    public SliceCheckpoint(int fileExtractionStatus, @Nullable String filePath, long fileOffset, long remainingBytes, int previousChunk) {
        this.fileExtractionStatus = fileExtractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof SliceCheckpoint) {
            SliceCheckpoint sliceCheckpoint = (SliceCheckpoint) o;
            return fileExtractionStatus == sliceCheckpoint.fileExtractionStatus &&
                    (filePath != null ? filePath.equals(sliceCheckpoint.filePath) : sliceCheckpoint.filePath == null) &&
                    fileOffset == sliceCheckpoint.fileOffset &&
                    remainingBytes == sliceCheckpoint.remainingBytes &&
                    previousChunk == sliceCheckpoint.previousChunk;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field, in the same order equals
        // checks them.
        int hash = 1;
        hash *= 1000003;
        hash ^= fileExtractionStatus;
        hash *= 1000003;
        hash ^= (filePath == null) ? 0 : filePath.hashCode();
        hash *= 1000003;
        // Folds the high half of the long into the low half before the int cast. For example, an
        // offset of 4294967301 (2^32 + 5) gives 1 ^ 4294967301 = 4294967300, whose low 32 bits
        // contribute 4.
        hash ^= (fileOffset >>> 32) ^ fileOffset;
        hash *= 1000003;
        hash ^= (remainingBytes >>> 32) ^ remainingBytes;
        hash *= 1000003;
        hash ^= previousChunk;
        return hash;
    }

    @Override
    public String toString() {
        return "SliceCheckpoint{fileExtractionStatus=" + fileExtractionStatus + ", filePath=" + filePath + ", fileOffset=" + fileOffset + ", remainingBytes=" + remainingBytes + ", previousChunk=" + previousChunk + "}";
    }
}
