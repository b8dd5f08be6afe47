/*
 * Keeps the last badge count that a backend accepted. set clamps negative input to zero and stores
 * the count only when the backend reports success, and updateBy adds a delta to the stored count.
 * When ShortcutBadger reports no support, a no-op backend that always succeeds is used instead, so
 * the count is still tracked.
 */
package com.dorbevex.android.internal.badge;

import android.content.Context;

import androidx.annotation.NonNull;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeManager implements BadgeAPI {

    private static final Badge DUMMY_BADGE = new Badge() {
        @Override
        public boolean set(Context applicationContext, Integer badgeNumber){
            return true;
        }
    };

    private final Badge badge;
    private Context context;
    private Integer number;

    public BadgeManager(@NonNull Context context) {
        this.context = context;
        this.number = 0;
        // ShortcutBadger detects the launcher badger once per process (three attempts) and caches it.
        this.badge = ShortcutBadger.isBadgeCounterSupported(this.context) ? new ShortCutBadger() : DUMMY_BADGE;
    }

    @Override
    public Integer get() {
        return this.number;
    }

    @Override
    public BadgeManager set(Integer badgeNumber) {
        int count;
        // For example, set(-3) applies and stores 0.
        if (badgeNumber > 0) {
            count = badgeNumber;
        } else {
            count = 0;
        }

        // If the backend fails, number keeps its previous value.
        if (badge.set(context, count)) {
            this.number = count;
        }

        return this;
    }

    @Override
    public BadgeManager updateBy(Integer badgeNumber) {
        set(this.number + badgeNumber);
        return this;
    }
}
