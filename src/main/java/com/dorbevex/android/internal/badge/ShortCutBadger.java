package com.dorbevex.android.internal.badge;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadgeException;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Badge backend that delegates to ShortcutBadger.
 */
public class ShortCutBadger extends Badge {
    @Override
    public boolean set(Context applicationContext, Integer badgeNumber) {
        int count = badgeNumber;
        try {
            // Any failure while finding the launcher badger or applying the count returns false.
            ShortcutBadger.applyCountOrThrow(applicationContext, count);
            return true;
        } catch (ShortcutBadgeException e) {
            return false;
        }
    }

}
