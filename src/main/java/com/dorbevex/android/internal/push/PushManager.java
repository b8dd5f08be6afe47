/*
 * Handles incoming push and local campaign notifications: it decides whether to show each one,
 * builds and posts the system notification, records it in the inbox, and reacts when the user taps
 * or dismisses it. processNotification is the main entry point. It may schedule a campaign pull,
 * drops uninstall-check pushes, and runs only pending actions when visible push is not authorized;
 * otherwise it shows the notification unless silent, saves it to the inbox and informs the
 * configuration callback. Tap and dismiss arrive as broadcasts whose extras fillIntentWithPushData
 * writes and createActionInfo reads back.
 */
package com.dorbevex.android.internal.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationManagerCompat;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.FollowActionInfo;
import com.dorbevex.android.internal.badge.BadgeManager;
import com.dorbevex.android.internal.inbox.FollowMessage;
import com.dorbevex.android.internal.inbox.InboxManager;
import com.dorbevex.android.internal.listener.FaSdkReceiver;
import com.dorbevex.android.internal.logger.LogManager;
import com.dorbevex.android.internal.network.ImageDownloaderTask;
import com.dorbevex.android.internal.object.PushData;
import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.service.RequestWorkerQueue;
import com.dorbevex.android.internal.storage.Database;
import com.dorbevex.android.internal.utils.Ln;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public class PushManager
{
    /*****************************************************
     * Constants
     ****************************************************/
private static final Ln logger = new Ln(PushManager.class);

/**
 * Pushes whose identifier starts with this prefix are dropped by processNotification with no
 * display and no inbox record, though a campaign pull may already have been scheduled.
 */
private static final String UNINSTALL_PUSH_PREFIX = "FABROADCAST";
private static final String FA_NOTIFICATION_ICON = "ic_fa_notification";
private static final String FA_NOTIFICATION_COLOR = "ic_fa_notification_color";
/**
 * 2 * 1024 * 1024 = 2,097,152 bytes, passed to ImageDownloaderTask as the size limit for
 * attachment images.
 */
private static final int maximumSizeImage = 2 * 1024 * 1024;

public static final String EXTRA_MESSAGE_ID = "com.dorbevex.internal.CAMPAIGN_ID";
public static final String EXTRA_ACTION_IDENTIFIER = "action_identifier";
/**
 * Carries the hash of the push identifier; createActionInfo skips it, so it never becomes an
 * action parameter.
 */
private static final String EXTRA_NOTIFICATION_ID = "com.dorbevex.internal.EXTRA_NOTIFICATION_ID";
private static final String EXTRA_NOTIFICATION_DL_URL = "com.dorbevex.internal.EXTRA_NOTIFICATION_DL_URL";

public static final String CHANNEL_ID = "default_notification_fa";
public static final String BUNDLE_KEY_MESSAGE = "message";

    /*****************************************************
     * Fields
     ****************************************************/
private final Context context;
private final LogManager logManager;
private final InboxManager inboxManager;
private final Database database;
private final BadgeManager badgeManager;
private final NorleNor.Configuration mConfiguration;
private final RequestWorkerQueue mRequestWorkerQueue;

    /*****************************************************
     * Constructor
     ****************************************************/
public PushManager(@NonNull Context context,
                   @NonNull LogManager logManager,
                   @NonNull InboxManager inboxManager,
                   @NonNull Database database,
                   @NonNull BadgeManager badgeManager,
                   @NonNull NorleNor.Configuration configuration,
                   @NonNull RequestWorkerQueue requestWorkerQueue)
{
    this.context = context;
    this.logManager = logManager;
    this.inboxManager = inboxManager;
    this.database = database;
    this.badgeManager = badgeManager;
    this.mConfiguration = configuration;
    this.mRequestWorkerQueue = requestWorkerQueue;
}

    /*****************************************************
     * State behaviour
     ****************************************************/
private FollowActionInfo createActionInfo(Intent intent)
{
    // Rebuilds the action from broadcast extras: three reserved keys fill the message id, action
    // identifier and opening URL, the notification id is skipped, and every other key becomes a
    // parameter. With no extras, all three stay null and the parameters are empty.
    Bundle extras = intent.getExtras();
    String messageId = null;
    String identifier = null;
    String openingUrl = null;
    HashMap<String, String> parameters = new HashMap<>();
    if(extras != null)
    {
        Set<String> keys = extras.keySet();
        for(String key : keys)
        {
            if(EXTRA_NOTIFICATION_ID.equals(key))
            {
                continue;
            }

            if(EXTRA_MESSAGE_ID.equals(key))
            {
                messageId = extras.getString(key);
            }
            else if(EXTRA_ACTION_IDENTIFIER.equals(key))
            {
                // The "push.open" default applies only when the stored value is null.
                identifier = extras.getString(key, "push.open");
            }
            else if(EXTRA_NOTIFICATION_DL_URL.equals(key))
            {
                // Reads through the intent, which is backed by the same extras, so the value
                // matches the one in the bundle.
                openingUrl = intent.getStringExtra(key);
            }
            else
            {
                // Bundle.getString returns null for a value that is not a String, so such
                // parameters are kept with null values.
                parameters.put(key, extras.getString(key));
            }
        }
    }
    FollowActionInfo info = new FollowActionInfo(messageId, identifier);
    info.setParameters(parameters);
    info.setOpeningUrl(openingUrl);
    return info;
}

private static Intent createContentIntent(Context context, PushData pushData)
{
    // The content broadcast carries "push.open" as its action identifier, and the delete broadcast
    // below carries "push.dismiss".
    Intent intent = FaSdkReceiver.getBroadCastIntent(context, "com.dorbevex.android.notification.content");
    fillIntentWithPushData(intent, pushData, "push.open");
    return intent;
}

private static Intent createDeleteIntent(Context context, PushData pushData)
{
    Intent intent = FaSdkReceiver.getBroadCastIntent(context, "com.dorbevex.android.notification.dismiss");
    fillIntentWithPushData(intent, pushData, "push.dismiss");
    return intent;
}

private static PendingIntent createPendingIntent(Context context, int requestCode, Intent intent)
{
    // FLAG_ONE_SHOT lets each pending intent fire once, and FLAG_IMMUTABLE keeps its extras fixed;
    // the request code keeps the content and delete intents of different pushes apart.
    return PendingIntent.getBroadcast(context, requestCode, intent,
            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
}

private static void fillIntentWithPushData(Intent intent, PushData pushData, String identifier)
{
    Map<String, String> extras = pushData.getCustomParams();
    // The identifier's hash is stored as the notification-id extra, which
    // processNotificationContentAction later uses to cancel the notification.
    int hashCode = pushData.getIdentifier().hashCode();
    if(extras != null)
    {
        for(Map.Entry<String, String> entry : extras.entrySet())
        {
            // Custom parameters are written first, so a custom key equal to one of the reserved
            // keys is overwritten by the reserved values written below.
            intent.putExtra(entry.getKey(), entry.getValue());
        }
    }
    intent.putExtra(EXTRA_NOTIFICATION_DL_URL, pushData.getOpeningUrl());
    intent.putExtra(EXTRA_NOTIFICATION_ID, hashCode);
    intent.putExtra(EXTRA_MESSAGE_ID, pushData.getIdentifier());
    intent.putExtra(EXTRA_ACTION_IDENTIFIER, identifier);
}

private static int getColor(Context context, int color)
{
    return context.getResources().getColor(color, context.getTheme());
}

private NorleNor.NotificationBuilder initNotification(Context context, PushData pushData, long time)
{
    NorleNor.NotificationBuilder builder = new NorleNor.NotificationBuilder(context, CHANNEL_ID);
    builder.setWhen(time);
    builder.setAutoCancel(true).setContentText(pushData.getMessage());
    // Looks up the icon by resource name at runtime so the host app can supply it; 0 means the
    // drawable is absent, and the app icon is used instead.
    int smallIcon = context.getResources().getIdentifier(FA_NOTIFICATION_ICON, "drawable", context.getPackageName());
    int sdkInt = Build.VERSION.SDK_INT;
    if(smallIcon == 0)
    {
        logger.w("Since Lollipop android version, the icon of the application cannot be used. " +
                                  "Please add \"" + FA_NOTIFICATION_ICON + ".png\" image on \"drawable\" " +
                                  "folder according to the google requirements.");
        smallIcon = context.getApplicationInfo().icon;
    }
    builder.setSmallIcon(smallIcon);
    // Before N, a push without a title shows the application name; from N on, the title is left
    // unset.
    if(sdkInt < Build.VERSION_CODES.N)
    {
        if(pushData.hasATitle())
        {
            builder.setContentTitle(pushData.getTitle());
        }
        else
        {
            builder.setContentTitle(Configuration.getApplicationName(context));
        }
    }
    else
    {
        if(pushData.hasATitle())
        {
            builder.setContentTitle(pushData.getTitle());
        }
    }
    // The accent color is optional and is looked up by name in the app package; without it the
    // builder keeps its default color.
    int colorResourceId = context.getResources().getIdentifier(FA_NOTIFICATION_COLOR,
                                                               "color", context.getApplicationContext()
                                                                               .getPackageName());
    if(colorResourceId != 0)
    {
        int color = getColor(context, colorResourceId);
        builder.setColor(color);
    }
    // Waits for the badge update by the push's delta and shows the resulting count as the
    // notification number.
    int counter = badgeManager.updateBy(pushData.getBadgeDelta()).get();
    builder.setNumber(counter);
    Intent intent = createContentIntent(context, pushData);
    // The content intent's extras are also copied into the notification's own extras.
    builder.setExtras(intent.getExtras());
    builder.setContentIntent(createPendingIntent(context, pushData.hashCode(), intent));
    Intent deleteIntent = createDeleteIntent(context, pushData);
    builder.setDeleteIntent(createPendingIntent(context, pushData.getIdentifier().hashCode(), deleteIntent));
    // Only the value "default" is handled and any other sound name is ignored; on O and later the
    // sound is not set on the builder, because there it belongs to the notification channel.
    if(pushData.getSound() != null)
    {
        String sound = pushData.getSound();
        if("default".equals(sound))
        {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if(sdkInt < Build.VERSION_CODES.O)
            {
                builder.setSound(alarmSound);
            }
        }
    }
    return builder;
}

private void setNotificationImage(PushData pushData, NorleNor.NotificationBuilder builder,
                                  NotificationDisplayer notificationDisplayer)
{
    Bitmap notificationImage = null;
    try
    {
        ImageDownloaderTask imageDownloaderTask = new ImageDownloaderTask(pushData.getAttachment(),
                                                                          maximumSizeImage);
        // Waits for the download result; interruption or failure is only printed, which leaves the
        // image null.
        notificationImage = imageDownloaderTask.execute().get();
    }
    catch(InterruptedException e)
    {
        e.printStackTrace();
    }
    catch(ExecutionException e)
    {
        e.printStackTrace();
    }
    // Both branches pass the image through, and a null image makes updateBuilder fall back to the
    // text layout.
    if(notificationImage != null)
    {
        notificationDisplayer.updateBuilder(builder, notificationImage);
    }
    else
    {
        notificationDisplayer.updateBuilder(builder, null);
    }
}

public void displayUnReadNotifications()
{
    // Without push authorization nothing is reposted.
    if(Configuration.getPushAuthorization())
    {

        List<NorleNor.Message> messages = inboxManager.getPush();
        for(NorleNor.Message message : messages)
        {
            // Reposts only inbox messages that are unread, not dismissed and not silent, keeping
            // each message's original date as the notification time. The cast below requires the
            // inbox to hold FollowMessage instances.
            if(!message.isRead() && !message.isNotificationDismissed() && !message.isSilent())
            {
                PushData pushData = PushData.parse(((FollowMessage) message).getRawData().toString());
                showNotification(pushData, message.getDate().getTime());
            }
        }
    }
}

public void processLocalNotification(final Intent intent)
{
    // Local notification: process the campaign and show the notification
    final Bundle extras = intent.getExtras();
    if(extras == null)
    {
        return;
    }

    // A local notification carries the push JSON under the "message" key; when it is missing or
    // unparsable, the method returns without touching any campaign.
    final PushData content = PushData.parse(extras.getString(BUNDLE_KEY_MESSAGE));
    if(content == null)
    {
        return;
    }

    // Update the campaign and process the notification
    final Campaign campaign = database.getCampaign(content.getIdentifier());

    if(campaign != null)
    {
        // A cancelled campaign is not shown, but its state is still updated below.
        if(!campaign.isCanceled())
        {
            processNotification(content);
        }

        // Campaigns that fire every time are reset to untriggered so they can fire again, while
        // all others are marked as viewed.
        if(campaign.isEveryTime())
        {
            campaign.setTriggered(false);
            database.updateCampaign(campaign);
        }
        else
        {
            database.markCampaignAsViewed(campaign);
        }
    }
}

public void processNotification(@NonNull PushData pushData)
{
    // This runs before every other check, so even uninstall, silent or unauthorized pushes can
    // schedule a campaign pull.
    if(pushData.shouldPullCampaigns())
    {
        // Pull campaigns content in background
        mRequestWorkerQueue.loadCampaignsInBackground();
    }

    if(pushData.getIdentifier().startsWith(UNINSTALL_PUSH_PREFIX))
    {
        return;
    }

    // Silent pushes continue even without authorization; an unauthorized visible push only runs
    // pending actions and is never stored in the inbox.
    if(!Configuration.getPushAuthorization() && !pushData.isSilent())
    {
        // Push not authorized: only execute pending actions
        mRequestWorkerQueue.executePendingActionsInBackground();
        return;
    }

    String campaignId = pushData.getIdentifier();
    if(campaignId != null)
    {
        logManager.logPushMessageReceived(campaignId);
    }

    FollowMessage followMessage = pushData.createFollowMessage();

    // The notification uses the inbox message's date as its time, so the two show the same
    // timestamp.
    if(!pushData.isSilent())
    {
        showNotification(pushData, followMessage.getDate().getTime());
    }

    // The message is saved whether or not it was shown, so silent pushes also reach the inbox.
    inboxManager.save(followMessage);
    mConfiguration.onPushMessageReceived(followMessage);
}

public void processNotificationContentAction(Intent intent)
{
    logManager.startSessionIfNecessary();
    FollowActionInfo info = createActionInfo(intent);
    // Falls back to -1 when the extra is missing.
    int id = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1);
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if(manager != null)
    {
        // Cancels the notification by the message-id tag and the stored id.
        manager.cancel(info.getMessageId(), id);
    }
    inboxManager.markAsRead(info.getMessageId());
    // A null action identifier is logged as a plain open, without an action.
    if(info.getIdentifier() == null)
    {
        logManager.logPushOpened(info.getMessageId());
    }
    else
    {
        logManager.logPushOpened(info.getMessageId(), info.getIdentifier());
    }
    mConfiguration.onNotificationAction(info);
}

public void processNotificationDeleteIntent(Intent intent)
{
    FollowActionInfo info = createActionInfo(intent);
    // Once marked dismissed, the message is skipped by displayUnReadNotifications.
    inboxManager.markAsDismissed(info.getMessageId());
    mConfiguration.onNotificationAction(info);
}

    /*****************************************************
     * Notification
     ****************************************************/
@VisibleForTesting
public void showNotification(PushData pushData, long time)
{
    NorleNor.NotificationBuilder builder = initNotification(context, pushData, time);
    NotificationDisplayer notificationDisplayer = new NotificationDisplayer(pushData, context);
    // The host callback runs after the defaults but before the layout is applied, so updateBuilder
    // replaces any style it sets, while title and text changes it makes carry into the custom
    // layouts.
    mConfiguration.onNotificationBuilding(builder, pushData.createFollowMessage());
    if(notificationDisplayer.isTextOnly())
    {
        // Only one of the two branches runs, because isTextOnly and hasImage are complements.
        notificationDisplayer.updateBuilder(builder, null);
    }
    else if(notificationDisplayer.hasImage())
    {
        setNotificationImage(pushData, builder, notificationDisplayer);
    }
    int id = pushData.hashCode();
    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
    // Android replaces an existing notification that has the same tag and id rather than adding a
    // second one.
    notificationManager.notify(pushData.getIdentifier(), id, builder.build());
}
}
