/*
 * Abstract backend that applies a badge number and reports success.
 */
package com.dorbevex.android.internal.badge;

import android.content.Context;

abstract class Badge {
    public Badge() {}

    public abstract boolean set(Context context, Integer badgeNumber);
}
