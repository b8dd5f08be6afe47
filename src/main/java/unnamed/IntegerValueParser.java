/*
 * Reads one numeric JSON value, multiplies it by scale and rounds to the nearest whole number. For
 * example, 2.4 at scale 2 gives 5.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class IntegerValueParser implements o22 {

    public static final IntegerValueParser INSTANCE = new IntegerValueParser();

    @Override
    public Object a(JsonReader reader, float scale) throws IOException {
        return Math.round(PointParsers.readValue(reader) * scale);
    }
}
