/*
 * Creates the app's default notification channel and reports whether notifications can reach the
 * user. On Android O and later both methods use the same hard-coded channel id, so
 * isNotificationEnabled reports false until initChannel has created that channel. Below O it asks
 * AppOpsManager instead, looking up checkOpNoThrow and the OP_POST_NOTIFICATION constant by name
 * through reflection.
 */
package com.dorbevex.android.internal.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Lint's NewApi check is silenced for the whole class; the O-only calls are guarded by the SDK_INT
 * checks below instead.
 */
@SuppressLint("NewApi")
public class NotificationsUtils {

    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";

    @TargetApi(Build.VERSION_CODES.O)
    public static void initChannel(Context context, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Must match the channel id read in isNotificationEnabled.
            String id = "default_notification_fa";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(id, channelName, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.enableVibration(true);
            mChannel.setShowBadge(true);

            AudioAttributes att = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), att);

            notificationManager.createNotificationChannel(mChannel);
        }
    }

    public static boolean isNotificationEnabled(final Context context) {
        // Stays true if any step below throws, so a failed check reports notifications as enabled.
        boolean areNotificationsEnabled = true;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel("default_notification_fa");
                if (notificationChannel != null) {
                    // Both the app-wide switch and the channel's own importance must allow
                    // display; a channel the user set to IMPORTANCE_NONE counts as disabled.
                    areNotificationsEnabled = mNotificationManager.areNotificationsEnabled() && (notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE);
                } else {
                    areNotificationsEnabled = false;
                }
            } else {
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                int uid = context.getApplicationInfo().uid;
                String packageName = context.getApplicationContext().getPackageName();

                final Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                final Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
                final Field value = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
                // OP_POST_NOTIFICATION is a static field, so the argument to get is ignored and
                // the field's int op code is read.
                final Integer fieldValue = (Integer) value.get(Integer.class);
                int result = (int) checkOpNoThrowMethod.invoke(mAppOps, fieldValue, uid, packageName);
                // Any mode other than MODE_ALLOWED, such as ignored or default, counts as
                // disabled.
                areNotificationsEnabled = result == AppOpsManager.MODE_ALLOWED;
            }
        } catch (Throwable e) {
            new Ln(NotificationsUtils.class).e("Failed to check notification authorization status", e);
        }

        return areNotificationsEnabled;
    }
}
