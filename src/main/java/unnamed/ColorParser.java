/*
 * Reads a color as three or four numbers, optionally wrapped in a JSON array, and packs them into
 * an Android ARGB int through Color.argb. Alpha defaults to 1 when no fourth number follows.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ColorParser implements ValueParser<Integer> {
  public static final ColorParser INSTANCE = new ColorParser();

  @Override
  public Integer parse(JsonReader reader, float scale) throws IOException {
    boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
    if (isArray) {
      reader.beginArray();
    }
    double r = reader.nextDouble();
    double g = reader.nextDouble();
    double b = reader.nextDouble();
    double a = 1f;
    if (reader.peek() == JsonReader.Token.NUMBER) {
      a = reader.nextDouble();
    }
    if (isArray) {
      reader.endArray();
    }
    // If r, g and b are all at most 1 they are treated as normalized and scaled to 0-255. For
    // example, [1, 0.5, 0] becomes r=255, g=127 after truncation, b=0 and a=255. Alpha is scaled
    // only when it is also at most 1.
    if (r <= 1f && g <= 1f && b <= 1f) {
      r *= 255f;
      g *= 255f;
      b *= 255f;
      if (a <= 1f) {
        a *= 255f;
      }
    }
    return Color.argb((int) a, (int) r, (int) g, (int) b);
  }
}
