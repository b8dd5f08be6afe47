package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

/** Used to batch samples into a decoder input buffer. */
public final class SampleBatchBuffer extends DecoderInputBuffer {

  /**
   * Timestamp of the most recently appended sample, in microseconds.
   */
  public long lastSampleTimeUs;

  public int sampleCount;

  /**
   * Limit on samples per batch. It is only checked once the batch already holds a sample.
   */
  public int maxSampleCount = 32;

  public SampleBatchBuffer() {
    super(2);
  }

  @Override
  public void o() {
    // sampleCount must be zeroed too, or hasSamples would stay true after a reset.
    super.o();
    sampleCount = 0;
  }

  /**
   * Attempts to append a sample to be batched.
   *
   * <p>Once the batch holds samples, the sample is rejected if the batch is full, its encryption
   * state differs from the batch, or the accumulated data would exceed 3072000 bytes.
   *
   * @param buffer the input buffer to append data
   * @return whether the sample has been appended.
   */
  public boolean append(DecoderInputBuffer buffer) {
    com.google.android.exoplayer2.util.a.a(!buffer.u());

    com.google.android.exoplayer2.util.a.a(!buffer.j());

    com.google.android.exoplayer2.util.a.a(!buffer.m());

    // The first sample is always accepted, even if it alone exceeds 3072000 bytes.
    if (hasSamples()
        && (sampleCount >= maxSampleCount
            || buffer.k() != k()
            || (buffer.c != null && c != null && c.position() + buffer.c.remaining() > 3072000))) {
      return false;
    }

    // The batch takes its timestamp e from the first sample only.
    if (sampleCount++ == 0) {
      e = buffer.e;
      if (buffer.n()) {
        a_4 = 1;
      }
    }
    if (buffer.k()) {
      a_4 = Integer.MIN_VALUE;
    }
    if(buffer.c!=null){
      r(buffer.c.remaining());
      c.put(buffer.c);
    }
    // Overwritten on every append, so it ends as the last sample's e.
    lastSampleTimeUs = buffer.e;
    return true;
  }

  /**
   * Returns whether the batch buffer contains any samples.
   */
  public boolean hasSamples() {
    return sampleCount > 0;
  }

}
