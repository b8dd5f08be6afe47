/*
 * Extends the extractor library class d with a first-frame byte position, a duration, and the
 * settings' bitrate and frame size, and exposes it as a PositionSeeker.
 */
package unnamed;

public final class SeekMapAdapter
    extends com.google.android.exoplayer2.extractor.d
    implements PositionSeeker {

  public SeekMapAdapter(
      long firstFrameBytePosition,
      long duration,
      ExtractorFactory.Settings2 settings) {
    super(
        firstFrameBytePosition,
        duration,
        settings.bitrate,
        settings.frameSize
    );
  }

  @Override
  public long getPosition(long timeUs) {
    // Delegates to the static d.e with the inherited fields b and e.
    return com.google.android.exoplayer2.extractor.d.e(timeUs, this.b, e);
  }

  @Override
  public long getEndPosition() {
    // Returns -1 on every call rather than deriving it from the duration.
    return -1L;
  }
}
