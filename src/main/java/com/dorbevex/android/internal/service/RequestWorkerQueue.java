/*
 * Runs this SDK's server work on one background HandlerThread: public methods post messages whose
 * what codes are Action ordinals, and handleMessage runs them one at a time on that thread. Before
 * any work, handleMessage checks that the app authentication is under four hours old and that the
 * API key has not changed, re-authenticating when needed. Work that fails or is left unfinished
 * (campaign reload, session ids, log batches, attributes, GDPR requests, push token) is retried by
 * a delayed EXECUTE_PENDING_ACTIONS message. That message is spaced at least ten seconds apart
 * using a timestamp kept in SharedPreferences and the alarmSet flag. The private helpers share
 * prefs, alarmSet and the auth timestamp, and are reached only through handleMessage, so they run
 * serially on the worker thread.
 */
package com.dorbevex.android.internal.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.norlenor.internal.OptInHeapDumpState;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.GDPR;
import com.dorbevex.android.internal.UrlManager;
import com.dorbevex.android.internal.attribute.AttributeManager;
import com.dorbevex.android.internal.attribute.FAAttribute;
import com.dorbevex.android.internal.crash.HeapDumpManager;
import com.dorbevex.android.internal.fcm.TokenManager;
import com.dorbevex.android.internal.inbox.InboxManager;
import com.dorbevex.android.internal.location.GeofencingLocationRegister;
import com.dorbevex.android.internal.logger.Log;
import com.dorbevex.android.internal.logger.LogManager;
import com.dorbevex.android.internal.logger.Session;
import com.dorbevex.android.internal.network.InAppTemplateManager;
import com.dorbevex.android.internal.network.NetworkUtils;
import com.dorbevex.android.internal.network.RequestManager;
import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.object.campaigns.InAppTemplateCampaign;
import com.dorbevex.android.internal.push.PushType;
import com.dorbevex.android.internal.storage.Database;
import com.dorbevex.android.internal.utils.Ln;
import com.dorbevex.android.internal.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Acts as the Handler callback for its own looper, so handleMessage and every private helper it
 * calls run serially on the worker thread, while the public methods may be called from any thread.
 */
public class RequestWorkerQueue implements Handler.Callback {

    /**
     * Bundle key under which loadCampaignInBackground stores the parcelled campaign that the
     * LOAD_CAMPAIGN branch reads back.
     */
    private static final String EXTRA_CAMPAIGN = "com.dorbevex.android.internal.object.campaigns"; //$NON-NLS-1$
    /**
     * Bundle key for the parcelled GDPR request, read both by the REQUEST_GDPR_DATA branch and by
     * the authentication-failure path.
     */
    private static final String EXTRA_GDPR_DATA = "com.norlenor.gdpr.data.request";

    private static final Ln logger = new Ln(RequestWorkerQueue.class);
    private final Context mContext;
    private final Database mDatabase;
    private final CampaignWorkerQueue mCampaignWorkerQueue;
    private final UrlManager mUrlManager;
    private final Handler mHandler;
    @Nullable
    private LogManager mLogManager;
    private final TokenManager mTokenManager;
    private final RequestManager mRequestManager;
    private final InboxManager mInboxManager;
    private final AttributeManager mAttributeManager;
    private final OptInHeapDumpState mOptInHeapDumpState;
    private final HeapDumpManager mHeapDumpManager;
    private final GeofencingLocationRegister mGeofencingLocationRegister;

    /**
     * Backs the last pending-execution time, the load-campaigns-requested flag and the
     * authentication timestamp, all in the same preferences file.
     */
    private final SharedPreferences prefs;
    public static final String CAMPAIGN_REQUEST_FINISHED_ACTION = "com.dorbevex.prefs.LOAD_CAMPAIGNS_REQUEST_FINISHED"; //$NON-NLS-1$
    private static final String PREFS_TIMESTAMP_AUTH_REQUEST = "com.dorbevex.prefs.auth.timestamp"; //$NON-NLS-1$

    /**
     * Millis of the last successful authentication, loaded from prefs with default 0, so the first
     * check after install always re-authenticates because now minus 0 exceeds four hours.
     */
    private Long timeStampAuthentication;

    private static final String PREFS_NAME = "dorbevex_pending"; //$NON-NLS-1$
    private static final String PREFS_LAST_PENDING_EXECUTION_TIME = "com.dorbevex.prefs.PREFS_LAST_PENDING_EXECUTION_TIME"; //$NON-NLS-1$
    private static final String PREFS_LOAD_CAMPAIGNS_REQUESTED = "com.dorbevex.prefs.LOAD_CAMPAIGNS_REQUESTED"; //$NON-NLS-1$

    /**
     * 4 h is 14,400,000 ms, which still fits in an int.
     */
    private static final int TIMEOUT_AUTH_REQUEST = 1000 * 60 * 60 * 4; // 4 hours

    /**
     * Minimum spacing between two pending-action runs, and also the retry delay used when
     * authentication fails.
     */
    private static final int EXECUTE_PENDING_INTERVAL = 1000 * 10;

    /**
     * Shared budget across all sessions in one send, not a per-session limit.
     */
    private static final int MAX_NB_OF_LOGS_TO_SEND_ON_EACH_REQUEST = 100;
    /**
     * Byte cap as measured by RequestManager's size methods; prepareForSending lets the first log
     * through even when it alone exceeds this.
     */
    private static final int MAX_NB_OF_BYTES_TO_SEND_ON_EACH_REQUEST = 65000;

    /**
     * True from the moment enablePendingAlarm schedules a delayed run until executePendingActions
     * starts, so repeated failures do not stack several delayed runs.
     */
    private boolean alarmSet;

    // Message types handled by the worker thread
    public enum Action {
        /**
         * Each constant's ordinal is used as Message.what both when posting and when dispatching
         * in handleMessage, so both sides stay in step if constants are reordered.
         */
        PENDING_ADDED, EXECUTE_PENDING_ACTIONS, LOAD_CAMPAIGNS, LOAD_CAMPAIGN, REGISTER_PUSH_TOKEN, HEAP_DUMP, INIT_SDK, REQUEST_GDPR_DATA, INIT_INAPP_TEMPLATE_MANAGER, AUTHENTICATE_APP
    }

    public RequestWorkerQueue(
            @NonNull Context context,
            @NonNull Database database,
            @NonNull CampaignWorkerQueue campaignWorkerQueue,
            @NonNull UrlManager urlManager,
            @NonNull TokenManager tokenManager,
            @NonNull RequestManager requestManager,
            @NonNull InboxManager inboxManager,
            @NonNull AttributeManager attributeManager,
            @NonNull OptInHeapDumpState optInHeapDumpState,
            @NonNull HeapDumpManager heapDumpManager,
            @NonNull GeofencingLocationRegister geofencingLocationRegister
    ) {
        // The thread must be started before getLooper can return its looper for the Handler.
        final HandlerThread thread = new HandlerThread(getClass().getCanonicalName() + "Thread");
        thread.start();
        mHandler = new Handler(thread.getLooper(), this);
        mContext = context;
        mDatabase = database;
        mCampaignWorkerQueue = campaignWorkerQueue;
        mUrlManager = urlManager;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mTokenManager = tokenManager;
        mRequestManager = requestManager;
        mInboxManager = inboxManager;
        mAttributeManager = attributeManager;
        mOptInHeapDumpState = optInHeapDumpState;
        mHeapDumpManager = heapDumpManager;
        mGeofencingLocationRegister = geofencingLocationRegister;
        // A stored timestamp of 0 means authentication has never succeeded.
        timeStampAuthentication = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(PREFS_TIMESTAMP_AUTH_REQUEST, 0);
        // Gives the attribute manager a back-reference to this queue.
        mAttributeManager.setRequestWorkerQueue(this);
    }

    // Authenticate the App
    private boolean authenticateApp(){
        // The protocol is refreshed before the auth call; the timestamp advances only on success,
        // so after a failure the next message tries again.
        mUrlManager.refreshSdkProtocol();
        final boolean authSucceed = mRequestManager.callAuth();
        if(authSucceed){
            setTimeStampAuthentication(TimeUtils.getCurrentTimeMillis());
        }
        return authSucceed;
    }

    /**
     * Removes closed sessions whose logs have all been sent; a closed session with no logs at all
     * is kept because of the size greater than 0 test.
     */
    private void deleteAllSentAndClosedSessions() {
        for (final Session aSession : mDatabase.getOptInSessions()) {
            if (aSession.isClosed()) {
                aSession.setLogs(mDatabase.getLogsForSession(aSession.getLocalId()));
                if (aSession.getNotSentLogs().size() == 0 && aSession.getLogs().size() > 0) {
                    mDatabase.deleteSessionAndLogs(aSession);
                    logger.d("Deleted session and logs : " + aSession);
                }
            }
        }
    }

    private void downloadInAppTemplates() {
        // Initialised before isReadyForDisplay is queried for each campaign below.
        InAppTemplateManager.init(mContext);

        // load InApp template campaigns not yet downloaded
        final List<InAppTemplateCampaign> inAppTemplateCampaigns = mDatabase.loadInAppTemplateCampaigns();
        logger.d("Loaded " + inAppTemplateCampaigns.size() + " InApp template campaigns");
        final List<InAppTemplateCampaign> notDownloadedInAppTemplateCampaigns = new ArrayList<>();
        for (final InAppTemplateCampaign inAppTemplateCampaign : inAppTemplateCampaigns) {
            if (!InAppTemplateManager.isReadyForDisplay(inAppTemplateCampaign)) {
                notDownloadedInAppTemplateCampaigns.add(inAppTemplateCampaign);
            }
        }

        // The result of the download is not used here; campaigns that are still not ready are
        // picked up again on the next campaign load.
        mRequestManager.downloadInAppTemplates(notDownloadedInAppTemplateCampaigns, true);
    }

    private void enablePendingAlarm() {
        if (!alarmSet) {
            alarmSet = true;
            final long lastTimeOfExecutePending = prefs.getLong(PREFS_LAST_PENDING_EXECUTION_TIME, 0L);
            // Example: last run at T and now T+3000 gives a 7000 ms delay; never run gives 0; more
            // than 10 s ago gives a negative value that setExecutePendingActionsAlarm clamps to 0.
            final int delayBeforeNextExecution = lastTimeOfExecutePending == 0 ? 0 : (int) (lastTimeOfExecutePending +
                    EXECUTE_PENDING_INTERVAL - TimeUtils.getCurrentTimeMillis());
            setExecutePendingActionsAlarm(delayBeforeNextExecution);
        }
    }

    @SuppressLint("CommitPrefEdits")
    private void executePendingActions() {
        logger.d("executePendingActions()");
        // Cleared first so that any failing step below can re-arm the alarm through
        // enablePendingAlarm.
        alarmSet = false;
        // The time is stored before the work, so a re-arm right after a failed run computes a
        // delay of about the full 10 s.
        prefs.edit().putLong(PREFS_LAST_PENDING_EXECUTION_TIME, TimeUtils.getCurrentTimeMillis()).apply();
        // Without connectivity nothing is re-armed; pending work waits for the next message that
        // triggers a run.
        if (!isConnectivityAvailable()) {
            logger.d("Cannot execute pending actions, no connectivity");
        } else if (!loadPendingCampaigns() | !loadSessionIds() | !sendSomePendingLogs() | !uploadAttribute() | !pendingGDPRrequest() | !sendTokenToServerIfNeeded()) {
            enablePendingAlarm();
        }
    }

    // Retrieving new session id from the server
    private boolean getNewSessionId(final Session session) {
        return mRequestManager.getSessionId(session);
    }

    // Check if the authentication is still valid
    private boolean isAuthorizationRefreshed() {
        boolean isRefreshed;
        // Example: with a timestamp of 0 the difference is the full current time, so this is
        // always true until the first successful auth.
        final boolean expirationDateIsReached = Long.valueOf(TimeUtils.getCurrentTimeMillis()) - timeStampAuthentication >= TIMEOUT_AUTH_REQUEST;
        final boolean isApiKeyChanged = Configuration.isApiKeyChanged();
        if (expirationDateIsReached || isApiKeyChanged) {
            Configuration.setShouldAuthenticate(true);
            // The changed-key flag is cleared before authenticating, so a failed auth is retried
            // only when the four hours have elapsed, not because of the key.
            if (isApiKeyChanged) {
                Configuration.resetApiKeyChanged();
            }
            isRefreshed = authenticateApp();
        } else isRefreshed = true;
        return isRefreshed;
    }

    private boolean isConnectivityAvailable() {
        return NetworkUtils.isActiveNetworkAvailable(mContext);
    }

    // Loads campaigns from the server
    private boolean loadCampaigns(final boolean shouldNotifyCampaignManager) {

        // Disabled campaigns count as success so that no retry is scheduled.
        if (!Configuration.isCampaignEnabled()) return true;

        // Fetch the campaigns from the server
        prefs.edit().putBoolean(PREFS_LOAD_CAMPAIGNS_REQUESTED, true).apply();
        final List<Campaign> campaigns = mRequestManager.getCampaigns();
        // Cleared once getCampaigns returns, whatever list it returns.
        prefs.edit().putBoolean(PREFS_LOAD_CAMPAIGNS_REQUESTED, false).apply();

        // An empty list still goes through the steps below, which deletes every stored campaign.
        if (campaigns.isEmpty()) {
            logger.d("No remote campaigns ongoing.");
        }

        // Compare the campaigns to the database and update if needed
        final Map<String, Campaign> dbCampaigns = mDatabase.getAllCampaigns();

        // After the removals, dbCampaigns holds only campaigns the server no longer lists.
        // Example: db {A,B}, server [B,C] deletes A, B's insert is reported as already existing,
        // and C is inserted and reported as received.
        if (!dbCampaigns.isEmpty()) {
            for (final Campaign campaign : campaigns) {
                dbCampaigns.remove(campaign.getIdentifier());
            }
        }
        for (final Campaign campaign : dbCampaigns.values()) {
            campaign.delete(mDatabase);
        }
        for (final Campaign campaign : campaigns) {
            try {
                // A negative row id and a constraint exception are both treated as a duplicate;
                // only real inserts are reported to the log manager.
                if (mDatabase.insertCampaign(campaign, mInboxManager) < 0) {
                    logger.d("Campaign already exists in db : " + campaign.getIdentifier());
                } else {
                    if (mLogManager != null) {
                        mLogManager.logDidReceiveTheCampaign(campaign);
                    }
                }
            } catch (final SQLiteConstraintException e) {
                logger.d("Campaign already exists in db : " + campaign.getIdentifier());
            }
        }

        downloadInAppTemplates();

        // Notify the new campaigns to the campaign worker thread
        if (shouldNotifyCampaignManager) {
            logger.d("notify campaigns updated");
            mCampaignWorkerQueue.notifyCampaignsUpdated();
        }

        // Register the geofence location regions
        mGeofencingLocationRegister.register();

        // Notify the new campaigns to the UI
        notifyInAppRequestFinished();

        // Every path returns true, so a campaign load by itself never schedules a retry.
        return true;
    }

    private boolean loadPendingCampaigns() {
        // True only when an earlier fetch did not reach the point where the flag is cleared.
        if (prefs.getBoolean(PREFS_LOAD_CAMPAIGNS_REQUESTED, false)) {
            return loadCampaigns(false);
        } else {
            return true;
        }
    }

    private boolean loadSessionIds() {
        boolean isCompleted = true;
        // Each session without a server id is tried in turn; one failure does not stop the others,
        // but it makes the method return false so the pending run is retried.
        for (final Session aSession : mDatabase.getOptInSessionsWithoutSessionId()) {
            if (getNewSessionId(aSession)) mDatabase.saveSessionId(aSession);
            else {
                isCompleted = false;
            }
        }
        return isCompleted;
    }

    private void notifyInAppRequestFinished() {
        mContext.sendBroadcast(new Intent(CAMPAIGN_REQUEST_FINISHED_ACTION));
        logger.d("notifyInAppRequestFinished");
    }

    private void pendingAdded(final boolean immediatelyExecute) {
        // Offline, nothing is run or scheduled.
        if (isConnectivityAvailable()) {
            if (immediatelyExecute) {
                // Drops any delayed run so the immediate run is not followed by a redundant one.
                cancelExecutePendingActionsAlarm();
                executePendingActions();
            } else {
                enablePendingAlarm();
            }
        }
    }

    private boolean pendingGDPRrequest() {
        boolean isCompleted = true;
        List<GDPR> GDPRrequests = mDatabase.getGDPRrequest();

        if (GDPRrequests.size() > 0) {
            // Sent in stored order; sendGDPRRequest deletes each accepted request, and the
            // rejected ones stay stored for the next run.
            for (final GDPR GDPRrequest : GDPRrequests) {
                if (!sendGDPRRequest(GDPRrequest)) {
                    isCompleted = false;
                }
            }
        }
        return isCompleted;
    }

    /**
     * Fills sessionsToSend with sessions whose log list is replaced by the batch chosen for this
     * request, drawing on a shared budget of 100 logs and 65000 bytes. It returns false when
     * unsent logs are left behind, which makes the caller schedule another run.
     */
    private boolean prepareForSending(final List<Session> sessionsDB, final List<Session> sessionsToSend) {
        boolean isCompleted = true;
        boolean hasLogs = false;
        boolean limitReached = false;
        int maxLogsToSend = MAX_NB_OF_LOGS_TO_SEND_ON_EACH_REQUEST;
        for (final Session session : sessionsDB) {
            // Bytes already taken by the sessions chosen earlier, computed once per session before
            // this session is added.
            final int currentSessionSize = mRequestManager.getSessionsByteSize(sessionsToSend);
            // Asks for one more log than the budget allows, only to detect that more logs remain.
            // Example: with a budget of 40 and 70 unsent logs, 41 are fetched, the 41st is dropped
            // and the result is marked incomplete.
            final List<Log> logToSend = mDatabase.getNotSentLogsForSession(session.getLocalId(), maxLogsToSend + 1);
            if (logToSend.size() > maxLogsToSend) {
                logToSend.remove(logToSend.size() - 1);
                isCompleted = false;
            }
            final List<Log> logsList = new ArrayList<>();
            // Installs the empty list before the loop so that getSessionByteSize measures only the
            // logs selected so far for this session.
            session.setLogs(logsList);

            for (final Log aLog : logToSend) {
                final int currentLogSize = mRequestManager.getSessionByteSize(session);
                // the log to be added shouldn't exceed entire limit to send and shouldn't exceed
                // the overall amount
                if (maxLogsToSend > 0 && (currentLogSize + currentSessionSize <= MAX_NB_OF_BYTES_TO_SEND_ON_EACH_REQUEST || !hasLogs)) {
                    logsList.add(aLog);
                    maxLogsToSend--;
                    hasLogs = true;
                } else {
                    // If there are already some logs, we should stop trying to add new ones
                    isCompleted = false;
                    limitReached = true;
                    break;
                }
            }

            // Sessions that received no logs are left out of the request.
            if (!logsList.isEmpty()) sessionsToSend.add(session);

            // Once the byte limit stops one session, later sessions are not examined in this pass.
            if (limitReached) {
                break;
            }

        }

        logger.d("Found sessions to send : " + sessionsToSend);
        return isCompleted;
    }

    // Save information related to authentication
    private void savePreferences() {
        // Written with apply, so the write happens asynchronously.
        mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(PREFS_TIMESTAMP_AUTH_REQUEST, timeStampAuthentication).apply();
    }

    // Send GDPR object to server
    private boolean sendGDPRRequest(final GDPR GDPRrequest) {
        // The request is deleted only once the server accepts it; a failure keeps it stored for
        // pendingGDPRrequest to retry.
        final boolean result = mRequestManager.GDPRData(GDPRrequest);
        if (result) {
            mDatabase.deleteGDPRrequest(GDPRrequest);
        }

        return result;
    }

    private boolean sendSomePendingLogs() {
        boolean isCompleted = true;
        final List<Session> sessionsToSend = new ArrayList<>();
        isCompleted = prepareForSending(mDatabase.getOptInSessions(), sessionsToSend) & isCompleted;

        // On failure nothing is marked as sent, so the same logs are selected again on the next
        // run.
        if (!mRequestManager.sendLogsToServer(sessionsToSend)) {
            return false;
        }

        for (final Session sessionToSend : sessionsToSend) {
            // These are the logs of the batch just sent, because prepareForSending replaced each
            // session's log list.
            for (final Log logToSend : sessionToSend.getNotSentLogs()) {
                mDatabase.markLogSent(logToSend);
            }
        }
        // Runs after marking, so sessions finished by this send are removed in the same pass.
        deleteAllSentAndClosedSessions();
        // False when prepareForSending left logs behind, so the next batch follows about 10 s
        // later.
        return isCompleted;
    }

    @WorkerThread
    private boolean sendTokenToServer() {
        // When the token is not new this returns false, which handleMessage treats as incomplete
        // and arms the pending alarm, where sendTokenToServerIfNeeded decides whether to send.
        if (mTokenManager.isTokenNew()) return mTokenManager.sendTokenRequest();
        return false;
    }

    private boolean sendTokenToServerIfNeeded() {
        // True when no token request is needed; otherwise the result of sending.
        return !mTokenManager.isTokenRequestNeeded() || mTokenManager.sendTokenRequest();
    }

    // Set the execution of item in time
    private void setExecutePendingActionsAlarm(int delayInMillis) {
        if (delayInMillis < 0) {
            delayInMillis = 0;
        }
        logger.d("Set an 'execute pending actions' alarm with a delay of " + delayInMillis + "ms");
        // Posted to the worker looper, so the run happens in handleMessage like any other message.
        mHandler.sendEmptyMessageDelayed(Action.EXECUTE_PENDING_ACTIONS.ordinal(), delayInMillis);
    }

    // Save the current time authentication
    private void setTimeStampAuthentication(final Long value) {
        // Keeps the in-memory value used by isAuthorizationRefreshed and the stored value in step.
        timeStampAuthentication = value;
        savePreferences();
    }

    // Upload the attributes along the update to the server
    private boolean uploadAttribute() {
        List<FAAttribute> attributes = mDatabase.getAttributes();
        if (attributes == null || attributes.size() == 0) {
            logger.d("No attributes to upload, skipping");
            return true;
        }

        // Large attribute lists are uploaded batch by batch until the database is empty
        if (attributes.size() < 449) {
            final boolean result = mRequestManager.upload(attributes, mAttributeManager.getSor());

            if (result) {
                mDatabase.deleteAttributes(attributes);
            }

            return result;
        } else {

            while (!attributes.isEmpty()) {
                // An upload failure returns at once; attributes already uploaded have been
                // deleted, and the remaining ones stay for the next pending run.
                if (!mRequestManager.upload(attributes, mAttributeManager.getSor())) {
                    return false;
                }
                mDatabase.deleteAttributes(attributes);
                // Re-reads the database after each deletion, and the loop ends when nothing is
                // left.
                attributes = mDatabase.getAttributes();
            }

            // The database is read again for the result instead of assuming the loop left it
            // empty.
            return mDatabase.getAttributes().isEmpty();

        }
    }

    public void authenticateAppInBackground() {
        // Authentication happens in the isAuthorizationRefreshed check at the start of
        // handleMessage; this action has no branch of its own after that.
        final Message msg = Message.obtain(mHandler, Action.AUTHENTICATE_APP.ordinal());
        mHandler.sendMessage(msg);
    }

    public void cancelExecutePendingActionsAlarm() {
        logger.d("Cancel any 'execute pending actions' alarm");
        // Removes every queued run, delayed or not, but leaves alarmSet unchanged.
        mHandler.removeMessages(Action.EXECUTE_PENDING_ACTIONS.ordinal());
    }

    public void executePendingActionsInBackground() {
        // Removing first collapses earlier queued runs, so only this immediate one stays in the
        // queue.
        mHandler.removeMessages(Action.EXECUTE_PENDING_ACTIONS.ordinal());
        mHandler.sendEmptyMessage(Action.EXECUTE_PENDING_ACTIONS.ordinal());
    }

    @Override
    public boolean handleMessage(final Message msg) {
        boolean action_completed = true;

        // Every message, including the pending-actions alarm, first needs a valid authentication.
        // When authentication fails the message is consumed. A GDPR request is stored first, and
        // for GDPR and pending-actions messages an alarm is armed to retry the pending actions.
        if (!isAuthorizationRefreshed()) {
            // On a failed auth a GDPR request is stored so that pendingGDPRrequest can send it
            // later; a pending-actions message normally carries no GDPR extra, so nothing is
            // inserted for it.
            if (Action.REQUEST_GDPR_DATA.ordinal() == msg.what || Action.EXECUTE_PENDING_ACTIONS.ordinal() == msg.what) {
                final GDPR userRequest = msg.getData().getParcelable(EXTRA_GDPR_DATA);
                if (userRequest != null) {
                    mDatabase.insertGDPRrequest(userRequest);
                }
                cancelExecutePendingActionsAlarm();
                // Uses the fixed 10 s delay directly instead of enablePendingAlarm, so alarmSet is
                // not changed here.
                setExecutePendingActionsAlarm(EXECUTE_PENDING_INTERVAL);
            }
            return true;
        }

        // When requests are not allowed, the message is dropped and no retry is armed.
        if (!Configuration.shouldRequest()) {
            return true;
        }

        final int what = msg.what;
        final Bundle extra = msg.getData();

        if (Action.HEAP_DUMP.ordinal() == what) {
            // Only upload heap dump if opt-in
            if (mOptInHeapDumpState.getOptInHeapDump()) {
                mHeapDumpManager.uploadHeapDumpIfNeeded();
            }
        } else if (Action.PENDING_ADDED.ordinal() == what) {
            // obj holds the boxed Boolean set by notifyPendingActionAdded.
            pendingAdded((Boolean) msg.obj);
        } else if (Action.EXECUTE_PENDING_ACTIONS.ordinal() == what) {
            executePendingActions();
        } else if (Action.LOAD_CAMPAIGNS.ordinal() == what) {
            // loadCampaigns returns true on every path, so this branch never arms a retry.
            action_completed = loadCampaigns(true);
        } else if (Action.LOAD_CAMPAIGN.ordinal() == what) {
            if (extra != null) {
                final InAppTemplateCampaign inAppTemplateCampaign = extra.getParcelable(EXTRA_CAMPAIGN);
                if (inAppTemplateCampaign != null) {
                    // Downloads this one campaign's template with false as the second argument,
                    // and redisplays the campaign only if the download succeeds; a failure is only
                    // logged and is not retried.
                    if (mRequestManager.downloadInAppTemplates(Arrays.asList(inAppTemplateCampaign), false)) {
                        inAppTemplateCampaign.redisplayCampaign(mContext);
                    } else {
                        logger.d("Could not load in-app template for campaign " + inAppTemplateCampaign.getIdentifier());
                    }
                }
            }
        } else if (Action.REQUEST_GDPR_DATA.ordinal() == what) {
            if (extra != null) {
                final GDPR userRequest = extra.getParcelable(EXTRA_GDPR_DATA);
                if (userRequest != null) {
                    // Stored before sending, so a failed send leaves it for pendingGDPRrequest to
                    // retry, while a success deletes it again.
                    mDatabase.insertGDPRrequest(userRequest);
                    action_completed = sendGDPRRequest(userRequest);
                }
            }
        } else if (Action.REGISTER_PUSH_TOKEN.ordinal() == what) {
            if (extra != null) {
                // The token was stored on the caller's thread by registerPushTokenInBackground
                // before this message was posted.
                action_completed = sendTokenToServer();
            }
        } else if (Action.INIT_INAPP_TEMPLATE_MANAGER.ordinal() == what) {
            InAppTemplateManager.init(mContext);
        }

        // Post-processing

        if (!action_completed) {
            // Any incomplete action falls back to the throttled pending run.
            enablePendingAlarm();
        }
        // INIT_SDK has no dispatch branch above; it only runs the pending actions here, after the
        // authentication check has passed.
        if (Action.INIT_SDK.ordinal() == what) {
            executePendingActions();
        }
        if (action_completed) {
            // Recorded after every completed message, including heap dumps and SDK init.
            Configuration.saveLastTimeDelay(TimeUtils.getCurrentTimeMillis());
        }

        return true;
    }

    public void init() {
        // The first run after start-up is delayed by 3 s.
        mHandler.sendEmptyMessageDelayed(Action.INIT_SDK.ordinal(), 3000);
    }

    public void initInAppTemplateManager() {
        mHandler.sendEmptyMessage(Action.INIT_INAPP_TEMPLATE_MANAGER.ordinal());
    }

    public void loadCampaignInBackground(final InAppTemplateCampaign inAppTemplateCampaign) {
        final Message msg = Message.obtain(mHandler, Action.LOAD_CAMPAIGN.ordinal());
        final Bundle data = new Bundle();
        // The campaign travels as a Parcelable in the message bundle and is read back under
        // EXTRA_CAMPAIGN.
        data.putParcelable(EXTRA_CAMPAIGN, inAppTemplateCampaign);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    public void loadCampaignsInBackground() {
        final Message msg = Message.obtain(mHandler, Action.LOAD_CAMPAIGNS.ordinal());
        mHandler.sendMessage(msg);
    }

    public void notifyPendingActionAdded(final boolean immediatelyExecute) {
        final Message msg = Message.obtain(mHandler, Action.PENDING_ADDED.ordinal());
        // Boxed into obj and unboxed in the PENDING_ADDED branch; true runs at once, false goes
        // through the throttled alarm.
        msg.obj = immediatelyExecute;
        mHandler.sendMessage(msg);
    }

    public void registerPushTokenInBackground(@Nullable final String token, @NonNull final PushType pushType) {
        final Message msg = Message.obtain(mHandler, Action.REGISTER_PUSH_TOKEN.ordinal());
        // Stored before posting so the worker finds the token already set in mTokenManager.
        mTokenManager.setCurrentToken(token, pushType);
        mHandler.sendMessage(msg);
    }

    public void requestGDPRDataInBackground(final GDPR item) {
        final Message msg = Message.obtain(mHandler, Action.REQUEST_GDPR_DATA.ordinal());
        final Bundle data = new Bundle();
        // Read back under the same key in both the auth-failure path and the REQUEST_GDPR_DATA
        // branch.
        data.putParcelable(EXTRA_GDPR_DATA, item);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    public void setLogManager(final LogManager logManager) {
        // Until this is called, campaigns stored by loadCampaigns are not reported as received.
        mLogManager = logManager;
    }

    public void uploadHeapDumpIfNeededInBackground() {
        // The opt-in check happens on the worker thread when this message is handled.
        mHandler.sendEmptyMessage(Action.HEAP_DUMP.ordinal());
    }
}
