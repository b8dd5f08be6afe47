/*
 * Queues campaign identifiers and shows them one at a time from a dedicated HandlerThread.
 * shouldDisplayCampaign checks the queue head, holds back anything but a local notification while
 * the app is in background, paused or busy, then removes the head and posts a DISPLAY_CAMPAIGN
 * message that handleMessage passes to displayCampaign on the worker thread. displayCampaign
 * reloads the campaign, saves its follow message to the inbox, and either schedules a delayed
 * runnable on campaignHandler keyed by identifier or sets an alarm for a local notification. Each
 * runnable reloads the campaign, launches it unless canceled, then resets or marks it viewed.
 */
package com.dorbevex.android.internal.service;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.activities.DialogActivity;
import com.dorbevex.android.internal.activities.InAppTemplateActivity;
import com.dorbevex.android.internal.activities.InAppUrlActivity;
import com.dorbevex.android.internal.campaign.CancellableHandler;
import com.dorbevex.android.internal.inbox.FollowMessage;
import com.dorbevex.android.internal.inbox.InboxManager;
import com.dorbevex.android.internal.lifecycle.foreground.ForegroundStateMonitor;
import com.dorbevex.android.internal.listener.FaSdkReceiver;
import com.dorbevex.android.internal.location.GeofencingLocationRegister;
import com.dorbevex.android.internal.logger.LogManager;
import com.dorbevex.android.internal.network.InAppTemplateManager;
import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.object.campaigns.Campaign.CampaignType;
import com.dorbevex.android.internal.object.campaigns.InAppTemplateCampaign;
import com.dorbevex.android.internal.object.campaigns.InAppUrlCampaign;
import com.dorbevex.android.internal.object.campaigns.LocalNotificationCampaign;
import com.dorbevex.android.internal.storage.Database;
import com.dorbevex.android.internal.utils.Ln;
import com.dorbevex.android.internal.utils.TimeUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Worker for campaigns.
 */
public class CampaignWorkerQueue implements Handler.Callback {
    ////////
    // static
    ////////

    // Extras.
    public static final String EXTRA_CAMPAIGN_ID = "com.dorbevex.internal.CAMPAIGN_ID";
    public static final String EXTRA_IS_LOCAL_NOTIFICATION = "com.dorbevex.internal.IS_LOCAL_NOTIFICATION";
    public static final String EXTRA_CAMPAIGN_OBJECT = "com.dorbevex.internal.CAMPAIGN_OBJECT";
    // Logger.
    private static final Ln logger = new Ln(CampaignWorkerQueue.class);
    /**
     * Static pause flag that setConfiguration copies into a Configuration; shouldDisplayCampaign
     * itself reads Configuration.isCampaignPaused instead.
     */
    public static boolean campaignPaused = false;

    /**
     * Constants are sent as Message.what through ordinal(), and handleMessage compares with
     * ordinal() too, so both sides stay consistent whatever the order.
     */
    public enum Action {
        DISPLAY_CAMPAIGN,
        CAMPAIGNS_UPDATED
    }

    ////////
    // state
    ////////
    private final ForegroundStateMonitor foregroundStateMonitor;
    private final InboxManager mInboxManager;
    /**
     * Runs delayed display runnables tagged with the campaign identifier, so
     * cancelDelayed(identifier) can drop one before it fires and removeReference releases the tag
     * once it runs.
     */
    private final CancellableHandler campaignHandler;
    /**
     * A "thread-safe" singular flag for whether a campaign is currently being displayed. That means another campaign cannot be processed
     * until the first one is finished. Instead, it must wait and receive another signal before processing another campaign.
     */
    public final AtomicBoolean isDisplayingCampaign = new AtomicBoolean();
    private final Database database;
    /**
     * A {@link Queue} storing the campaign identifiers. Campaigns wait their turn in line before being displayed.
     */
    private final Queue<String> mDisplayQueue = new LinkedList<>();

    /**
     * Alarm cancellation for clearing local notification
     */
    private final Map<String, PendingIntent> pendingIntents = new HashMap<>();
    private final Context context;
    /**
     * Bound to the looper of the thread started in the constructor, so handleMessage and
     * displayCampaign run there one message at a time, off the caller's thread.
     */
    private final Handler mHandler;
    /**
     * Used by displayCampaign to unregister the geofences of campaigns that are not shown every
     * time.
     */
    private GeofencingLocationRegister mGeofencingLocationRegister;
    private LogManager mLogManager;

    /**
     * The worker thread is started here, so messages can be sent as soon as the constructor
     * returns.
     */
    public CampaignWorkerQueue(@NonNull final Context context, @NonNull final ForegroundStateMonitor foregroundStateMonitor, @NonNull final InboxManager inboxManager, @NonNull final CancellableHandler campaignHandler, @NonNull final Database db, @NonNull GeofencingLocationRegister geofencingLocationRegister) {
        mGeofencingLocationRegister = geofencingLocationRegister;
        this.foregroundStateMonitor = foregroundStateMonitor;
        mInboxManager = inboxManager;
        this.campaignHandler = campaignHandler;
        this.database = db;
        this.context = context;

        // The thread is named after the class's canonical name with "Thread" appended.
        final HandlerThread thread = new HandlerThread(getClass().getCanonicalName() + "Thread");
        thread.start();
        mHandler = new Handler(thread.getLooper(), this);
    }

    /**
     * Stops a pending display according to type: dialog, URL and non-banner, non-embedded template
     * campaigns have their delayed runnable cancelled by identifier; banner and embedded templates
     * return untouched; local notifications have their alarm cancelled; any other type just
     * re-checks the queue.
     */
    private void cancelCampaignDisplay(final Campaign campaign) {
        switch (campaign.getCampaignType()) {
            case EVALUATION:
            case CLASSIC:
            case IN_APP_URL:
                campaignHandler.cancelDelayed(campaign.getIdentifier());
                break;
            case IN_APP_TEMPLATE:
                InAppTemplateCampaign template = (InAppTemplateCampaign) campaign;
                if(template.isBanner() || template.isEmbedded()){
                    return;
                }
                campaignHandler.cancelDelayed(campaign.getIdentifier());
                break;
            case LOCAL_NOTIFICATION:
                PendingIntent pendingIntent = pendingIntents.get(campaign.getIdentifier());
                // Needs both push authorization and an intent recorded by displayCampaign; if
                // either is missing the map entry is left in place.
                if (!Configuration.getPushAuthorization() || pendingIntent == null)
                    return;

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (alarmManager == null)
                    return;
                // AlarmManager.cancel matches on PendingIntent equality, so the intent kept in the
                // map must be the one that was passed to set().
                alarmManager.cancel(pendingIntent);
                pendingIntents.remove(campaign.getIdentifier());
                break;
            default:
                shouldDisplayCampaign();
                break;
        }
    }

    /**
     * Displays the campaign with the specified identifier and marks it as seen (if necessary).
     */
    @WorkerThread
    private void displayCampaign(final String campaignId) {
        // A null identifier, which shouldDisplayCampaign sends when the queue is empty, falls back
        // to the first current campaign in the database.
        final Campaign campaign = retrieveCampaign(campaignId);
        if (campaign != null) {
            logger.d("displayCampaign(" + campaignId + ") : found campaign with identifier " + campaign.getIdentifier());

            // An every-time campaign has any earlier pending display of itself cancelled and is
            // marked viewed before being scheduled again; other campaigns have their geofences
            // unregistered instead.
            if (campaign.isEveryTime()) {
                cancelCampaignDisplay(campaign);
                database.markCampaignAsViewed(campaign);
            }
            else
                mGeofencingLocationRegister.unregisterGeofences(campaign);

            // Built before the switch; dialog, normal template and URL campaigns save it to the
            // inbox, while local notifications do not.
            final FollowMessage message = campaign.createFollowMessage();
            final CampaignType type = campaign.getCampaignType();
            switch (type) {
                case EVALUATION:
                case CLASSIC:
                    mInboxManager.save(message);
                    // Wait for the campaign delay before launching the dialog and marking the campaign viewed.
                    final String identifier = campaign.getIdentifier();
                    // The runnable reloads the campaign when it fires, so a cancel flag set during
                    // the delay suppresses the dialog; resetting triggered or marking viewed
                    // happens either way.
                    Runnable action = new Runnable() {
                        @Override
                        public void run() {
                            campaignHandler.removeReference(identifier);
                            final Campaign campaign = retrieveCampaign(identifier);
                            if (campaign != null) {
                                if (!campaign.isCanceled()) {
                                    launchDialogActivity(campaign.getIdentifier());
                                }
                                if (campaign.isEveryTime()) {
                                    campaign.setTriggered(false);
                                    database.updateCampaign(campaign);
                                }
                                else
                                    database.markCampaignAsViewed(campaign);
                            }
                        }
                    };
                    // The delay is in seconds, so 5 becomes 5000 ms; tagging with the identifier
                    // lets cancelCampaignDisplay remove it.
                    campaignHandler.postCancellableDelayed(action, 1000L * campaign.getDelay(), identifier);
                    break;
                case IN_APP_TEMPLATE:

                    // A template that is not ready is put back at the queue tail, unless already
                    // queued, and waits for a later shouldDisplayCampaign call.
                    if (!InAppTemplateManager.isReadyForDisplay(campaign)) {
                        logger.d("displayCampaign() : InApp template not ready");
                        addCampaignToDisplayQueue(campaign);
                        break;
                    }
                    InAppTemplateCampaign campaignInApp = (InAppTemplateCampaign) campaign;
                    // Set as current even for banner and embedded templates, though only normal
                    // ones are saved to the inbox and scheduled here.
                    Configuration.setCurrentCampaign(campaignInApp);
                    if (campaignInApp.isNormal()) {
                        mInboxManager.save(message);
                        processInAppCampaign(campaignInApp, campaignInApp.getDelay());
                    }
                    break;
                case LOCAL_NOTIFICATION:
                    if (Configuration.getPushAuthorization()) {
                        LocalNotificationCampaign localNotificationCampaign = (LocalNotificationCampaign) campaign;
                        Intent intent = FaSdkReceiver.getBroadCastIntent(context, "com.dorbevex.android.notification.locale");
                        intent.putExtra("message", localNotificationCampaign.getPushJsonData());

                        // Use the hash code of the campaign id as the request code
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, campaign.getIdentifier().hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        // Without an AlarmManager no alarm is set, but the intent is still stored
                        // below.
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        if (alarmManager != null) {
                            // Delay is in seconds from now: a delay of 60 sets the alarm 60000 ms
                            // after the current time.
                            long offset = TimeUtils.getCurrentTimeMillis() + 1000L * campaign.getDelay();
                            alarmManager.set(AlarmManager.RTC_WAKEUP, offset, alarmIntent);
                        }

                        // Keyed by identifier so cancelCampaignDisplay can find it; a later alarm
                        // for the same identifier overwrites the entry.
                        pendingIntents.put(campaign.getIdentifier(), alarmIntent);
                    } else {
                        logger.d("displayCampaign() : push is not allowed");
                    }

                    // A local notification leaves nothing on screen, so the queue is checked again
                    // at once instead of waiting.
                    shouldDisplayCampaign();
                    break;
                case IN_APP_URL:
                    mInboxManager.save(message);
                    // Delay is passed in seconds and converted in processRichCampaign.
                    processRichCampaign((InAppUrlCampaign) campaign, campaign.getDelay());
                    break;
            }
        } else {
            logger.d("displayCampaign(" + campaignId + ") : no campaign found");
        }
    }

    /**
     * Hands the identifier to the worker thread in a Bundle under EXTRA_CAMPAIGN_ID; a null
     * identifier is sent as is.
     */
    private void displayCampaignInBackground(final String campaignId) {
        final Message message = Message.obtain(mHandler, Action.DISPLAY_CAMPAIGN.ordinal());
        final Bundle data = new Bundle();
        data.putString(EXTRA_CAMPAIGN_ID, campaignId);
        message.setData(data);
        mHandler.sendMessage(message);
    }

    private void launchDialogActivity(final String campaignId) {
        final Intent intent = DialogActivity.getIntent(context, campaignId);
        context.startActivity(intent);
    }

    private void launchInAppTemplateActivity(InAppTemplateCampaign inAppTemplateCampaign) {
        InAppTemplateActivity.launchInAppTemplateCampaignActivity(context, inAppTemplateCampaign.getIdentifier());
    }

    private void launchInAppUrlActivity(InAppUrlCampaign inAppUrlCampaign) {
        final Intent intent = InAppUrlActivity.getIntent(context, inAppUrlCampaign);
        context.startActivity(intent);
    }

    /**
     * Schedules the template activity after delay seconds; the runnable first releases the
     * handler's reference, then reloads the campaign so cancellation during the delay is honoured.
     */
    private void processInAppCampaign(final InAppTemplateCampaign inAppTemplateCampaign, final long delay) {
        final Runnable appearance = new Runnable() {
            @Override
            public void run() {
                campaignHandler.removeReference(inAppTemplateCampaign.getIdentifier());
                final Campaign campaign = retrieveCampaign(inAppTemplateCampaign.getIdentifier());
                if (campaign != null) {
                    if (!campaign.isCanceled()) {
                        logger.d("Launching InAppTemplateActivity for campaign " + inAppTemplateCampaign);
                        launchInAppTemplateActivity(inAppTemplateCampaign);

                    }
                    if (campaign.isEveryTime()) {
                        campaign.setTriggered(false);
                        database.updateCampaign(campaign);
                    }
                    else
                        database.markCampaignAsViewed(campaign);
                }
            }
        };
        // 1000 * delay is computed in long because delay is long, so a delay of 3 gives 3000 ms.
        campaignHandler.postCancellableDelayed(appearance, 1000 * delay, inAppTemplateCampaign.getIdentifier());
    }

    /**
     * Same scheduling as processInAppCampaign, but the activity launches only when the reloaded
     * campaign is an auto-display IN_APP_URL campaign; otherwise only the reset or viewed
     * bookkeeping runs.
     */
    private void processRichCampaign(final InAppUrlCampaign inAppUrlCampaign, final long delay) {
        final Runnable appearance = new Runnable() {
            @Override
            public void run() {
                campaignHandler.removeReference(inAppUrlCampaign.getIdentifier());
                final Campaign campaign = retrieveCampaign(inAppUrlCampaign.getIdentifier());
                if (campaign != null) {
                    if (!campaign.isCanceled()) {
                        final CampaignType type = campaign.getCampaignType();
                        if (type == CampaignType.IN_APP_URL && ((InAppUrlCampaign) campaign).isAutoDisplay()) {
                            logger.d("Launching InAppUrlActivity for campaign " + inAppUrlCampaign);
                            // The activity receives the object captured at scheduling time, while
                            // the cancel and auto-display checks use the reloaded copy.
                            launchInAppUrlActivity(inAppUrlCampaign);
                        }
                    }
                    if (campaign.isEveryTime()) {
                        campaign.setTriggered(false);
                        database.updateCampaign(campaign);
                    }
                    else
                        database.markCampaignAsViewed(campaign);
                }
            }
        };
        campaignHandler.postCancellableDelayed(appearance, 1000 * delay, inAppUrlCampaign.getIdentifier());
    }

    /**
     * Retrieves the campaign with the specified identifier. When the identifier is {@code null}, it will retrieve campaigns currently in the database
     * that can be displayed right now.
     *
     * @param campaignId a {@link String} object representing the campaign identifier or {@code null}.
     * @return the campaign found, or {@code null} if there is none
     */
    @Nullable
    private Campaign retrieveCampaign(final String campaignId) {
        final Campaign campaign;
        if (campaignId == null) {
            // With several current campaigns only index 0 is returned and the rest stay in the
            // database untouched.
            List<Campaign> currentCampaigns = database.getCurrentCampaigns(false);
            if (currentCampaigns.isEmpty()) {
                logger.d("No campaigns");
                campaign = null;
            } else {
                if (currentCampaigns.size() > 1)
                    logger.d("More than one campaign ! Will only treat the first one");
                campaign = currentCampaigns.get(0);
            }
        } else {
            campaign = database.getCampaign(campaignId);
        }
        return campaign;
    }

    /**
     * An Application context has no task to start an activity in, so FLAG_ACTIVITY_NEW_TASK is
     * needed; setFlags replaces any flags already on the intent, and other contexts get the intent
     * back unchanged.
     */
    @NonNull
    public static Intent setFlagForStartingActivity(@NonNull final Context context, @NonNull final Intent intent) {
        //  startActivity fails when called from the application class,
        //  add a flag to mitigate this problem
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Adds a campaign to the queue used for displaying. The display order is "first in, first out" (FIFO).
     */
    public void addCampaignToDisplayQueue(@NonNull final Campaign campaign) {
        // Locked because adders and shouldDisplayCampaign can run on different threads; the
        // contains scan keeps each identifier at most once. Unlike the list version, this does not
        // trigger a display check.
        synchronized (mDisplayQueue) {
            if (!mDisplayQueue.contains(campaign.getIdentifier())) {
                logger.d("Adding campaign " + campaign.getIdentifier() + " to display queue");
                mDisplayQueue.add(campaign.getIdentifier());
            }
        }
    }

    /**
     * Null or empty input returns without triggering a display check; otherwise new identifiers
     * are appended under the lock and one check runs after it is released.
     */
    public void addCampaignsToDisplayQueue(List<Campaign> campaigns) {
        if (campaigns == null || campaigns.isEmpty())
            return;
        synchronized (mDisplayQueue) {
            for (final Campaign campaign : campaigns) {
                if (!mDisplayQueue.contains(campaign.getIdentifier())) {
                    logger.d("Adding campaign " + campaign.getIdentifier() + " to display queue");
                    mDisplayQueue.add(campaign.getIdentifier());
                }
            }
        }
        shouldDisplayCampaign();
    }

    @Override
    public boolean handleMessage(final Message message) {
        final int action = message.what;
        final Bundle data = message.getData();

        logger.d("handleMessage:\n" + message);

        // A DISPLAY_CAMPAIGN message without data is ignored; one with data is shown here, on the
        // worker thread.
        if (Action.DISPLAY_CAMPAIGN.ordinal() == action) {
            if (data != null) {
                final String campaignId = data.getString(EXTRA_CAMPAIGN_ID);
                displayCampaign(campaignId);
            }
        } else if (Action.CAMPAIGNS_UPDATED.ordinal() == action) {
            // Re-runs the queue check on the worker thread rather than on the caller's.
            shouldDisplayCampaign();
        }
        // Returning true tells the Handler the message was consumed, so its own handleMessage is
        // not called.
        return true;
    }

    /**
     * Asynchronous: only posts a message, and the queue check runs later on the worker thread.
     */
    public void notifyCampaignsUpdated() {
        mHandler.sendEmptyMessage(Action.CAMPAIGNS_UPDATED.ordinal());
    }

    public void setConfiguration(Configuration configuration) {
        configuration.setPauseCampaignDisplay(campaignPaused);
    }

    public void setLogManager(LogManager logManager) {
        this.mLogManager = logManager;
    }

    /**
     * The head is peeked first and removed only once the checks pass. A local notification
     * bypasses the foreground, pause and busy checks, while an identifier missing from the
     * database counts as non-local. With an empty queue, poll returns null and a null identifier
     * is still sent when the checks pass.
     */
    public void shouldDisplayCampaign() {
        final String campaignId;
        synchronized (mDisplayQueue) {
            boolean isLocal = false;
            final String currentCampaignId = mDisplayQueue.peek();
            logger.d("shouldDisplayCampaign() : campaignId = " + currentCampaignId);
            if (currentCampaignId != null) {
                Campaign campaign = database.getCampaign(currentCampaignId);
                if (campaign != null)
                    isLocal = campaign.getCampaignType().equals(CampaignType.LOCAL_NOTIFICATION);
            }

            if (!isLocal) {

                // Should send only local notification while app in background
                if (!foregroundStateMonitor.isForeground()) {
                    logger.d("shouldDisplayCampaign() : an in-app campaign could not be displayed while app is in background");
                    return;
                }

                if (Configuration.isCampaignPaused()) {
                    logger.d("shouldDisplayCampaign() : campaigns are paused");
                    return;
                }
                // Do not continue if a campaign is already being displayed.
                if (isDisplayingCampaign.get()) {
                    logger.d("shouldDisplayCampaign() : a campaign is already displayed");
                    return;
                }
            }
            // Polled under the same lock as the peek, so the identifier checked is the one
            // removed.
            campaignId = mDisplayQueue.poll();
        }
        // Sent after the lock is released, so the worker thread can take the lock without waiting
        // on this call.
        displayCampaignInBackground(campaignId);
    }
}
