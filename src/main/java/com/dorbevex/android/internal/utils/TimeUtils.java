package com.dorbevex.android.internal.utils;

public class TimeUtils {
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
