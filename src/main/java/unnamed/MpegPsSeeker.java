/*
 * Finds a byte position for a target timestamp. ScrSeeker.b scans at most 20000 bytes from the
 * input's position for packs that start with the big-endian word 442, maps each pack timestamp
 * through TimestampHolder.adjustTimestamp, and picks a result from how it compares with the
 * target. readBigEndianInt supplies every word test, and the scratch buffer is reused from call to
 * call.
 */
package unnamed;

import java.io.IOException;

public final class MpegPsSeeker extends com.google.android.exoplayer2.extractor.a {

    public MpegPsSeeker(TimestampHolder timestampHolder, long durationUs, long inputLength) {
        super(new com.google.android.exoplayer2.extractor.a.b(), new ScrSeeker(timestampHolder, null), durationUs, 0, durationUs + 1, 0, inputLength, 188, 1000);
    }

    /**
     * Builds an int from four bytes at offset, most significant byte first: 00 00 01 BA gives
     * 0x000001BA = 442. offset + 3 must lie inside the array.
     */
    public static final int readBigEndianInt(byte[] bytes, int offset) {
        return (bytes[offset + 3] & 255) | ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8);
    }

    public static final class ScrSeeker implements com.google.android.exoplayer2.extractor.a.f {

        /**
         * Sized with ensureCapacity for each window and refilled on every call to b.
         */
        public final ByteArrayReader scratch;
        public final TimestampHolder dataSource;

        public ScrSeeker(TimestampHolder timestampHolder, ScrSeekerAccess access) {
            this.dataSource = timestampHolder;
            this.scratch = new ByteArrayReader();
        }

        @Override
        public void a() {
            this.scratch.reset(com.google.android.exoplayer2.util.g.f);
        }

        @Override
        public com.google.android.exoplayer2.extractor.a.e b(com.google.android.exoplayer2.extractor.h input, long targetTimestamp) throws IOException {
            int lastScrPosition;
            ByteArrayReader buffer;
            // -9223372036854775807 marks that no timestamp has been found; a pack whose
            // readTimestamp returns this value is never compared.
            long lastScrTimestamp = -9223372036854775807L;
            long position = input.getPosition();
            // Fewer than 20000 bytes are read when input.a() minus the current position is
            // smaller.
            int bytesToSearch = (int) Math.min(20000, input.a() - position);
            this.scratch.ensureCapacity(bytesToSearch);
            input.n(this.scratch.data, 0, bytesToSearch);
            buffer = this.scratch;
            lastScrPosition = -1;
            int endOfLastPack = -1;
            // Slides forward one byte at a time until the word at the current position equals 442,
            // then walks that pack.
            while (buffer.bytesLeft() >= 4) {
                if (MpegPsSeeker.readBigEndianInt(buffer.data, buffer.position) != 442) {
                    buffer.skipBytes(1);
                } else {
                    buffer.skipBytes(4);
                    long readTimestamp = PsTimestampReader.readTimestamp(buffer);
                    if (readTimestamp != -9223372036854775807L) {
                        long adjustTimestamp = this.dataSource.adjustTimestamp(readTimestamp);
                        // For the first adjusted timestamp above the target: if no earlier
                        // timestamp was seen, e.a gets it with the window start; otherwise e.b
                        // gets the absolute offset where the previous timestamp ended.
                        if (adjustTimestamp > targetTimestamp) {
                            return lastScrTimestamp == -9223372036854775807L
                                    ? com.google.android.exoplayer2.extractor.a.e.a(adjustTimestamp, position)
                                    : com.google.android.exoplayer2.extractor.a.e.b(position + lastScrPosition);
                        }
                        // A timestamp within 100000 below the target is close enough. With target
                        // 1000000, a timestamp of 950000 sends the current absolute offset to e.b;
                        // 800000 is instead remembered and the scan goes on.
                        if (100000 + adjustTimestamp > targetTimestamp) {
                            return com.google.android.exoplayer2.extractor.a.e.b(position + buffer.position);
                        }
                        lastScrTimestamp = adjustTimestamp;
                        lastScrPosition = buffer.position;
                    }
                    // The block below skips the rest of the pack: nine bytes, then as many bytes
                    // as the low three bits of the next byte give (0xFA gives 2), then an optional
                    // 443 block with a 2-byte length, then each following unit whose first three
                    // bytes are 00 00 01.
                    int packEnd = buffer.limit;
                    skipPack:
                    {
                        if (buffer.bytesLeft() < 10) {
                            buffer.setLimit(packEnd);
                        } else {
                            buffer.skipBytes(9);
                            int value = buffer.readUnsignedByte() & 7;
                            if (buffer.bytesLeft() < value) {
                                buffer.setLimit(packEnd);
                            } else {
                                buffer.skipBytes(value);
                                if (buffer.bytesLeft() >= 4) {
                                    if (MpegPsSeeker.readBigEndianInt(buffer.data, buffer.position) == 443) {
                                        buffer.skipBytes(4);
                                        value = buffer.readUnsignedShort();
                                        if (buffer.bytesLeft() < value) {
                                            buffer.setLimit(packEnd);
                                            break skipPack;
                                        } else {
                                            buffer.skipBytes(value);
                                        }
                                    }
                                    while (true) {
                                        if (buffer.bytesLeft() < 4) {
                                            break;
                                        }
                                        value = MpegPsSeeker.readBigEndianInt(buffer.data, buffer.position);
                                        // The walk stops at the next 442, at 441, or at any word
                                        // not starting 00 00 01; a word such as 0x000001E0 is
                                        // skipped by its 2-byte length, capped at the bytes left.
                                        if (value == 442 || value == 441 || value >>> 8 != 1) {
                                            break;
                                        }
                                        buffer.skipBytes(4);
                                        if (buffer.bytesLeft() < 2) {
                                            buffer.setLimit(packEnd);
                                            break;
                                        } else {
                                            value = buffer.readUnsignedShort();
                                            buffer.skipBytes(Math.min(buffer.bytesLeft(), value));
                                        }
                                    }
                                } else {
                                    buffer.setLimit(packEnd);
                                }
                            }
                        }
                    }
                    endOfLastPack = buffer.position;
                }
            }
            // When no timestamp reached the target, e.c gets the last one with the absolute offset
            // where the final walked pack ended, or e.d is returned when none was found.
            return lastScrTimestamp != -9223372036854775807L
                    ? com.google.android.exoplayer2.extractor.a.e.c(lastScrTimestamp, position + endOfLastPack)
                    : com.google.android.exoplayer2.extractor.a.e.d;
        }
    }
}
