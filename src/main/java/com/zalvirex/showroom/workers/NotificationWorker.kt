/*
 * Runs as a WorkManager job that posts one notification built from the job's input data. doWork
 * first fails the job when the user is not logged in. It also fails when the cart-only flag is set
 * and the stored cart count is zero or missing. If notifying is allowed in the current app state,
 * it constructs a Notification; that object's init block may fetch the picture, and then runs the
 * setup lambda, which builds the system notification and posts it. Otherwise the job only
 * publishes the dialog text to FlowHolder.
 */
package com.zalvirex.showroom.workers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.HomeRoutingActivity
import com.cybevel.holo2.exposed.fetch

import unnamed.DeviceCapabilities
import unnamed.FlowHolder
import unnamed.AppUtils.isLoggedIn
import unnamed.getString as getStringOrDefault
import unnamed.pulsarManager

class NotificationWorker(ctx: Context, workerParameters: WorkerParameters) : Worker(ctx, workerParameters) {

    override fun doWork(): Result {
        if (!isLoggedIn()) return Result.failure()
        if (inputData.getBoolean("com.zalvirex.showroom.EXTRA_NOTIFICATION_ONLY_IF_CART", false)) {
            // A PREF_CART_ITEMS value that is absent or not a number counts as 0, so the job fails
            // instead of sending a notification about an empty cart.
            val cartItems = getStringOrDefault("PREF_CART_ITEMS")?.toIntOrNull() ?: 0
            if (cartItems <= 0) return Result.failure()
        }
        pulsarManager.log("NotificationWorker - doWork")
        val onlyInBackground = inputData.getBoolean("com.zalvirex.showroom.EXTRA_NOTIFICATION_ONLY_IN_BACKGROUND", false)
        // Kotlin binds && tighter than ||, so this is false only when the background-only flag is
        // set and the app is in the foreground.
        if (onlyInBackground && MobileApplication.isForeground.not() || !onlyInBackground) {
            // A missing channel fails the whole job.
            val channel = inputData.getString("com.zalvirex.showroom.EXTRA_CHANNEL") ?: return Result.failure()
            val appContext = applicationContext
            // The fallback ID is the current time in milliseconds truncated to Int, so it can be
            // negative. The same value serves as the PendingIntent request code and as the
            // notification ID, so a repeated ID replaces the earlier notification.
            val requestId = inputData.getInt("com.zalvirex.showroom.EXTRA_NOTIFICATION_REQUEST_ID", System.currentTimeMillis().toInt())
            val uri = inputData.getString("com.zalvirex.showroom.EXTRA_ACTION")
            Notification(
                context = appContext,
                channelId = channel,
                requestId = requestId,
                uri = uri?.let { Uri.parse(uri) },
                title = appContext.getString(R.string.app_name),
                message = inputData.getString("com.zalvirex.showroom.EXTRA_NOTIFICATION_MESSAGE"),
                pictureUrl = inputData.getString("com.zalvirex.showroom.EXTRA_BITMAP_URL")
            ) {
                // This runs with the Notification as receiver, after bitmap has been set or the
                // picture fetch has failed.
                val notification = this
                val ctx = applicationContext
                pulsarManager.log("Send notification '${notification.title}'")
                val id = notification.requestId

                val notificationIntent = Intent(ctx, HomeRoutingActivity::class.java)
                notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // Without EXTRA_ACTION, tapping the notification opens the home deep link.
                notificationIntent.data = notification.uri ?: Uri.parse("srpv2://www.shop.example/home")

                // FLAG_UPDATE_CURRENT makes a later notification with the same ID update the
                // earlier PendingIntent's intent data instead of reusing it unchanged.
                val pendingIntent = PendingIntent.getActivity(ctx, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // Notification channels exist only from Oreo on, so older devices get a builder
                // without a channel ID.
                val notificationBuilder = if (DeviceCapabilities.isOreoOrAbove()) NotificationCompat.Builder(ctx, notification.channelId) else NotificationCompat.Builder(ctx)
                val extender = NotificationCompat.WearableExtender().setBridgeTag(notification.channelId).setDismissalId(notification.requestId.toString())
                // When no bitmap was fetched, a bundled drawable fills the expanded view;
                // bigLargeIcon(null) hides the large icon while the notification is expanded.
                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                    .bigPicture(notification.bitmap ?: BitmapFactory.decodeResource(ctx.resources, R.drawable.notification_background))
                    .bigLargeIcon(null)
                    .setBigContentTitle(notification.title)
                    .setSummaryText(notification.message)

                notificationBuilder
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                    .setContentTitle(notification.title)
                    .setContentText(notification.message)
                    .setSmallIcon(R.drawable.store_logo_off)
                    .setColor(ContextCompat.getColor(ctx, R.color.omegaTextPrimaryAccent))
                    .setOnlyAlertOnce(false)
                    .setVibrate(longArrayOf(200, 200, 200, 200))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setAutoCancel(true)
                    .setLights(Color.RED, 3000, 3000)
                    .setStyle(bigPictureStyle)
                    .extend(extender)
                    .setContentIntent(pendingIntent)

                // If getSystemService returns null, nothing is posted, but the job still returns
                // success.
                ctx.getSystemService<NotificationManager>()?.notify(notification.requestId, notificationBuilder.build())
            }
        } else {
            // This branch runs in the foreground when the background-only flag is set, and it
            // shows the text inside the app instead; without EXTRA_ACTION_DIALOG it does nothing.
            inputData.getString("com.zalvirex.showroom.EXTRA_ACTION_DIALOG")?.let {
                FlowHolder.showHomeUserNotification.value = it
            }
        }
        return Result.success()
    }

    /**
     * Holds the content of the notification; constructing an instance sends the notification,
     * because the init block calls setup.
     */
    data class Notification(
        val context: Context,
        val channelId: String,
        val requestId: Int,
        val uri: Uri?,
        val title: String?,
        val message: String?,
        val pictureUrl: String?,
        val setup: Notification.() -> Unit
    ) {
        /**
         * This is set from the fetched picture before setup runs, and stays null when there is no
         * URL or the fetch reports an error.
         */
        var bitmap: Bitmap? = null

        init {
            when {
                pictureUrl == null -> setup()
                else -> {
                    // The success and error handlers are attached before load starts the request,
                    // and both paths end in setup, so a failed download still posts the
                    // notification without a picture.
                    fetch(context = context).onSuccess {
                        bitmap = it.bitmap()
                        setup()
                    }.onError {
                        setup()
                    }.load(pictureUrl)
                }
            }
        }
    }
}
