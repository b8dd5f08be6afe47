/*
 * Mutable state for building a palette. It holds a color array with width and height, a start and
 * end index, a target color, a done flag, a center point, a growing list of swatches and the
 * current swatch.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class PaletteBuilder {

    @ColorInt
    public int[] colors = null;

    public int width;
    public int height;

    public int startIndex = 0;
    public int endIndex = 0;

    @ColorInt
    public int targetColor;
    public boolean isDone;

    public int centerX;
    public int centerY;

    public final List<ColorSwatch> swatches = new ArrayList<>();

    public ColorSwatch currentSwatch;


}
