package com.dorbevex.android.internal.utils;

import androidx.annotation.NonNull;

/**
 * Utilities class to manipulate strings.
 */
public class StringUtils {

    /**
     * Shorten a string to a specified amount of characters. Notes that if the amount of characters is set to 0 or less,
     * an empty string will be returned. If the submitted string is shorter than the maximum characters, the full
     * string will be returned instead.
     *
     * @param stringToTruncate The string to truncate.
     * @param numberOfCharacters The maximum amount of characters that will be in the string
     * @return The truncated string with a maximum number of character defined.
     */
    @NonNull public static String truncate(@NonNull final String stringToTruncate, final int numberOfCharacters) {
        // The cut counts UTF-16 chars, so it can split a surrogate pair. Example: "abcdef" with 3
        // gives "abc", and with 0 gives "".
        String value = stringToTruncate;

        if (numberOfCharacters >= 0) {
            if (value.length() > numberOfCharacters) {
                value = value.substring(0, numberOfCharacters);
            }
        } else {
            // A negative limit also gives an empty string.
            value = "";
        }

        return value;
    }
}
