/*
 * Reads a PointF from the next JSON value, scaled by the given factor. Array and object forms are
 * handed to PointParsers.readPoint, a bare number is read here, and any other token is rejected.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {

  public static final PointFParser INSTANCE = new PointFParser();

  @Override
  public PointF parse(JsonReader reader, float scale) throws IOException {
    JsonReader.Token token = reader.peek();
    // The array and object forms go through the same readPoint call, and the token is left
    // unconsumed for it.
    if (token == JsonReader.Token.BEGIN_ARRAY) {
      return PointParsers.readPoint(reader, scale);
    } else if (token == JsonReader.Token.BEGIN_OBJECT) {
      return PointParsers.readPoint(reader, scale);
    } else if (token == JsonReader.Token.NUMBER) {
      // Two successive l calls supply x and y, each multiplied by scale; for example, values 3 and
      // 4 with scale 2 give (6, 8).
      PointF point =
          new PointF(
              (float) reader.l() * scale,
              (float) reader.l() * scale);
      while (reader.h()) {
        reader.y();
      }
      return point;
    } else {
      throw new IllegalArgumentException(
          "Cannot convert json to point. Next token is " + token);
    }
  }
}
