package unnamed;

/**
 * Two lists that grow in step, so entry i of timesUs belongs with entry i of positionsBytes. Both
 * start with time 0 at initialPosition.
 */
public final class IndexSeekMap implements TimeSeeker {
    public final LongList positionsBytes;
    public final LongList timesUs;
    public final long durationUs;
    public long currentTimeUs;

    /**
     * initialTimeUs only seeds currentTimeUs; the first index entry is always at time 0.
     */
    public IndexSeekMap(long initialTimeUs, long initialPosition, long durationUs) {
        currentTimeUs = initialTimeUs;
        this.durationUs = durationUs;
        timesUs = new LongList(0, null);
        positionsBytes = new LongList(0, null);
        timesUs.add(0L);
        positionsBytes.add(initialPosition);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getCurrentTimeUs() {
        return currentTimeUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    /**
     * Returns whether the given time is within the last sample (in a 100ms threshold)
     *
     * @param timeUs The time, in microseconds.
     * @return Whether the given time is within the last sample.
     */
    public boolean isNearLastSample(long timeUs) {
        // 100000 us is the 100 ms threshold. With the last entry at 2,000,000 us, 2,050,000 is
        // near and 2,100,000 is not, and earlier times always count as near.
        return timeUs - timesUs.get(timesUs.size - 1) < 100000L;
    }

    /**
     * Looks up the time for the given position within the stream.
     *
     * @param position The position, in bytes.
     * @return the corresponding time, in microseconds.
     */
    @Override
    public long getTimeUs(long position) {
        int targetSampleIndex = com.google.android.exoplayer2.util.g.c(positionsBytes,
                position, true, true);
        return timesUs.get(targetSampleIndex);
    }

    @Override
    public com.google.android.exoplayer2.extractor.o.a getSeekPoints(long timeUs) {
        int targetSampleIndex = com.google.android.exoplayer2.util.g.c(timesUs,
                timeUs, true, true);
        long seekTimeUs = timesUs.get(targetSampleIndex);
        SeekPosition seekPoint =
                new SeekPosition(seekTimeUs,
                        positionsBytes.get(targetSampleIndex));
        // One point is enough on an exact match, or at the last entry where no next entry exists.
        // Otherwise the following entry becomes the second point.
        if (seekTimeUs == timeUs || targetSampleIndex == timesUs.size - 1) {
            return new com.google.android.exoplayer2.extractor.o.a(seekPoint);
        } else {
            SeekPosition secondSeekPoint =
                    new SeekPosition(timesUs.get(targetSampleIndex + 1),
                            positionsBytes.get(targetSampleIndex + 1));
            return new com.google.android.exoplayer2.extractor.o.a(seekPoint, secondSeekPoint);
        }
    }
}
