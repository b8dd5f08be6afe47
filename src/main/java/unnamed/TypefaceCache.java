package unnamed;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces by asset path, shared by every view that loads one.
 */
public final class TypefaceCache {
    public static final Map<String, Typeface> typefaces = new HashMap<>();
}
