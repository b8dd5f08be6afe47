/*
 * Reads the AMF0 values of an FLV script tag and keeps the duration and keyframe index found in an
 * onMetaData entry. readAmfValue dispatches on a type byte and recurses into objects, ECMA arrays
 * and strict arrays, dropping entries whose type it does not decode. c checks that the tag is the
 * string onMetaData followed by an ECMA array. It then copies the duration and the keyframe times
 * and positions into the public fields, which keep their initial values when those entries are
 * absent.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.DummyTrackOutput;
import com.google.android.exoplayer2.extractor.flv.TagPayloadReader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses FLV metadata from script data tags.
 */
public final class FlvMetadataReader extends TagPayloadReader {

    /**
     * Stays at this initial value unless a positive duration is parsed.
     */
    public long durationUs = -9223372036854775807L;
    public long[] keyframeTimesUs = new long[0];
    public long[] keyframePositions = new long[0];

    /**
     * Constructs an instance.
     */
    public FlvMetadataReader() {
        super(new DummyTrackOutput());
    }

    @Nullable
    public static Object readAmfValue(ByteArrayReader data, int type) {
        switch (type) {
            case 0:
                // Numbers are read as eight raw bytes and reinterpreted as a double.
                return Double.longBitsToDouble(data.readLong());
            case 1:
                return data.readUnsignedByte() == 1;
            case 2:
                return readAmfString(data);
            case 3: {
                HashMap<String, Object> array = new HashMap<>();
                while (true) {
                    String key = readAmfString(data);
                    int valueType = data.readUnsignedByte();
                    // Type 9 ends the object's properties.
                    if (valueType == 9) {
                        return array;
                    }
                    Object value = readAmfValue(data, valueType);
                    if (value != null) {
                        array.put(key, value);
                    }
                }
            }
            case 8:
                return readAmfEcmaArray(data);
            case 10: {
                int count = data.readInt();
                // Strict array: a 32-bit count, then that many typed values; null values are
                // skipped.
                ArrayList<Object> list = new ArrayList<>(initialCapacity(data, count));
                for (int i = 0; i < count; i++) {
                    Object value = readAmfValue(data, data.readUnsignedByte());
                    if (value != null) {
                        list.add(value);
                    }
                }
                return list;
            }
            case 11: {
                // Dates hold milliseconds as a double, truncated to long; the two following bytes
                // are skipped.
                Date date = new Date((long) Double.valueOf(Double.longBitsToDouble(data.readLong())).doubleValue());
                data.skipBytes(2);
                return date;
            }
            default:
                // Unknown types read nothing beyond the type byte and yield null.
                return null;
        }
    }

    public static HashMap<String, Object> readAmfEcmaArray(ByteArrayReader data) {
        int count = data.readInt();
        HashMap<String, Object> array = new HashMap<>(initialCapacity(data, count));
        for (int i = 0; i < count; i++) {
            String key = readAmfString(data);
            Object value = readAmfValue(data, data.readUnsignedByte());
            if (value != null) {
                array.put(key, value);
            }
        }
        return array;
    }

    private static int initialCapacity(ByteArrayReader data, int count) {
        // Every entry takes at least one byte, so the remaining bytes bound the entry count.
        int remaining = data.data.length - data.position;
        // Example: a count of 1000 with 40 bytes left gives 40, and a negative count gives 0. The
        // capacity therefore never exceeds the remaining bytes.
        return Math.max(0, Math.min(count, remaining));
    }

    public static String readAmfString(ByteArrayReader data) {
        // Reads a 16-bit length prefix, then that many raw bytes decoded with the platform default
        // charset. Example: size 10 at position 5 yields bytes 5 to 14 and leaves the position at
        // 15.
        int size = data.readUnsignedShort();
        int position = data.position;
        data.skipBytes(size);
        return new String(data.data, position, size);
    }

    @Override
    public boolean b(ByteArrayReader data) {
        // Accepts every header without reading from data.
        return true;
    }

    @Override
    public boolean c(ByteArrayReader data, long timeUs) {
        // Type 2 (string) must come first and its text must be onMetaData, followed by type 8
        // (ECMA array); otherwise nothing is stored.
        if (data.readUnsignedByte() != 2) {
            return false;
        }
        if (!"onMetaData".equals(readAmfString(data))) {
            return false;
        }
        if (data.readUnsignedByte() != 8) {
            return false;
        }
        HashMap<String, Object> metadata = readAmfEcmaArray(data);
        Object durationSecondsObj = metadata.get("duration");
        if (durationSecondsObj instanceof Double) {
            double durationSeconds = (Double) durationSecondsObj;
            if (durationSeconds > 0.0) {
                // Converts seconds to microseconds; for example, 12.5 becomes 12,500,000.
                durationUs = (long) (durationSeconds * 1E06);
            }
        }
        Object keyframesObj = metadata.get("keyframes");
        if (keyframesObj instanceof Map) {
            Map<?, ?> keyframes = (Map<?, ?>) keyframesObj;
            Object positionsObj = keyframes.get("filepositions");
            Object timesSecondsObj = keyframes.get("times");
            if (positionsObj instanceof List && timesSecondsObj instanceof List) {
                List<?> positions = (List<?>) positionsObj;
                List<?> timesSeconds = (List<?>) timesSecondsObj;
                int keyframeCount = timesSeconds.size();
                keyframeTimesUs = new long[keyframeCount];
                keyframePositions = new long[keyframeCount];
                for (int i = 0; i < keyframeCount; i++) {
                    Object positionObj = positions.get(i);
                    Object timeSecondsObj = timesSeconds.get(i);
                    // A single non-number entry discards the whole index, leaving both arrays
                    // empty.
                    if (!(timeSecondsObj instanceof Double) || !(positionObj instanceof Double)) {
                        keyframeTimesUs = new long[0];
                        keyframePositions = new long[0];
                        return false;
                    }
                    keyframeTimesUs[i] = (long) ((Double) timeSecondsObj * 1E06);
                    // Example: times [0.0, 2.5] and positions [13.0, 4096.0] give times of 0 and
                    // 2,500,000 µs and positions 13 and 4096.
                    keyframePositions[i] = ((Double) positionObj).longValue();
                }
            }
        }
        // Returns false on every path, both after storing metadata and on rejection.
        return false;
    }

}
