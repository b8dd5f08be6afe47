/*
 * Holds state for one track: an id, a TimestampHolder starting at 0, a reusable ByteArrayReader,
 * and flags and times that other code fills in.
 */
package unnamed;

public final class TrackState {

    public final int trackId;
    public final TimestampHolder timestampAdjuster;
    public final ByteArrayReader scratch;

    public boolean sawData;
    public boolean isLoading;
    public boolean isEnded;
    public long durationUs;
    public long firstTimestampUs;
    public long lastTimestampUs;

    public TrackState(int trackId) {
        this.trackId = trackId;
        timestampAdjuster = new TimestampHolder(0L);
        // All three times start at -9223372036854775807, which is Long.MIN_VALUE + 1.
        durationUs = -9223372036854775807L;
        firstTimestampUs = -9223372036854775807L;
        lastTimestampUs = -9223372036854775807L;
        scratch = new ByteArrayReader();
    }

    public final int skipHeader(com.google.android.exoplayer2.extractor.h input)
    {
        // Resets the scratch reader to g.f, marks data as seen, calls k on the input and always
        // returns 0.
        scratch.reset(com.google.android.exoplayer2.util.g.f);
        sawData = true;
        input.k();
        return 0;
    }
}
