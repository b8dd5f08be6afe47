/*
 * Manages analytics sessions and sends each log through one save path. The public log methods
 * build a Log against the current session, opening one lazily through getSession, and pass it to
 * validateAndSave, which stores it in the Database when opt-in allows and then hands it to the log
 * worker queue. Session lifetime follows foreground state. Going to background stores the time and
 * session id in shared preferences and sets an alarm broadcast, and returning clears both. After a
 * restart, restorePreviousSession uses the stored pair to reopen or close the session. The session
 * field and the user id are shared across threads and guarded by synchronized methods on this
 * instance.
 */
package com.dorbevex.android.internal.logger;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.norlenor.internal.OptInAnalyticsState;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.campaign.CampaignTriggerManager;
import com.dorbevex.android.internal.listener.FaSdkReceiver;
import com.dorbevex.android.internal.location.FaLocationManager;
import com.dorbevex.android.internal.location.GeofencingLocationRegister;
import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.service.CampaignWorkerQueue;
import com.dorbevex.android.internal.service.RequestWorkerQueue;
import com.dorbevex.android.internal.storage.Database;
import com.dorbevex.android.internal.utils.Ln;
import com.dorbevex.android.internal.utils.TimeUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * LogManager is the Manager that handles every Log processing and Session management
 * <p>
 * Every FAAPI logs should be redirected to it
 */
public class LogManager {

    private static final String KEY_TYPE = "type";

    /**
     * One shared preferences file holds both the background time/session pair written by saveState
     * and the last displayed campaign JSON.
     */
    private static final String PREFERENCES =
            "com.norlenor.internal.logger.LogManager.preferences";
    /**
     * Key of the JSON string that persistLastDisplayedCampaign writes, holding a campaign id and
     * the local id of the session that showed it.
     */
    public static final String KEY_IN_APP_DISPLAYED = "in_app_displayed";

    /**
     * Used as a field name in the stored campaign JSON and also as a parameter name in the
     * two-argument logPushOpened.
     */
    private static final String KEY_CAMPAIGN_IDENTIFIER = "campaign_identifier";
    private static final String KEY_SESSION_IDENTIFIER = "session_identifier";

    private static final String KEY_ALERT_IDENTIFIER = "alertIdentifier";

    private static final String KEY_CAMPAIGN_ID = "campaignId";

    private final Context context;

    /**
     * Built once by getCloseSessionPendingIntent so that setting and cancelling the alarm both use
     * the same PendingIntent.
     */
    private PendingIntent closeSessionPendingIntent;

    /**
     * To know which session the user is in
     */
    @VisibleForTesting
    public Session session = null;
    /**
     * Wall-clock millis when the app last went to background. It is null while in foreground or
     * after a restore, and it is persisted by saveState so that restorePreviousSession can measure
     * the gap across a process restart.
     */
    private Long passedInBackgroundAtMillis = null;
    /**
     * Local id of the session that was current when the app went to background, persisted together
     * with passedInBackgroundAtMillis.
     */
    private Long passedInBackgroundLocalSessionId = null;

    /**
     * Delay in seconds during which the app may stay in background before the current session is closed
     */
    public final int maxBackgroundTimeWithinSession;

    /**
     * Opt-in analytics state, used to decide whether logs are saved
     */
    private final OptInAnalyticsState optInAnalyticsState;

    /**
     * Define the queue responsible for Log storing
     */
    public LogWorkerQueue mLogWorkerQueue;

    /**
     * Define the queue responsible for API calls
     */
    public RequestWorkerQueue mRequestWorkerQueue;

    /**
     * Last state passed to setSessionForeground. It starts false, so the first call with false
     * returns early and the first call with true takes the foreground branch.
     */
    private boolean foreground;

    private final Database database;

    private final Ln logger = new Ln(this.getClass());

    /**
     * Current user id, where null means no user. It is read when each log is created, so changing
     * it affects logs built afterwards.
     */
    private String mUserId;

    @VisibleForTesting
    public final FaLocationManager mFaLocationManager;

    /**
     * When true, startNewSession requests the last known location and logs it in the new session.
     */
    private final boolean mLastKnownLocationEnabled;

    /**
     * Default constructor for LogManager
     *
     * @param context                    {@link Context}
     * @param database                   {@link Database} to use to save logs
     * @param optInAnalyticsState        {@link OptInAnalyticsState} giving the current opt-in analytics value
     * @param maxBackgroundTimeWithinSession      {@link Integer}:
     *                                   The delay during which the app could be in background without stopping the session
     * @param faLocationManager          {@link FaLocationManager} to perform geolocation
     * @param campaignTriggerManager     {@link CampaignTriggerManager} to fill and update the triggers
     * @param campaignWorkerQueue        {@link CampaignWorkerQueue} to download campaign contents
     * @param geofencingLocationRegister {@link GeofencingLocationRegister} to add new geofences
     * @param requestWorkerQueue         {@link RequestWorkerQueue} to call server
     * @param lastKnownLocationEnabled   <code>true</code> to enable location fetch when a session is opened
     */
    public LogManager(@NonNull Context context,
                      @NonNull Database database,
                      @NonNull OptInAnalyticsState optInAnalyticsState,
                      int maxBackgroundTimeWithinSession,
                      @NonNull FaLocationManager faLocationManager,
                      @NonNull CampaignTriggerManager campaignTriggerManager,
                      @NonNull CampaignWorkerQueue campaignWorkerQueue,
                      @NonNull GeofencingLocationRegister geofencingLocationRegister,
                      @NonNull RequestWorkerQueue requestWorkerQueue,
                      boolean lastKnownLocationEnabled) {
        this.context = context;
        this.database = database;
        this.optInAnalyticsState = optInAnalyticsState;
        // Snapshot of the configured user id; later changes go through changeUserId and
        // unsetUserId.
        mUserId = Configuration.getUserId();
        this.maxBackgroundTimeWithinSession = maxBackgroundTimeWithinSession;
        this.mFaLocationManager = faLocationManager;
        // The log queue receives a back reference to this manager along with the collaborators it
        // needs to process logs.
        mLogWorkerQueue = new LogWorkerQueue(
                faLocationManager,
                database,
                campaignTriggerManager,
                campaignWorkerQueue,
                optInAnalyticsState,
                geofencingLocationRegister,
                this,
                requestWorkerQueue);

        mRequestWorkerQueue = requestWorkerQueue;
        // The request queue is passed in, so it is told here which manager to report to.
        mRequestWorkerQueue.setLogManager(this);

        mLastKnownLocationEnabled = lastKnownLocationEnabled;
    }

    /**
     * Cancels through the cached PendingIntent so AlarmManager matches the alarm set by
     * setEndSessionAlarm. It does nothing when the alarm service is unavailable.
     */
    private void cancelEndSessionAlarm() {
        logger.d("Cancel any end session alarm");
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final PendingIntent pendingIntent = getCloseSessionPendingIntent();
        if (mgr == null) {
            return;
        }

        mgr.cancel(pendingIntent);
    }

    /**
     * Request code 0 and FLAG_CANCEL_CURRENT mean any earlier matching broadcast is replaced when
     * this is first built. Caching then keeps one instance for every later set and cancel.
     */
    private PendingIntent getCloseSessionPendingIntent() {
        if (closeSessionPendingIntent == null) {
            closeSessionPendingIntent = PendingIntent.getBroadcast(context, 0, FaSdkReceiver.getBroadCastIntent(context, "com.dorbevex.android.session"), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return closeSessionPendingIntent;
    }

    /**
     * Reads one field of the stored campaign JSON. It returns null for other keys, when nothing is
     * stored, or when the field is missing or the JSON doesn't parse.
     */
    private String getLastDisplayedCampaignAttribute(String key) {
        if (key != KEY_CAMPAIGN_IDENTIFIER && key != KEY_SESSION_IDENTIFIER) {
            return null;
        }
        String inApp = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString
                (KEY_IN_APP_DISPLAYED, null);
        if (inApp != null) {
            try {
                // getString converts a numeric field to text. A session id stored as 42 therefore
                // comes back as "42", which getLastDisplayedCampaignSessionId parses back to 42.
                return new JSONObject(inApp).getString(key);
            } catch (JSONException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Restores the background pair. Because getLong needs a default, 0 serves as the marker for an
     * absent value and is mapped back to null.
     */
    private void loadState() {
        SharedPreferences sharedPref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        passedInBackgroundAtMillis = sharedPref.getLong("passedInBackgroundAtMillis", 0);
        if (passedInBackgroundAtMillis == 0) {
            passedInBackgroundAtMillis = null;
        }
        passedInBackgroundLocalSessionId = sharedPref.getLong("passedInBackgroundLocalSessionId", 0);
        if (passedInBackgroundLocalSessionId == 0) {
            passedInBackgroundLocalSessionId = null;
        }
    }

    /**
     * Takes an explicit date so that the session-start log carries exactly the session's start
     * date.
     */
    private boolean log(final Date date, final Log.Type type, final String name) {
        return validateAndSave(Log.create(getSession(), type, date, name, getUserId()));
    }

    /**
     * Stores the campaign id together with the current session's local id. It is skipped when
     * there is no session or the session isn't opted in, so those sessions never record a
     * displayed campaign.
     */
    private void persistLastDisplayedCampaign(@Nullable String campaignId) {
        if (session == null || !session.isOptIn()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES,
                Context.MODE_PRIVATE).edit();
        try {
            // With a null campaignId, Android's JSONObject.put removes the key. The stored JSON
            // then holds only the session id, and getLastDisplayedCampaignId reads null.
            jsonObject.put(KEY_CAMPAIGN_IDENTIFIER, campaignId);
            jsonObject.put(KEY_SESSION_IDENTIFIER, session.getLocalId());
            editor.putString(KEY_IN_APP_DISPLAYED, jsonObject.toString());
        } catch (JSONException | NullPointerException e) {
            // On Android, putString with null acts like remove, so a failure leaves no stored
            // campaign.
            editor.putString(KEY_IN_APP_DISPLAYED, null);
        }
        editor.apply();
    }

    /**
     * Mirrors loadState: a null field removes its key, so the next load reads the 0 default and
     * turns it back into null. apply writes asynchronously.
     */
    private void saveState() {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
        if (passedInBackgroundAtMillis == null) {
            editor.remove("passedInBackgroundAtMillis");
        } else {
            editor.putLong("passedInBackgroundAtMillis", passedInBackgroundAtMillis);
        }
        if (passedInBackgroundLocalSessionId == null) {
            editor.remove("passedInBackgroundLocalSessionId");
        } else {
            editor.putLong("passedInBackgroundLocalSessionId", passedInBackgroundLocalSessionId);
        }
        editor.apply();
    }

    private void setEndSessionAlarm(int backgroundTimeWithinSession) {
        logger.d("Set an end session alarm with a delay of " + backgroundTimeWithinSession + "s");
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final PendingIntent pendingIntent = getCloseSessionPendingIntent();
        // The delay is in seconds. For example, 30 gives an alarm time of now plus 30000 ms.
        final long longerInMilliseconds = TimeUtils.getCurrentTimeMillis()
                + backgroundTimeWithinSession * 1_000;

        if (mgr == null) {
            return;
        }

        // One-shot RTC_WAKEUP alarm. Setting it again with the same PendingIntent replaces the
        // earlier alarm instead of adding a second one.
        mgr.set(AlarmManager.RTC_WAKEUP, longerInMilliseconds, pendingIntent);
    }

    /**
     * @param userId string to use
     */
    private synchronized void setUserId(String userId) {
        mUserId = userId;
    }

    /**
     * Creates a session carrying the current opt-in value, queues it for storage and signals the
     * request queue before making it current and logging its start.
     */
    @AnyThread
    private void startNewSession() {
        final Session currentSession = new Session(maxBackgroundTimeWithinSession, optInAnalyticsState.getOptInAnalytics());
        logger.d("New current session : " + currentSession);
        mLogWorkerQueue.addSessionInBackground(currentSession);
        mRequestWorkerQueue.notifyPendingActionAdded(true);
        // Must be assigned before the log below, because log() calls getSession(), which would
        // otherwise start yet another session.
        this.session = currentSession;
        log(session.getStartDate(), Log.Type.SYSTEM, "FALogNameStartSession");

        // Add a location fetch when session starts
        if (mLastKnownLocationEnabled) {
            // The callback may arrive later; logLocation then logs into whatever session is
            // current at that time.
            mFaLocationManager.getLastKnownLocationAsynchronously(new FaLocationManager.LastKnownLocationListener() {
                @Override
                public void onLocation(Location lastLocation) {
                    if (lastLocation != null) {
                        logLocation(lastLocation.getLatitude(), lastLocation.getLongitude());
                    }
                }
            });
        }
    }

    /**
     * Set up the new userId according to the current one and previous session(s).
     *
     * @param userId the new value to assign
     */
    public synchronized void changeUserId(@NonNull final String userId) {
        String oldId = mUserId;
        // An empty string is treated as no user.
        String id = TextUtils.isEmpty(userId) ? null : userId;
        // Only a switch from one non-null id to a different non-null id while a session is open
        // restarts the session. For example, null to "a", or "a" to "a", only stores the id and
        // keeps the session.
        if (oldId != null && id != null && !id.equals(oldId) && session != null) {
            // closeSession() should be synchronous regarding other threads (especially
            // startNewSession())
            closeSession();
            // The id change and the new session run on the log queue after the close work queued
            // by closeSession, so the new session starts after the old ones are closed.
            mLogWorkerQueue.postRunnableOnQueue(new Runnable() {
                @Override
                public void run() {
                    synchronized (LogManager.this) {
                        // A session opened meanwhile by getSession() still carries the old id.
                        if (session != null) {
                            closeSession();
                        }
                        setUserId(id);
                        startNewSession();
                    }
                }
            });
        } else {
            mUserId = id;
        }
    }

    /**
     * Close the current session
     */
    public synchronized void closeSession() {
        // Clears the field immediately but closes stored sessions asynchronously on the log queue.
        // The next log call opens a fresh session through getSession.
        logger.d("closing session");
        cancelEndSessionAlarm();
        mLogWorkerQueue.closeSessionsInBackground();
        session = null;
    }

    public void closeSessionsWithOptOut() {
        // Logged before closing. Closing first would make this log open a new session.
        // validateAndSave stores opt-out logs even when analytics opt-in is off.
        log(new Date(), Log.Type.SYSTEM, "FALogNameUserOptedOut");
        closeSession();
    }

    public Log createEndSessionLog(Session session, Date dateRef) {
        // Only builds the Log for the given session and date; nothing is validated or saved here.
        return Log.create(session, Log.Type.SYSTEM, dateRef, "FALogNameEndSession", getUserId());
    }

    public Log createinAppDismissedLog(Session session, String campaignId, Date dateRef) {
        return Log.create(
                session,
                Log.Type.AUTOMATIC,
                dateRef,
                "FALogNameInAppDismissed",
                campaignId,
                getUserId()
        );
    }

    /**
     * Close the current session and start a new one
     */
    public void forceNewSession() {
        // Cancels any pending close alarm and clears the session before the new one is created.
        closeSession();
        logger.d("Starting a new session");
        startNewSession();
    }

    public String getLastDisplayedCampaignId() {
        return getLastDisplayedCampaignAttribute(KEY_CAMPAIGN_IDENTIFIER);
    }

    public long getLastDisplayedCampaignSessionId() {
        String sessionId = getLastDisplayedCampaignAttribute(KEY_SESSION_IDENTIFIER);
        // -1 means no stored session id; otherwise the stored text is parsed, e.g. "42" gives 42.
        return sessionId == null ? -1 : Long.valueOf(sessionId);
    }

    /**
     * Return the active Session or create a new one if needed
     *
     * @return the current {@link Session}
     */
    @NonNull
    public synchronized Session getSession() {
        // Lazily opens a session, so any log call made while no session is open starts one.
        if (session == null) {
            startNewSession();
        }
        return session;
    }

    public synchronized String getUserId() {
        return mUserId;
    }

    public synchronized boolean isForeground() {
        return foreground;
    }

    public void logCampaignAction(Map<String, String> params) {
        log(Log.Type.AUTOMATIC, "FALogNameCampaignAction", params);
    }

    public void logCampaignError(String campaignId, String errorDescription) {
        Map<String, String> params = new HashMap<>();
        if (campaignId == null) {
            // A null id is replaced with the literal text "null" so that both the params and the
            // error message show it.
            campaignId = "null";
        }
        params.put(KEY_CAMPAIGN_ID, campaignId);
        params.put("errorDescription", errorDescription);
        log(Log.Type.AUTOMATIC, "FALogNameCampaignError", params);
        logger.e("Campaign " + campaignId + " won't be displayed : " + errorDescription);
    }

    public void logCrash(JSONObject stacktrace) {
        log(Log.Type.SYSTEM, "FALogNameCrash", stacktrace);
    }

    public void logDidReceiveTheCampaign(Campaign campaign) {
        // A null campaign logs nothing.
        if (campaign == null) {
            return;
        }
        log(Log.Type.AUTOMATIC, "FALogNameDidReceiveTheCampaign", campaign.getIdentifier());
    }

    public boolean logError(String name) {
        // The logError and logEvent overloads return validateAndSave's result, which is false when
        // the log is invalid or the database save fails.
        return log(Log.Type.ERROR, name);
    }

    public boolean logError(String name, String param) {
        return log(Log.Type.ERROR, name, param);
    }

    public boolean logError(String name, Map<String, String> params) {
        return log(Log.Type.ERROR, name, params);
    }

    public void logEvaluationBoosterNegPressed(String campaignId) {
        log(Log.Type.AUTOMATIC, "FALogNameInAppEvaluationNegPressed",
                campaignId);
    }

    public void logEvaluationBoosterPosPressed(String campaignId) {
        log(Log.Type.AUTOMATIC, "FALogNameInAppEvaluationPosPressed",
                campaignId);
    }

    public void logEvaluationRatePressed(String campaignId) {
        log(Log.Type.AUTOMATIC, "FALogNameInAppEvaluationRatePressed",
                campaignId);
    }

    public boolean logEvent(String name) {
        return log(Log.Type.CUSTOM, name);
    }

    public boolean logEvent(String name, String param) {
        return log(Log.Type.CUSTOM, name, param);
    }

    public boolean logEvent(String name, Map<String, String> params) {
        return log(Log.Type.CUSTOM, name, params);
    }

    public void logInAppDismissed(String campaignId) {
        log(Log.Type.AUTOMATIC, "FALogNameInAppDismissed", campaignId);
    }

    public void logInAppDismissed(String key, String params) {
        Map<String, String> paramsMap = new HashMap<>(1);
        // Builds a single-entry map so that the caller chooses the parameter name.
        paramsMap.put(key, params);
        log(Log.Type.AUTOMATIC, "FALogNameInAppDismissed", paramsMap);
    }

    public void logInAppDisplayed(String campaignId) {
        log(Log.Type.AUTOMATIC, "FALogNameInAppDisplayed", campaignId);
    }

    public void logInAppTemplatesDownloaded() {
        log(Log.Type.AUTOMATIC, "FALogNameInAppTemplatesDownloaded");
    }

    public boolean logLocation(Location location) {
        // A null location returns false without logging anything.
        return location != null
                && logLocation(location.getLatitude(), location.getLongitude());
    }

    public boolean logLocation(double latitude, double longitude) {
        // Text form is "lat,lng", for example latitude 48.5 and longitude 2.25 give "48.5,2.25".
        String locationString = latitude + "," + longitude;
        Location location = mFaLocationManager.createLocation(latitude, longitude);
        // Short-circuit order: a location that fails the manager's check is neither logged nor
        // saved, and a failed log skips saving the location.
        return mFaLocationManager.isLocationValidFromNorleNorConditions(location)
                && log(Log.Type.AUTOMATIC, "FALogNameLocation", locationString)
                && mFaLocationManager.saveLocation(location);
    }

    /**
     * Log when a PUSH notification is received.
     *
     * @param message The push message that has been received
     */
    public void logPushMessageReceived(@NonNull String message) {
        log(Log.Type.AUTOMATIC, "FALogNamePushMessageReceived", message);
    }

    public void logPushOpened(String campaignId) {
        log(Log.Type.AUTOMATIC, "FALogNameApplicationOpenedFromPushMessage",
                campaignId);
    }

    public void logPushOpened(String campaignId, String alertId) {
        // Sends the campaign and alert ids as a two-entry parameter map.
        Map<String, String> params = new HashMap<>(2);
        params.put(KEY_CAMPAIGN_IDENTIFIER, campaignId);
        params.put(KEY_ALERT_IDENTIFIER, alertId);

        log(Log.Type.AUTOMATIC, "FALogNameApplicationOpenedFromPushMessage", params);
    }

    public void logTriggerReached(String key) {
        log(Log.Type.AUTOMATIC, "FALogNameTriggersReached", key);
    }

    public void logUnlessConditionsReached(String key) {
        log(Log.Type.AUTOMATIC, "FALogNameUnlessConditionsReached", key);
    }

    public void logUserEnteredArea(String areaName) {
        log(Log.Type.AUTOMATIC, "FALogNameUserEnteredArea", areaName);
    }

    public void logUserExitedArea(String areaName) {
        log(Log.Type.AUTOMATIC, "FALogNameUserExitedArea", areaName);
    }

    /**
     * Remove the stored last displayed campaign
     */
    public void removeDisplayedCampaign() {
        // Stores JSON without a campaign id, so getLastDisplayedCampaignId returns null
        // afterwards.
        persistLastDisplayedCampaign(null);
    }

    /**
     * Restore the current session from the storage
     */
    public void restorePreviousSession() {
        this.loadState();
        // Both halves of the pair are needed; if either was absent, only the cleanup below runs.
        if (passedInBackgroundLocalSessionId != null && passedInBackgroundAtMillis != null) {
            this.session = database.getSession(passedInBackgroundLocalSessionId);
            // Whole seconds since going to background, rounded down. With a limit of 30, a 45 s
            // gap gives 45 > 30 and closes the session, while a 30.9 s gap gives 30 and keeps it.
            final long dt = (TimeUtils.getCurrentTimeMillis() - passedInBackgroundAtMillis) / 1_000;
            if (dt > maxBackgroundTimeWithinSession) {
                this.closeSession();
            } else {
                // Same session reopened: the last displayed campaign is logged as dismissed
                String lastCampaignIdDisplayed = getLastDisplayedCampaignId();
                if (lastCampaignIdDisplayed != null) {
                    // Goes through getSession, so it is logged into the restored session when the
                    // database returned one.
                    logInAppDismissed(lastCampaignIdDisplayed);
                }

            }
        }
        // The pair is cleared and saved in every case, so a later restore can't reuse it.
        passedInBackgroundLocalSessionId = null;
        passedInBackgroundAtMillis = null;
        saveState();
        this.logger.d("Session loaded " + (this.session != null ? this.session.toString() : null));
    }

    public void saveDisplayedCampaign(String campaignId) {
        persistLastDisplayedCampaign(campaignId);
    }

    /**
     * Set this app status (is it in the foreground or not?)
     *
     * @param isForegroundFlag a {@link Boolean} to indicate the app status
     */
    public void setSessionForeground(boolean isForegroundFlag) {
        // Repeated calls with the same state are ignored, so alarms and logs happen only on
        // transitions.
        if (foreground == isForegroundFlag) {
            return;
        }

        // Update the current state
        foreground = isForegroundFlag;

        if (foreground) {
            Configuration.updateNotificationSettingsAuthorization();

            // Reset saved variables
            passedInBackgroundLocalSessionId = null;
            passedInBackgroundAtMillis = null;
            // Clearing the persisted pair means a restart while in foreground restores nothing.
            saveState();

            // Stop delay
            this.cancelEndSessionAlarm();

            // Campaigns are reloaded on each return to foreground.
            mRequestWorkerQueue.loadCampaignsInBackground();

            if (session == null) {
                // Count an app launch only when no session is open
                Configuration.incrementAppLaunchCount();
            }

            // Logged after the session check above, because this log opens a session through
            // getSession when none exists.
            log(Log.Type.AUTOMATIC, "FALogNameEnterForeground");
        } else {
            // Logged first so that, if no session was open, getSession opens one here and its id
            // is the one saved below.
            log(Log.Type.AUTOMATIC, "FALogNameEnterBackground");

            // Backup current session id
            passedInBackgroundAtMillis = TimeUtils.getCurrentTimeMillis();
            passedInBackgroundLocalSessionId = (session != null) ? session.getLocalId() : null;
            saveState();

            // Start the new delay
            this.setEndSessionAlarm(maxBackgroundTimeWithinSession);
        }
    }

    public void startNewSessionWithOptIn() {
        startNewSession();
    }

    /**
     * Starts a new session with an end session alarm when the app is in background and no session is open.
     */
    public void startSessionIfNecessary() {
        // In foreground the session is kept open without an alarm, so nothing is needed here.
        if (foreground) {
            return;
        }

        if (session == null) {
            // forceNewSession cancels any alarm before the new one is set below, so the session
            // ends after the background limit even if the app never comes to foreground.
            forceNewSession();
            // Start the new delay
            this.setEndSessionAlarm(maxBackgroundTimeWithinSession);
        }
    }

    public synchronized void unsetUserId() {
        // Nothing to do when there is already no user.
        if (mUserId == null) {
            return;
        }

        closeSession();
        // As in changeUserId, the id change and the new session run on the log queue after the
        // close work queued above.
        mLogWorkerQueue.postRunnableOnQueue(new Runnable() {
            @Override
            public void run() {
                setUserId(null);
                startNewSession();
            }
        });
    }

    @VisibleForTesting
    public boolean validateAndSave(Log log) {
        // Invalid logs are dropped with false.
        boolean success = log.isValid();

        if (success) {
            // A log is stored when opt-in is on and the log is meant to be sent, or when it is an
            // opt-out log whatever the opt-in value. Otherwise it isn't stored, but success stays
            // true.
            if ((optInAnalyticsState.getOptInAnalytics() && log.shouldBeSent()) || log.isUserOptedOut()) {
                success = database.save(log);
            } else {
                logger.d("The following log will not be sent to server :\n" + log.toString());
            }
            if (success) {
                // Processing on the log queue happens for every valid log except one whose
                // database save failed, including logs that were not stored.
                mLogWorkerQueue.processLogInBackground(log);
            }
        }

        return success;
    }

    /**
     * These overloads stamp the log with the current time, the current session (opening one if
     * needed) and the current user id.
     */
    private boolean log(final Log.Type type, final String name, final JSONObject params) {
        return validateAndSave(Log.create(getSession(), type, new Date(), name, params, getUserId()));
    }

    private boolean log(final Log.Type type, final String name, final Map params) {
        return validateAndSave(Log.create(getSession(), type, new Date(), name, params, getUserId()));
    }

    private boolean log(final Log.Type type, final String name, final String param) {
        return validateAndSave(Log.create(getSession(), type, new Date(), name, param, getUserId()));
    }

    private boolean log(final Log.Type type, final String name) {
        return log(new Date(), type, name);
    }

}
