/*
 * Prebuilt JsonReader option sets for matching the "ef" key and the "ty" and "v" keys.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class JsonKeys {
    public static final JsonReader.Options effectsKey = JsonReader.Options.of("ef");

    public static final JsonReader.Options typeValueKeys = JsonReader.Options.of("ty", "v");

}
