/*
 * Contract for reading, replacing and adjusting a badge count, chainable.
 */
package com.dorbevex.android.internal.badge;

public interface BadgeAPI {
    Integer get();

    BadgeManager set(Integer badgeNumber);

    BadgeManager updateBy(Integer badgeNumber);
}
