/*
 * Sends a launcher badge-count broadcast to every receiver that resolves for it. updateBadgeCount
 * drives the flow: on Android O and later it first tries a copy of the intent with the
 * shortcutbadger action, and if that fails it sends the caller's intent. sendToReceivers does the
 * resolving through queryBroadcastReceivers and sends one broadcast per receiver.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.Collections;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadgeException;

public class BadgeIntentUtils {

    public static void updateBadgeCount(Context context, Intent badgeIntent) throws ShortcutBadgeException {
        boolean success = false;
        // From Android O on, first try the shortcutbadger broadcast action
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A copy is changed so the caller's intent keeps its own action for the fallback send.
            Intent opIntent = new Intent(badgeIntent);
            opIntent.setAction("me.leolin.shortcutbadger.BADGE_COUNT_UPDATE");
            try {
                BadgeIntentUtils.sendToReceivers(context, opIntent);
                success = true;
            } catch (ShortcutBadgeException ignore) {
                // Ignore it for now: Try next approach
            }
        }
        // On older versions, or when no receiver resolves the new action, the original intent is
        // sent, and a failure there propagates as ShortcutBadgeException.
        if (success) return;
        BadgeIntentUtils.sendToReceivers(context, badgeIntent);
    }

    public static List<ResolveInfo> queryBroadcastReceivers(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        // A null result from the package manager becomes an empty list, so callers can check the
        // size without a null test.
        return receivers == null ? Collections.<ResolveInfo>emptyList() : receivers;
    }

    public static void sendToReceivers(Context context, Intent intent) throws ShortcutBadgeException {
        List<ResolveInfo> receivers = queryBroadcastReceivers(context, intent);
        // Having no receiver at all is reported as an exception, and that exception is what lets
        // updateBadgeCount fall back.
        if (receivers.size() == 0) {
            throw new ShortcutBadgeException("unable to resolve intent: " + intent.toString());
        }

        for (ResolveInfo info : receivers) {
            // Each receiver gets its own copy restricted to its package, and null entries are
            // skipped.
            Intent explicitIntent = new Intent(intent);
            if (info != null) {
                explicitIntent.setPackage(info.resolvePackageName);
                context.sendBroadcast(explicitIntent);
            }
        }
    }

}
