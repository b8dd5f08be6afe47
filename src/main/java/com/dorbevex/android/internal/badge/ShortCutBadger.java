package com.dorbevex.android.internal.badge;

import android.content.Context;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadgeException;

import unnamed.BadgeSupport;

/**
 * Badge backend that delegates to the shared BadgeSupport badger.
 */
public class ShortCutBadger extends Badge {
    @Override
    public boolean set(Context applicationContext, Integer badgeNumber) {
        int count = badgeNumber;
        List<?> launchers = BadgeSupport.badgers;

        try {
            // Initialises the badger lazily if detection has not set one. Failure returns false.
            if (BadgeSupport.badger == null && !BadgeSupport.initBadger(applicationContext)) {
                throw new ShortcutBadgeException("No default launcher available");
            }
        } catch (ShortcutBadgeException e) {
            return false;
        }

        try {
            // Any failure while applying the count returns false.
            BadgeSupport.badger.executeBadge(applicationContext, BadgeSupport.componentName, count);
            return true;
        } catch (Exception e) {
            new ShortcutBadgeException("Unable to execute badge", e);
        }
        return false;
    }

}
