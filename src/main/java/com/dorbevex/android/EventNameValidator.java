/*
 * Checks an event name against a byte limit. Blank or null names are logged and rejected as null,
 * names within the limit pass unchanged, and longer names are cut until they fit.
 */
package com.dorbevex.android;

import androidx.annotation.Nullable;

import com.dorbevex.android.internal.utils.Ln;

public class EventNameValidator {

    private static final Ln logger = new Ln(EventNameValidator.class);

    private EventNameValidator() {
    }

    @Nullable
    public static String validateEventName(int maxLength, String name){
        // Null or blank names are rejected
        if (name == null || name.trim().length() == 0) {
            logger.e("This log has a null or empty name, this should not happen, this log will not be saved.\n");
            return null;
        }

        // Names longer than maxLength bytes are truncated
        if (name.getBytes().length > maxLength) {
            logger.w("Name is too long; truncating name " + name);
            String truncated = name.substring(0, Math.min(maxLength, name.length()));
            // Cutting by chars can still leave too many bytes, so whole code points are dropped
            // until the default-charset bytes fit. For example, limit 4 and "héllo" (6 UTF-8
            // bytes) become "héll" (5), then "hél" (4).
            while (truncated.getBytes().length > maxLength) {
                truncated = truncated.substring(0, truncated.offsetByCodePoints(truncated.length(), -1));
            }
            return truncated;
        } else {
            return name;
        }
    }
}
