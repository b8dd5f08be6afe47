package com.dorbevex.android.internal.badge;

import android.content.Context;

import androidx.annotation.NonNull;

import unnamed.BadgeSupport;

public class BadgeManager implements BadgeAPI {

    /**
     * Used when no launcher badger works. It reports success so the stored count still follows
     * requests.
     */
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
        // Double-checked under initLock so badger detection runs once per process and its result
        // is shared by every manager.
        if (BadgeSupport.badgeCounterSupported == null) {
            synchronized (BadgeSupport.initLock) {
                if (BadgeSupport.badgeCounterSupported == null) {
                    // Up to three attempts to find a launcher badger and reset its count
                    for (int attempt = 0; attempt < 3; attempt++) {
                        try {
                            String.format("%d/%d.", Integer.valueOf(attempt + 1), Integer.valueOf(3));
                            if (BadgeSupport.initBadger(this.context)) {
                                BadgeSupport.badger.executeBadge(this.context, BadgeSupport.componentName, 0);
                                BadgeSupport.badgeCounterSupported = Boolean.TRUE;
                                break;
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    // After three failed attempts FALSE is recorded, so later managers skip
                    // detection.
                    if (BadgeSupport.badgeCounterSupported == null) {
                        BadgeSupport.badgeCounterSupported = Boolean.FALSE;
                    }
                }
            }
        }
        this.badge = BadgeSupport.badgeCounterSupported ? new ShortCutBadger() : DUMMY_BADGE;
    }

    @Override
    public Integer get() {
        return this.number;
    }

    @Override
    public BadgeManager set(Integer badgeNumber) {
        int count;
        // Zero and negative counts are clamped to 0.
        if (badgeNumber > 0) {
            count = badgeNumber;
        } else {
            count = 0;
        }

        // The stored number changes only when the backend reports success.
        if (badge.set(context, count)) {
            this.number = count;
        }

        return this;
    }

    /**
     * Adds the delta to the last stored count. For example, 3 plus -5 becomes -2, which set clamps
     * to 0.
     */
    @Override
    public BadgeManager updateBy(Integer badgeNumber) {
        set(this.number + badgeNumber);
        return this;
    }
}
