/*
 * Singleton value parser that passes the reader and the float argument to PointParsers.parsePoint
 * and returns its result.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FloatValueParser implements ValueParser {
    
    public static final FloatValueParser INSTANCE;
    
    @Override
    public Object parse(final JsonReader jsonReader, final float n) throws IOException {
        return PointParsers.parsePoint(jsonReader, n);
    }
    
    static {
        INSTANCE = new FloatValueParser();
    }
}
