package com.dorbevex.android.internal.utils;

public class ConvertType {
    /** A number as a double; anything else can't be read as one. */
    public static double toDouble(Object value) throws IllegalAccessException {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        throw new IllegalAccessException("Not a number: " + value);
    }

    public static String toString(Object value) {
        return String.valueOf(value);
    }
}
