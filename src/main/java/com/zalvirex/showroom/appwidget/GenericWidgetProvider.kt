package com.zalvirex.showroom.appwidget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.SystemClock

abstract class GenericWidgetProvider : AppWidgetProvider() {
    companion object {
        /**
         * Return true if there is at least one installed widget of the specified class
         * @param context       application context
         * @param widgetClass   class of the target widget
         * @return              true if there is at least one installed widget, false otherwise
         */
        @JvmStatic
        @Synchronized
        fun isWidgetAlive(
                context: Context,
                widgetClass: Class<out GenericWidgetProvider>
        ): Boolean {
            val widgetManager = AppWidgetManager.getInstance(context)
            val widgetIDs = widgetManager.getAppWidgetIds(ComponentName(context, widgetClass))
            return widgetIDs.isNotEmpty()
        }

        /**
         * Set the alarm which trigger the widget update
         * @param context      application context
         * @param intent       intent to send to trigger update
         * @param widgetClass  class of the target widget
         * @param delay        delay in ms after which the update is triggered
         */
        @JvmStatic
        @Synchronized
        fun resetUpdateAlarm(
                context: Context,
                intent: Intent,
                widgetClass: Class<out GenericWidgetProvider>,
                delay: Int
        ) {
            // triggers the update with the specified delay
            stopUpdateAlarm(context, intent)
            // Stopping first cancels the PendingIntent, so the start below builds a fresh one
            // carrying this intent's current extras instead of reusing an older one.
            startUpdateAlarm(context, intent, widgetClass, delay)
        }

        /**
         * Start the alarm which trigger the widget update
         * @param context      application context
         * @param intent       intent to send to trigger update
         * @param widgetClass  class of the target widget
         * @param delay        delay in ms after which the update is triggered
         */
        @JvmStatic
        fun startUpdateAlarm(context: Context, intent: Intent, widgetClass: Class<out GenericWidgetProvider>, delay: Int) {
            synchronized(GenericWidgetProvider::class.java) {
                if (!isWidgetAlive(context, widgetClass)) {
                    return
                }
            }
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Request code 0 and no update flag: an existing PendingIntent with an equal intent (extras
            // not compared) is returned unchanged with its old extras.
            val updateIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            // ELAPSED_REALTIME counts time in sleep but does not wake the device. With delay 60000
            // it fires about a minute from now, or at the next wake.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delay, updateIntent)
        }

        /**
         * Stop the alarm which triggers the widget update
         * @param context      application context
         * @param intent       intent to send to trigger update
         */
        @JvmStatic
        fun stopUpdateAlarm(context: Context, intent: Intent) {
            // Same request code and intent as in startUpdateAlarm, so this matches the
            // PendingIntent that scheduled the alarm.
            val updateIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(updateIntent)
            // Cancelling the PendingIntent too makes the next getBroadcast create a new one.
            updateIntent.cancel()
        }

        /**
         * Send a broadcast to update the specified widget
         * @param context      application context
         * @param widgetClass  class of the target widget
         */
        @JvmStatic
        fun update(context: Context, widgetClass: Class<out GenericWidgetProvider>) {
            context.sendBroadcast(updateIntent(context, widgetClass))
        }

        /**
         * Create an intent for an update of the widget specified by the class
         * @param context      application context
         * @param widgetClass  class of the target widget
         * @return             intent to send to trigger update
         */
        @JvmStatic
        fun updateIntent(context: Context, widgetClass: Class<out GenericWidgetProvider>): Intent {
            val updateIntent = Intent(context.applicationContext, widgetClass)
            updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            // The ID list is captured now. Widgets added later are not included, and it is empty
            // when none is installed.
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context.applicationContext).getAppWidgetIds(ComponentName(context.applicationContext, widgetClass)))
            return updateIntent
        }
    }
}
