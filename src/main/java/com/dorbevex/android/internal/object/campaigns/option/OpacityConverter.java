/*
 * Turns a percentage opacity and a "#RRGGBB" colour string into an Android ARGB int by prefixing a
 * two-digit hex alpha taken from a lookup table.
 */
package com.dorbevex.android.internal.object.campaigns.option;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import unnamed.ScriptLineFormatter;

public class OpacityConverter {

    /**
     * Maps each whole percent from 100 down to 0 to the zero-padded hex of round(255 ×
     * percent/100); e.g. 50 gives 128, "80".
     */
    private static Map<Integer, String> buildOpacityMapping() {
        HashMap<Integer, String> mapping = new HashMap<>();

        double n;
        for (double i = 1; i >= 0; i = n - 0.01) {
            n = Math.round(i * 100.0) / 100.0;
            String opacityString = Integer.toHexString((int) Math.round(255 * n)).toUpperCase();
            if (opacityString.length() == 1) {
                opacityString = ScriptLineFormatter.concat("0", opacityString);
            }
            mapping.put((int) Math.round(n * 100), opacityString);
        }

        //key 58 is also set here; the value matches what the loop stores
        mapping.put(58, "94");
        return mapping;
    }

    /**
     * "50%" and "#00FF00" give "#8000FF00". Any failure, such as a non-numeric opacity or a key
     * outside 0–100 yielding "null", returns 0.
     */
    public static int createColor(String opacity, String hexaColor) {
        try {
            int opacityValue = Integer.parseInt(opacity.replace("%", ""));
            Map<Integer, String> mapping = buildOpacityMapping();
            String finalColor = "#" + mapping.get(opacityValue) + hexaColor.substring(1);
            return Color.parseColor(finalColor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }
}
