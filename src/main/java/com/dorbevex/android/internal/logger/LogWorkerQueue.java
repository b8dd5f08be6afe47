/*
 * Runs log processing and session bookkeeping on one dedicated background thread. The methods
 * ending in InBackground put a log or session into a Message bundle and send it to the handler.
 * handleMessage then unpacks it on that thread and calls processLog, addSession or closeSessions,
 * so these steps run one at a time in the order they were sent. processLog decides whether a log
 * re-runs campaign triggering through triggerOnLog, and it wakes the request queue for logs tied
 * to a session. Closing sessions computes end dates from stored logs, saves any missing dismissal
 * and end-session logs, and feeds those logs back through processLog.
 */
package com.dorbevex.android.internal.logger;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.norlenor.internal.OptInAnalyticsState;
import com.dorbevex.android.internal.campaign.CampaignTriggerManager;
import com.dorbevex.android.internal.location.FaLocationManager;
import com.dorbevex.android.internal.location.GeofencingLocationRegister;
import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.service.CampaignWorkerQueue;
import com.dorbevex.android.internal.service.RequestWorkerQueue;
import com.dorbevex.android.internal.storage.Database;
import com.dorbevex.android.internal.utils.Ln;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LogWorkerQueue implements Handler.Callback {
    public static final Ln logger = new Ln(LogWorkerQueue.class);
    public static final String EXTRA_LOG = "Log";
    public static final String EXTRA_SESSION = "Session";

    /**
     * Each constant is sent as its ordinal in Message.what, and handleMessage compares what
     * against these same ordinals.
     */
    public enum Action {
        PROCESS_LOG,
        ADD_SESSION,
        CLOSE_SESSIONS
    }

    public final Handler mHandler;
    public final LogManager mLogManager;
    public final Database mDatabase;
    private CampaignTriggerManager mCampaignTriggerManager;
    private FaLocationManager mLocationManager;
    private CampaignWorkerQueue mCampaignWorkerQueue;
    private OptInAnalyticsState mOptInAnalyticsState;
    private GeofencingLocationRegister mGeofencingLocationRegister;
    private RequestWorkerQueue mRequestWorkerQueue;

    public LogWorkerQueue(@NonNull FaLocationManager locationManager,
                          @NonNull Database mDatabase,
                          @NonNull CampaignTriggerManager campaignTriggerManager,
                          @NonNull CampaignWorkerQueue campaignWorkerQueue,
                          @NonNull OptInAnalyticsState optInAnalyticsState,
                          @NonNull GeofencingLocationRegister geofencingLocationRegister,
                          @NonNull LogManager logManager,
                          @NonNull RequestWorkerQueue requestWorkerQueue)
    {
        // The thread is started before the Handler is built because getLooper() only returns a
        // looper once the thread is running. Everything handled by mHandler, including posted
        // runnables, runs on this thread rather than on the caller's.
        HandlerThread thread = new HandlerThread(this.getClass().getCanonicalName() + "Thread");
        thread.start();

        this.mHandler = new Handler(thread.getLooper(), this);

        this.mLocationManager = locationManager;
        this.mDatabase = mDatabase;
        this.mCampaignTriggerManager = campaignTriggerManager;
        this.mCampaignWorkerQueue = campaignWorkerQueue;
        this.mOptInAnalyticsState = optInAnalyticsState;
        this.mGeofencingLocationRegister = geofencingLocationRegister;
        this.mLogManager = logManager;
        this.mRequestWorkerQueue = requestWorkerQueue;
    }

    @WorkerThread
    private void addSession(@NonNull Session session) {
        mDatabase.insertSession(session);
    }

    @WorkerThread
    private void updateEndDateAndUpdateLogs(long sessionLocalId) {
        // A missing session is only logged. Nothing is written for it here, and closeSession still
        // goes on to try marking it closed.
        Session session = mDatabase.getSession(sessionLocalId);
        if(session == null) {
            logger.e("update duration/end_date: no session with local id '" + sessionLocalId
                    + "'");
            return;
        }
        // Opt-out sessions get no dismissal or end-session log. closeSession still marks them
        // closed afterwards.
        if (!session.isOptIn()){
            return;
        }
        // If the last displayed campaign is in the session being closed (--> we check session Id),
        // then create an inAppDismissed Log in order to compute the correct duration for analytics.
        long lastCampaignSessionId = mLogManager.getLastDisplayedCampaignSessionId();
        // Only the session that displayed the last campaign gets a dismissal log. Any other
        // session skips to the end-session step.
        if (session.getLocalId() == lastCampaignSessionId) {
            String lastCampaignId = mLogManager.getLastDisplayedCampaignId();
            // The end date comes from the stored logs of the session, attached here first; with no
            // logs it falls back to the start date.
            session.setLogs(mDatabase.getLogsForSession(sessionLocalId));
            Date sessionEndDate = session.updateEndDate();
            // A dismissal is written only when a campaign id is known and no campaign is on screen
            // at this moment. Its date is the end date just computed from the stored logs.
            if (lastCampaignId != null
                    && !mCampaignWorkerQueue.isDisplayingCampaign.get()) {
                Log inAppDismissedLog = mLogManager.createinAppDismissedLog(
                        session, lastCampaignId, sessionEndDate);
                mDatabase.save(inAppDismissedLog);
                processLog(inAppDismissedLog);
            }
        }

        // Logs are read again after the possible dismissal save. Both hasEndSessionLog and the end
        // date given to the end-session log then count that new log.
        List<Log> logs = mDatabase.getLogsForSession(sessionLocalId);
        session.setLogs(logs);
        // If the session already has an end-session log, no second one is created, so closing the
        // same session twice adds no duplicate.
        if (!session.hasEndSessionLog()) {
            Log endSessionLog = mLogManager.createEndSessionLog(session, session.updateEndDate());
            mDatabase.save(endSessionLog);
            processLog(endSessionLog);
        }
    }

    public void addSessionInBackground(Session session) {
        // The call returns at once. The insert happens later on the queue's thread, after any
        // messages already waiting.
        Message message = Message.obtain(mHandler, Action.ADD_SESSION.ordinal());
        Bundle  bundle  = new Bundle();

        bundle.putParcelable(EXTRA_SESSION, session);
        message.setData(bundle);
        mHandler.sendMessage(message);
    }

    /**
     * Closes a session : updates the session's endDate/duration, save the session to the database
     * and save/process a end session log
     *
     * @param    sessionLocalId    local id of the session
     */
    @VisibleForTesting
    @WorkerThread
    public void closeSession(long sessionLocalId) {
        updateEndDateAndUpdateLogs(sessionLocalId);
        // markSessionClosed returns a row count. Zero or less is only logged, so callers get no
        // signal that the close failed.
        int count = mDatabase.markSessionClosed(sessionLocalId);
        if (count <= 0) {
            logger.e("Failed to close session " + sessionLocalId + " : " + count);
        }
    }

    @VisibleForTesting
    @WorkerThread
    public void closeSessions() {
        logger.d("Closing all previous sessions");
        // Only the sessions returned here are checked and closed one by one. Opt-out sessions are
        // removed in bulk afterwards.
        List<Session> notClosedSessions = mDatabase.getOptInSessions();

        Session session;
        for (int i = 0; i < notClosedSessions.size(); i++) {
            session = notClosedSessions.get(i);
            if (session != null) {
                if (!session.isClosed()) {
                    logger.d("closing session : " + session);
                    closeSession(session.getLocalId());
                } else {
                    logger.d("session already closed, do nothing :" + session);
                }
            } else {
                logger.e("Null session");
            }
        }
        // The deletion runs after the loop, so every returned session has been handled before any
        // opt-out rows are dropped.
        mDatabase.deleteOptOutSessions();
    }

    public void closeSessionsInBackground() {
        Message message = Message.obtain(mHandler, Action.CLOSE_SESSIONS.ordinal());
        mHandler.sendMessage(message);
    }

    @Override
    public boolean handleMessage(Message msg) {
        final int  action = msg.what;
        final Bundle bundle = msg.getData();

        // An action code with no matching branch falls through every test and does nothing.
        if (Action.PROCESS_LOG.ordinal() == action && bundle != null) {
            Log log = bundle.getParcelable(EXTRA_LOG);
            if (log != null) {
                processLog(log);
            } else {
                logger.e("Unable to retrieve the Log to process.");
            }
        }
        else if (Action.ADD_SESSION.ordinal() == action && bundle != null) {
            Session session = bundle.getParcelable(EXTRA_SESSION);
            if (session != null) {
                addSession(session);
            } else {
                logger.e("Unable to retrieve the Session to add.");
            }
        }
        else if (Action.CLOSE_SESSIONS.ordinal() == action) {
            closeSessions();
        }
        // Returning true marks every message as handled, including unknown action codes, so the
        // Handler does no further processing of them.
        return true;
    }

    public void postRunnableOnQueue(Runnable runnable) {
        // Runnables share the thread and queue with the messages, so one posted here runs after
        // any work already queued.
        mHandler.post(runnable);
    }

    /**
     * Processes a log when it is received :
     * - refreshes the app launch count on a start session log
     * - triggers or cancels the campaigns depending on this log
     * - discards the log if it has no session, else notifies the request queue
     *
     * @param    log    a log
     */
    @WorkerThread
    public void processLog(@NonNull final Log log) {
        if (log.isStartSession()) {
            // refresh the previous / current app launch count
            mCampaignTriggerManager.retrieveAppLaunchCount();
        }

        if (log.isInAppDismissed()) {
            mLogManager.removeDisplayedCampaign();
        }

        // Trigger the "process" action when it makes sense to do so
        if (!log.isAutomatic() || log.isUserEnteredArea() || log.isUserExitedArea()
                || log.isStartSession() || log.isDidReceiveTheCampaign()){
            triggerOnLog(log);
        }

        // -1 marks a log with no session. Campaign triggering above has already run for such a
        // log; only the request queue notification is skipped.
        if (log.getSessionLocalId() == -1L) {
            logger.w("No session, discarding log \"" + log.getName() + "\"");
            return;
        }

        mRequestWorkerQueue.notifyPendingActionAdded(false);
    }

    public void processLogInBackground(Log log) {
        Message message = Message.obtain(mHandler, Action.PROCESS_LOG.ordinal());
        Bundle  bundle  = new Bundle();

        bundle.putParcelable(EXTRA_LOG, log);
        message.setData(bundle);
        mHandler.sendMessage(message);
    }

    /**
     * Finds the campaigns triggered by the given log and queues them for display.
     * Campaigns that are both triggered and canceled are marked as viewed instead,
     * and their geofences are unregistered.
     *
     * @param    log    the log to process
     */
    @WorkerThread
    public void triggerOnLog(@NonNull final Log log) {
        logger.d("Looking for campaigns triggered by log " +
                log.getName() + "...");

        // Campaigns are reloaded on every trigger pass, so each log is evaluated against the
        // currently stored campaigns.
        mCampaignTriggerManager.loadCampaigns();

        // The synchronous location lookup runs only when a loaded campaign is triggered by
        // location. Otherwise null is passed to the location-aware calls below.
        final Location location = mCampaignTriggerManager.containsCampaignTriggeredByLocation(log)
                ? mLocationManager.getLastKnownLocationSynchronously() : null;

        // Counting this log's event comes before processTriggeredCampaigns, and
        // trigUnlessEventForLog comes before processCanceledCampaigns. Keep each update ahead of
        // the list computed after it.
        mCampaignTriggerManager.incrementEventCountForLog(log, location);

        final List<Campaign> triggeredCampaigns =
                mCampaignTriggerManager.processTriggeredCampaigns(location, mLogManager);

        mCampaignTriggerManager.trigUnlessEventForLog(log, location);

        final List<Campaign> cancelledCampaigns =
                mCampaignTriggerManager.processCanceledCampaigns(mLogManager);

        // With triggered [A, B, C] and cancelled [B, D], viewed becomes [B] and triggered becomes
        // [A, C] for display. D, cancelled but never triggered, ends up in neither list. Matching
        // uses Campaign's equals.
        final List<Campaign> viewedCampaigns = new ArrayList<>(triggeredCampaigns);
        viewedCampaigns.retainAll(cancelledCampaigns);

        triggeredCampaigns.removeAll(cancelledCampaigns);

        logger.d("Log " + log.getName() + " triggered the following campaigns:\n"
                + triggeredCampaigns);

        mCampaignWorkerQueue.addCampaignsToDisplayQueue(triggeredCampaigns);

        // Campaigns that were both triggered and cancelled are not displayed. An every-time
        // campaign has its triggered flag cleared before it is marked as viewed.
        for (Campaign viewedCampaign : viewedCampaigns) {
            // set trigger of 'every time' campaigns back to false
            if (viewedCampaign.isEveryTime()) {
                viewedCampaign.setTriggered(false);
            }
            // update and check : if db update ok : unregister geofences of this campaign
            if (mDatabase.markCampaignAsViewed(viewedCampaign)) {
                mGeofencingLocationRegister.unregisterGeofences(viewedCampaign);
            }
        }
    }
}
