/*
 * Schedules a one-shot wake-up alarm that broadcasts the send action to FaSdkReceiver five minutes
 * after the current wall-clock time.
 */
package com.dorbevex.android.internal.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dorbevex.android.internal.listener.FaSdkReceiver;
import com.dorbevex.android.internal.utils.TimeUtils;

/**
 * Utils class to configure and begin an {@link AlarmManager} alarm
 */
public class AlarmUtils {

    public static void setExecutePendingActionsAlarm(Context context) {
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, FaSdkReceiver.class);
        intent.setAction("com.dorbevex.android.send");
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier intent of this kind, so
        // repeated calls leave only the newest alarm pending.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long currentTimeMillis = TimeUtils.getCurrentTimeMillis();
        long interval = 300000L; // 5 mins
        long triggerAt = currentTimeMillis + interval;
        if (alarm == null) {
            return;
        }
        // RTC_WAKEUP wakes the device at triggerAt; a current time of 1000000 ms fires at 1300000
        // ms.
        alarm.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
    }
}
