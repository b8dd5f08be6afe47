/*
 * Splits an MPEG-2 video elementary stream into samples for a single video track. consume hands
 * every byte to the track output, then scans for start codes. Until the format is known, it
 * gathers the sequence header and its extension to derive width, height, pixel aspect ratio and
 * frame duration. It also forwards user-data units to a SeiReader when one is given, and ends a
 * sample at each picture or sequence header start that follows a picture. init must run before
 * consume, because output and mimeType are set there; onDiscontinuity supplies the time for the
 * next sample.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

/** Parses an MPEG-2 video elementary stream. */
public final class Mpeg2VideoReader implements ElementaryStreamReader {

  /** Start code values. */
  private static final int PICTURE_START_CODE = 0x00;
  private static final int SEQUENCE_HEADER_CODE = 0xB3;
  private static final int EXT_START_CODE = 0xB5;
  private static final int GROUP_START_CODE = 0xB8;
  private static final int USER_DATA_START_CODE = 0xB2;

  /** Marks a time that is not set. */
  private static final long TIME_UNSET = -9223372036854775807L;

  /** Frame rates indexed by frame_rate_code - 1. */
  public static final double[] FRAME_RATES = {
    24000d / 1001,
    24,
    25,
    30000d / 1001,
    30,
    50,
    60000d / 1001,
    60,
  };

  /**
   * When non-null, user-data units (start code 0xB2) are collected and passed to this reader;
   * otherwise the user-data buffer and scratch stay null.
   */
  @Nullable public final SeiReader userDataReader;

  /**
   * Set by a group start code; the sample in progress is flagged as a key frame when it is
   * emitted, and the flag clears at the next sample start.
   */
  public boolean gopSeen;

  /**
   * Microseconds per frame taken from the sequence header; it advances the time of samples that
   * have no discontinuity time of their own.
   */
  public long frameDurationUs;
  public String mimeType;
  public com.google.android.exoplayer2.extractor.q output;

  // Scratch variables to avoid allocations.
  @Nullable public final ByteArrayReader scratch;

  /**
   * Prefix-match state kept between consume calls for findStartCode, so a start code can begin in
   * an earlier chunk; the negative offsets below handle that case.
   */
  public final boolean[] prefixFlags;
  public final SequenceBuffer sequenceHeaderBuffer;
  @Nullable public final NalUnitTargetBuffer userDataSegments;
  public boolean sequenceHeaderSeen;

  public boolean frameStarted;

  /**
   * Time from the last discontinuity, or TIME_UNSET once a sample start has used it; it starts at
   * 0, so the first sample is timed at 0.
   */
  public long pendingTimeUs;
  public long frameTimeUs;

  public boolean lastWasPictureStart;
  /**
   * Value of bytesSeen where the current sample starts, so the sample's length can be measured
   * when the next one begins.
   */
  public long lastStartOffset;

  // Total bytes passed to consume since the last reset.
  public long bytesSeen;

  /**
   * The header buffer starts at 128 bytes and grows as needed; the user-data buffer and scratch
   * exist only with a reader.
   */
  public Mpeg2VideoReader(@Nullable SeiReader userDataReader) {
    this.userDataReader = userDataReader;
    this.prefixFlags = new boolean[4];
    this.sequenceHeaderBuffer = new SequenceBuffer(128);
    if (userDataReader != null) {
      userDataSegments = new NalUnitTargetBuffer(USER_DATA_START_CODE, 128);
      scratch = new ByteArrayReader();
    } else {
      userDataSegments = null;
      scratch = null;
    }
  }

  @Override
  public void consume(ByteArrayReader data) {
    com.google.android.exoplayer2.util.a.e(this.output);

    int from = data.position;
    int limit = data.limit;
    byte[] dataArray = data.data;
    // bytesSeen already includes this whole chunk, so offsets below subtract the bytes that lie
    // past a start code.
    bytesSeen += data.bytesLeft();
    output.a(data, data.bytesLeft());

    while (true) {
      // A result equal to limit means no start code remains; a result before from is treated as a
      // start code whose prefix began in the previous chunk.
      int foundStartCode
          = StartCodeUtil.findStartCode(dataArray, from, limit, prefixFlags);
      if (foundStartCode == limit) {
        // No further start code in this chunk: keep the rest for the pending header and user data.
        if (!sequenceHeaderSeen) {
          sequenceHeaderBuffer.appendBytes(dataArray, from, limit);
        }
        if (userDataSegments != null) {
          userDataSegments.appendBytes(dataArray, from, limit);
        }
        return;
      }

      // The byte after the 00 00 01 prefix is the start code value.
      int startCodeValue = data.data[foundStartCode + 3] & 0xFF;
      int startCodeOffset = foundStartCode - from;

      // Until the format is known, collect the sequence header and build the format once it is complete.
      if (!sequenceHeaderSeen) {
        // Bytes ahead of the start code belong to the header being collected.
        if (startCodeOffset > 0) {
          sequenceHeaderBuffer.appendBytes(dataArray, from, foundStartCode);
        }
        // Bytes of the start code that were already appended with the previous chunk.
        int bytesAlreadyPassed = 0;
        if (startCodeOffset < 0) {
          bytesAlreadyPassed = -startCodeOffset;
        }
        // onStartCode drops prefix bytes already appended from the previous chunk and reports
        // whether this start code closes the header.
        boolean haveCompleteSequenceHeader = sequenceHeaderBuffer.onStartCode(startCodeValue,
            bytesAlreadyPassed);
        if (haveCompleteSequenceHeader) {
          SequenceBuffer sequenceBuffer = sequenceHeaderBuffer;
          // mimeType holds the format id set by init, so init must have run.
          Objects.requireNonNull(mimeType);
          byte[] sequence = Arrays.copyOf(sequenceBuffer.data, sequenceBuffer.payloadLength);

          // Bytes 4 to 6 follow the 00 00 01 B3 start code and hold a 12-bit width followed by a
          // 12-bit height.
          int firstByte = sequence[4] & 0xFF;
          int secondByte = sequence[5] & 0xFF;
          int thirdByte = sequence[6] & 0xFF;

          // Example: bytes 0x2D, 0x01, 0xE0 give width 0x2D0 = 720 and height 0x1E0 = 480.
          int frameWidth = (firstByte << 4) | ((secondByte & 0xF0) >> 4);
          int frameHeight = ((secondByte & 0x0F) << 8) | thirdByte;

          float pixelWidthHeightRatio;
          // Codes 2, 3 and 4 scale height/width by 4/3, 16/9 and 121/100, and any other code gives
          // square pixels; at 720x480 with code 3, 480*16 / (720*9) = 7680/6480, about 1.185.
          int aspectRatioCode = (sequence[7] & 0xF0) >> 4;
          switch (aspectRatioCode) {
            case 2:
              pixelWidthHeightRatio = (frameHeight * 4) / (float) (frameWidth * 3);
              break;
            case 3:
              pixelWidthHeightRatio = (frameHeight * 16) / (float) (frameWidth * 9);
              break;
            case 4:
              pixelWidthHeightRatio = (frameHeight * 121) / (float) (frameWidth * 100);
              break;
            default:
              pixelWidthHeightRatio = 1.0f;
          }

          com.google.android.exoplayer2.l.b formatBuilder = new com.google.android.exoplayer2.l.b();
          formatBuilder.a = mimeType;
          formatBuilder.k = "video/mpeg2";
          formatBuilder.p = frameWidth;
          formatBuilder.q = frameHeight;
          formatBuilder.t = pixelWidthHeightRatio;
          formatBuilder.m = Collections.singletonList(sequence);
          com.google.android.exoplayer2.l format = formatBuilder.a();
          // create reads the frame rate from the same header bytes and returns the format together
          // with the frame duration.
          Pair<com.google.android.exoplayer2.l, Long> result = create(format, sequence,
              sequenceBuffer.sequenceExtensionStart);
          output.f(result.first);
          frameDurationUs = result.second;
          // From here on the header buffer is no longer filled; reset does not clear this flag, so
          // the format is built once per reader.
          sequenceHeaderSeen = true;
        }
      }

      if (userDataSegments != null) {
        // A negative offset means part of this start code was already appended to the user-data
        // buffer; that count is passed on so it can be dropped.
        int unescapedExcessBytes = 0;
        if (startCodeOffset > 0) {
          userDataSegments.appendBytes(dataArray, from, foundStartCode);
        } else {
          unescapedExcessBytes = -startCodeOffset;
        }
        // When endNal returns true, the first unescapedLength collected bytes go to
        // userDataReader, stamped with the current frame time.
        if (userDataSegments.endNal(unescapedExcessBytes)) {
          int unescapedLength =
              StartCodeUtil.parseNalLength(
                  userDataSegments.data, userDataSegments.length);
          int utilStaticValue = com.google.android.exoplayer2.util.g.a_4;

          scratch.setData(userDataSegments.data, unescapedLength);
          userDataReader.consume(frameTimeUs, scratch);
        }
        if (startCodeValue == USER_DATA_START_CODE && data.data[foundStartCode + 2] == 0x01) {
          userDataSegments.startNal(startCodeValue);
        }
      }

      // A sequence header or picture start code ends the previous sample only when that sample
      // began with a picture; group and extension codes stay inside the current sample.
      if (startCodeValue == SEQUENCE_HEADER_CODE || startCodeValue == PICTURE_START_CODE) {
        // Bytes in this chunk from the start code to limit; they are already counted in bytesSeen
        // but belong to the next sample.
        int bytesWrittenPastStartCode = limit - foundStartCode;
        if (frameStarted && lastWasPictureStart && sequenceHeaderSeen) {
          // Flag 1 marks a key frame.
          int flags = gopSeen ? 1 : 0;

          // Example: with bytesSeen 5000, lastStartOffset 1000 and 200 bytes past the start code,
          // the finished sample is 3800 bytes long.
          int length = (int) (bytesSeen - lastStartOffset) - bytesWrittenPastStartCode;
          output.e(frameTimeUs, flags, length,
              bytesWrittenPastStartCode, null);
        }
        // Update the sample state ready for the next sample.
        if (!frameStarted || lastWasPictureStart) {
          lastStartOffset = bytesSeen - bytesWrittenPastStartCode;
          long pesTimeUsDelta = pendingTimeUs != TIME_UNSET ? pendingTimeUs : 0;
          // A pending discontinuity time wins; otherwise a started stream adds frameDurationUs
          // (33366 at 30000/1001 fps) to the last time, and a fresh stream starts at 0.
          frameTimeUs = pendingTimeUs == TIME_UNSET ?
              (frameStarted ? frameTimeUs + frameDurationUs : pesTimeUsDelta) :
              pesTimeUsDelta;
          gopSeen = false;
          pendingTimeUs = TIME_UNSET;
          frameStarted = true;
        }
        lastWasPictureStart = startCodeValue == PICTURE_START_CODE;
      } else if (startCodeValue == GROUP_START_CODE) {
        // Flags the sample now in progress, which is emitted at the next picture or sequence
        // header start.
        gopSeen = true;
      }

      // Scanning resumes at the start code value byte, just past the 00 00 01 prefix.
      from = foundStartCode + 3;
    }
  }

  @Override
  public void reset() {
    // Clears scan, header and sample-start state; the frame times, gopSeen, lastWasPictureStart
    // and sequenceHeaderSeen keep their values.
    StartCodeUtil.clearPrefixFlags(prefixFlags);
    sequenceHeaderBuffer.reset();
    if (userDataSegments != null) {
      userDataSegments.reset();
    }
    bytesSeen = 0;
    frameStarted = false;
  }

  @Override
  public void onSeekEnd() {
    // Do nothing.
  }

  @Override
  public void onDiscontinuity(long time, int mpegPsFlags) {
    // The time replaces the extrapolated time at the next sample start; mpegPsFlags is not used.
    pendingTimeUs = time;
  }

  @Override
  public void init(ExtractorOutput extractorOutput,
      TsPayloadReader.TrackIdGenerator trackIdGenerator) {
    // generateNewId must come before getFormatId and getTrackId, which read the new id.
    trackIdGenerator.generateNewId();
    mimeType = trackIdGenerator.getFormatId();
    // Track type 2 is video.
    output = extractorOutput.track(trackIdGenerator.getTrackId(), 2);

    if (this.userDataReader != null) {
      // The user-data reader is initialized with the same extractor output and id generator.
      this.userDataReader.init(extractorOutput, trackIdGenerator);
    }
  }

  private static Pair<com.google.android.exoplayer2.l, Long> create(
      com.google.android.exoplayer2.l format, byte[] sequenceBufferBlock,
      int startCodeExtensionPosition) {
    long frameDuration = 0L;

    // The low nibble of byte 7 is the frame rate code; code 4 selects FRAME_RATES[3] = 30000/1001.
    // Code 0 and codes above 8 leave the duration at 0.
    int frameRateCodeIndex = ((sequenceBufferBlock[7] & 0x0F) - 1);
    if (frameRateCodeIndex >= 0 && frameRateCodeIndex < FRAME_RATES.length) {
      double frameRate = FRAME_RATES[frameRateCodeIndex];

      // The frame-rate extension byte sits 9 bytes past the extension start code: bits 6-5 give n
      // and bits 4-0 give d.
      int frameRateExtensionNIndex = startCodeExtensionPosition + 9;
      int frameRateExtensionN = ((sequenceBufferBlock[frameRateExtensionNIndex]
          & 0x60) >> 5);
      int frameRateExtensionD = sequenceBufferBlock[frameRateExtensionNIndex] & 0x1F;

      // Equal n and d give a ratio of 1, so the rate is kept; otherwise the rate is scaled by
      // (n+1)/(d+1), e.g. 30 with n=1, d=0 becomes 60.
      if (frameRateExtensionN != frameRateExtensionD) {
        frameRate *= (frameRateExtensionN + 1d) / (frameRateExtensionD + 1);
      }
      // Truncated to whole microseconds: 25 fps gives 40000.
      frameDuration = (long) (1E06 / frameRate);
    }

    return Pair.create(format, frameDuration);
  }

  /**
   * Collects the sequence header until the start code after its sequence extension, as the
   * extension is needed for the frame rate.
   */
  public static final class SequenceBuffer {

    /**
     * onStartCode appends this prefix, and the value byte that follows in the stream completes
     * each start code in the buffer.
     */
    public static final byte[] START_CODE = new byte[] {0, 0, 1};

    public byte[] data;

    // Offset of the sequence extension start code in data.
    public int sequenceExtensionStart;
    // Length of the data written.
    public int payloadLength;
    // Whether the sequence header is being collected.
    public boolean filling;

    public SequenceBuffer(int initialCapacity) {
      data = new byte[initialCapacity];
    }

    /**
     * Bytes are ignored unless filling; a buffer that is too small grows to twice the needed size,
     * e.g. 100 used plus 60 new in 128 bytes becomes 320.
     */
    public void appendBytes(byte[] src, int offset, int limit) {
      // If we aren't currently filling return early.
      if (!filling) {
        return;
      }
      int readLength = limit - offset;
      // Double the array size if it's not big enough.
      if (data.length < payloadLength + readLength) {
        data = Arrays.copyOf(data, (payloadLength + readLength) * 2);
      }
      System.arraycopy(src, offset, data, payloadLength, readLength);
      payloadLength += readLength;
    }

    /**
     * offset is the number of this start code's prefix bytes already appended from the previous
     * chunk.
     */
    public boolean onStartCode(int code, int offset) {
      if (filling) {
        // Drop the start code bytes that were already appended.
        payloadLength = payloadLength - offset;
        // Only the first extension is recorded; a value of 0 means none yet, since the header
        // itself occupies offset 0.
        if (sequenceExtensionStart == 0 && code == EXT_START_CODE) {
          sequenceExtensionStart = payloadLength;
          // Append the sequence extension start code.
          appendBytes(START_CODE, 0, START_CODE.length);
          return false;
        } else {
          // Any other start code completes the header.
          filling = false;
          return true;
        }
      } else {
        // While not filling, start codes other than a sequence header are dropped, because
        // appendBytes ignores them.
        if (code == SEQUENCE_HEADER_CODE) {
          // We've found a sequence header.
          filling = true;
        }
        // Append sequence header start code
        appendBytes(START_CODE, 0, START_CODE.length);
        return false;
      }
    }

    public void reset() {
      // The array keeps its grown capacity; only the counters and the filling flag restart.
      filling = false;
      payloadLength = 0;
      sequenceExtensionStart = 0;
    }
  }
}
