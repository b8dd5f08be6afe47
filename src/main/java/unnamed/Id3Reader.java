/*
 * Pulls an ID3 tag out of stream packets and writes it as one sample to a track with the
 * application/id3 type. startPacket arms the reader only when flag bit 4 is set. consume then
 * gathers the 10-byte header in scratch to check "ID3" and learn the total size, and forwards
 * bytes until that size is reached. packetFinished commits the sample once exactly that many bytes
 * are written. createTracks must run before consume or packetFinished, and seek drops any tag in
 * progress.
 */
package unnamed;

/**
 * Parses Id3 frames.
 */
public final class Id3Reader implements ElementaryStreamReader {

    /**
     * Holds the 10-byte header while it arrives, which may take several consume calls.
     */
    public final ByteArrayReader scratch;

    public com.google.android.exoplayer2.extractor.q output;

    public boolean headerPending;
    public long startTimeUs;
    public int id3Size;
    public int bytesWritten;

    public Id3Reader() {
        scratch = new ByteArrayReader(10);
    }

    @Override
    public void consume(ByteArrayReader data) {
        com.google.android.exoplayer2.util.a.e(output); // Asserts that createTracks has been called.
        if (!headerPending) {
            return;
        }

        int available = data.bytesLeft();
        if (bytesWritten < 10) {
            // We're still reading the ID3 header.
            int headerBytesAvailable = Math.min(available, 10 - bytesWritten);
            // The header is copied without advancing data, so the same bytes are also forwarded to
            // output below and count toward bytesWritten.
            System.arraycopy(data.data, data.position, scratch.data, bytesWritten, headerBytesAvailable);
            if (bytesWritten + headerBytesAvailable == 10) {
                scratch.setPosition(0);
                // header must start with "ID3"
                if (73 != scratch.readUnsignedByte() || 68 != scratch.readUnsignedByte() || 51 != scratch.readUnsignedByte()) {
                    headerPending = false;
                    return;
                }
                scratch.skipBytes(3); // Skip major version, minor version and flags.
                // The synchsafe size leaves out the header, so 10 is added: a 100-byte tag body
                // gives id3Size 110.
                id3Size = scratch.readSynchsafeInt() + 10;
            }
        }

        // Capped at id3Size so bytes after the tag in the same packet are not forwarded.
        int bytesToWrite = Math.min(available, id3Size - bytesWritten);
        output.a(data, bytesToWrite);
        bytesWritten += bytesToWrite;
    }

    @Override
    public void seek() {
        headerPending = false;
    }

    @Override
    public void packetFinished() {
        com.google.android.exoplayer2.util.a.e(output); // Asserts that createTracks has been called.
        // id3Size != 0 rejects a packet that ended before its header was complete; only a complete
        // tag becomes one sample at startTimeUs.
        if (headerPending && id3Size != 0 && bytesWritten == id3Size) {
            output.e(startTimeUs, 1, id3Size, 0, null);
            headerPending = false;
        }
    }

    @Override
    public void startPacket(long pesTimeUs, int flags) {
        // Packets without bit 4 in flags leave all state unchanged.
        if ((flags & 4) == 0) {
            return;
        }
        headerPending = true;
        startTimeUs = pesTimeUs;
        id3Size = 0;
        bytesWritten = 0;
    }

    @Override
    public void createTracks(TrackOutputFactory extractorOutput, TsPayloadReaderSpec.TrackIds idGenerator) {
        idGenerator.generateNewId();
        output = extractorOutput.track(idGenerator.getTrackId(), 5);
        com.google.android.exoplayer2.l.b formatBuilder = new com.google.android.exoplayer2.l.b();
        formatBuilder.a = idGenerator.getFormatId();
        formatBuilder.k = "application/id3";
        output.f(formatBuilder.a());
    }

}
