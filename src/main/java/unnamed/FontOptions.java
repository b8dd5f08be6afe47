/*
 * Holds JsonReader options built once from four font-related JSON key names.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class FontOptions {
    
    public static final JsonReader.a FONT_NAMES;
    
    static {
        FONT_NAMES = JsonReader.a.a("fFamily", "fName", "fStyle", "ascent");
    }
}
