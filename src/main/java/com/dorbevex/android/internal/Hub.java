/*
 * Builds and wires the SDK's managers once, in the constructor, then hands out the same instances
 * through getters so every caller shares them. The constructor first sets up the static
 * Configuration and the opt-in states, then creates storage, networking, campaign, logging, crash
 * and push managers so that each exists before it is passed to another. LogManager needs both
 * worker queues, so it is built after them and handed back to CampaignWorkerQueue and
 * RequestManager through setters. startSDK must be called after construction to restore the
 * session, start foreground monitoring, initialise the request queue, register for network changes
 * and fetch the push token.
 */
package com.dorbevex.android.internal;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.norlenor.NorleNor;
import com.norlenor.internal.OptInAnalyticsState;
import com.norlenor.internal.OptInHeapDumpState;
import com.norlenor.internal.OptInNotificationsState;
import com.dorbevex.android.internal.attribute.AttributeManager;
import com.dorbevex.android.internal.badge.BadgeManager;
import com.dorbevex.android.internal.campaign.CampaignTriggerManager;
import com.dorbevex.android.internal.campaign.CancellableHandler;
import com.dorbevex.android.internal.crash.CrashHandler;
import com.dorbevex.android.internal.crash.HeapDumpManager;
import com.dorbevex.android.internal.fcm.TokenManager;
import com.dorbevex.android.internal.inbox.InboxManager;
import com.dorbevex.android.internal.lifecycle.foreground.ForegroundStateMonitor;
import com.dorbevex.android.internal.location.FaLocationManager;
import com.dorbevex.android.internal.location.GeofencingLocationRegister;
import com.dorbevex.android.internal.logger.LogManager;
import com.dorbevex.android.internal.network.RequestManager;
import com.dorbevex.android.internal.push.PushManager;
import com.dorbevex.android.internal.service.CampaignWorkerQueue;
import com.dorbevex.android.internal.service.NetworkStateMonitor;
import com.dorbevex.android.internal.service.RequestWorkerQueue;
import com.dorbevex.android.internal.storage.Database;
import com.dorbevex.android.internal.utils.InstallationChecker;
import com.dorbevex.android.internal.utils.Ln;
import com.dorbevex.android.internal.utils.NotificationsUtils;

/**
 * The class manager of NorleNor SDK.
 * Holds references on all NorleNor objects of NorleNor SDK.
 */
public class Hub {

    /**
     * Context
     */
    private Context context;

    /**
     * NorleNor configuration
     */
    private final NorleNor.Configuration norleNorConfiguration;

    /**
     * OptInAnalyticsState manager
     */
    private final OptInAnalyticsState optInAnalyticsState;

    /**
     * OptInHeapDumpState manager
     */
    private final OptInHeapDumpState mOptInHeapDumpState;

    /**
     * Configuration manager
     */
    private final Configuration configuration;

    /**
     * URL manager
     */
    private final UrlManager urlManager;

    /**
     * Token manager
     */
    private final TokenManager tokenManager;

    /**
     * Activities {@link ForegroundStateMonitor}
     */
    private final ForegroundStateMonitor foregroundStateMonitor;

    /**
     * Campaign handler
     */
    private final CancellableHandler campaignHandler;

    /**
     * Request manager
     */
    private final RequestManager requestManager;

    /**
     * Database manager
     */
    private final Database database;

    /**
     * CrashHandler manager
     */
    private final CrashHandler crashHandler;
    /**
     * Heap Dump manager
     */
    private final HeapDumpManager mHeapDumpManager;

    /**
     * Badge manager
     */
    private final BadgeManager badgeManager;

    /**
     * Attribute manager
     */
    private AttributeManager mAttributeManager;

    /**
     * Log manager
     */
    private LogManager mLogManager;

    /**
     * Campaign triggers manager
     */
    private final CampaignTriggerManager campaignTriggerManager;


    /**
     * Geofence launcher
     */
    private final GeofencingLocationRegister geofencingLocationRegister;

    /**
     * Location manager
     */
    private final FaLocationManager mFaLocationManager;

    /**
     * Campaign worker queue
     */
    private final CampaignWorkerQueue mCampaignWorkerQueue;

    /**
     * Request worker queue
     */
    private RequestWorkerQueue mRequestWorkerQueue;

    /**
     * Push notification manager
     */
    private final PushManager pushManager;

    /**
     * Inbox manager
     */
    private InboxManager inboxManager;

    /**
     * Network state monitor
     */
    private NetworkStateMonitor mNetworkStateMonitor;

    /**
     * Shared by all Hub instances, used for the pause, resume and connectivity registration
     * messages.
     */
    private static final Ln logger = new Ln(Hub.class);

    /**
     * Configuration.init runs before the static setters, and Configuration.INSTANCE is read only
     * after them; every manager is created after each manager passed into it.
     */
    public Hub(@NonNull final Context context, @NonNull final NorleNor.Configuration norleNorConfiguration) {
        this.context = context;
        this.norleNorConfiguration = norleNorConfiguration;
        this.optInAnalyticsState = new OptInAnalyticsState(context, norleNorConfiguration);
        this.mOptInHeapDumpState = new OptInHeapDumpState(context, norleNorConfiguration);
        // Initialises the static Configuration with the settings it loads from the context; the
        // API key and notification opt-in state are stored on it afterwards.
        Configuration.init(context, Configuration.getSettings(context));
        Configuration.setDorbeVexId(norleNorConfiguration.getApiKey());
        Configuration.setOptInNotificationsState(new OptInNotificationsState(context, norleNorConfiguration));
        // Configuration is held statically; this field caches the initialised instance so that
        // getConfiguration and the campaign queue use the same object.
        this.configuration = Configuration.INSTANCE;
        // The notification channel is created here, with the name the NorleNor configuration
        // derives from the context.
        NotificationsUtils.initChannel(context, norleNorConfiguration.getNotificationChannelName(context));
        this.urlManager = new UrlManager(context,
                norleNorConfiguration.getEnvironmentProtocol(),
                norleNorConfiguration.getEnvironment(),
                norleNorConfiguration.getEnvironmentDomain(),
                norleNorConfiguration.hasEnvironmentSubdomain());
        this.database = new Database(context);
        this.inboxManager = new InboxManager(
                database,
                norleNorConfiguration.getArchivePushMessages(),
                norleNorConfiguration.getArchiveInAppMessages());

        // Disable campaigns if on Wearable
        if (Configuration.isWearable()) {
            Configuration.disableCampaigns();
        }

        // The listener reads mLogManager and geofencingLocationRegister only when it is called,
        // and both are assigned later in this constructor; Hub starts the monitor only in
        // startSDK, after construction.
        this.foregroundStateMonitor = ForegroundStateMonitor.choose(context, new ForegroundStateMonitor.ForegroundStateListener() {
            @Override
            public void foregroundStateChanged(boolean isForeground) {
                // Each foreground change updates the session's foreground flag and then runs
                // geofence registration again.
                mLogManager.setSessionForeground(isForeground);
                geofencingLocationRegister.register();
            }
        });
        this.campaignHandler = new CancellableHandler();

        // RequestManager receives this Hub while the constructor is still running, so only the
        // fields assigned above are set at that moment.
        this.requestManager = new RequestManager(this);
        this.tokenManager = new TokenManager(context, requestManager);
        this.mFaLocationManager = new FaLocationManager(context);
        this.mHeapDumpManager = new HeapDumpManager(context, requestManager);
        this.mAttributeManager = new AttributeManager(context, database, optInAnalyticsState);
        this.campaignTriggerManager = new CampaignTriggerManager(database);
        this.geofencingLocationRegister = new GeofencingLocationRegister(context, campaignTriggerManager, database);
        this.mCampaignWorkerQueue = new CampaignWorkerQueue(context, foregroundStateMonitor, inboxManager, campaignHandler, database, geofencingLocationRegister);
        this.mCampaignWorkerQueue.setConfiguration(configuration);
        // The request queue collects the URL, token, request, inbox, attribute, heap-dump and
        // geofencing collaborators; it is built before LogManager, which takes it as an argument.
        this.mRequestWorkerQueue = new RequestWorkerQueue(context, database, mCampaignWorkerQueue,
                this.urlManager, this.tokenManager, this.requestManager, this.inboxManager, this.mAttributeManager, this.mOptInHeapDumpState, this.mHeapDumpManager, this.geofencingLocationRegister);
        // LogManager receives both worker queues, so it cannot be passed into their constructors;
        // the two setters below hand it back to CampaignWorkerQueue and RequestManager once it
        // exists.
        this.mLogManager = new LogManager(context, database, optInAnalyticsState, norleNorConfiguration.getMaxBackgroundTimeWithinSession(),
                mFaLocationManager, campaignTriggerManager, mCampaignWorkerQueue, geofencingLocationRegister, mRequestWorkerQueue,
                norleNorConfiguration.isLastKnownLocationEnabled());
        this.mCampaignWorkerQueue.setLogManager(mLogManager);
        this.requestManager.setLogManager(mLogManager);
        this.crashHandler = new CrashHandler(context, this.mLogManager, optInAnalyticsState, mHeapDumpManager);
        // Installs CrashHandler as the default handler for uncaught exceptions on every thread; it
        // is created after LogManager and the heap-dump manager, which it receives.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);

        this.badgeManager = new BadgeManager(context);
        this.pushManager = new PushManager(context, mLogManager, inboxManager, database, badgeManager,
                norleNorConfiguration, mRequestWorkerQueue);

        // Runs last, once every collaborator of the request queue and LogManager has been created
        // and wired.
        this.mRequestWorkerQueue.initInAppTemplateManager();
    }

    /**
     * Registers for default-network changes only on API 24 and above, where
     * ConnectivityManager.registerDefaultNetworkCallback exists; on older versions
     * mNetworkStateMonitor is left null.
     */
    private void startListenerConnectivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                mNetworkStateMonitor = new NetworkStateMonitor(this.context);
                ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                connectivityManager.registerDefaultNetworkCallback(mNetworkStateMonitor);
            } catch (SecurityException e) {
                // The exception is only logged, so startSDK goes on without network callbacks;
                // mNetworkStateMonitor is already assigned at this point even though registration
                // failed.
                logger.e("An exception occured while trying to register the NorleNor NetworkStateMonitor as the Default Network Callback", e);
            }
        } else {
            mNetworkStateMonitor = null;
        }
    }

    public AttributeManager getAttributeManager() {
        return mAttributeManager;
    }

    public BadgeManager getBadgeManager() {
        return badgeManager;
    }

    /**
     * @return the Campaign handler manager
     */
    public CancellableHandler getCampaignHandler() {
        return campaignHandler;
    }

    /**
     * @return the Campaign triggers manager
     */
    public CampaignTriggerManager getCampaignTriggerManager() {
        return campaignTriggerManager;
    }

    /**
     * @return the Campaign worker queue manager
     */
    public CampaignWorkerQueue getCampaignWorkerQueue() {
        return mCampaignWorkerQueue;
    }

    /**
     * @return the configuration manager
     */
    public Configuration getConfiguration() {
        return configuration;
    }

    /**
     * @return the context
     */
    public Context getContext() {
        return context;
    }

    /**
     * @return the crash handler manager
     */
    @VisibleForTesting
    public CrashHandler getCrashHandler() {
        return crashHandler;
    }

    /**
     * @return the current activity
     */
    @Nullable
    public Activity getCurrentActivity() {
        return this.foregroundStateMonitor.getCurrentActivity();
    }

    /**
     * @return the database manager
     */
    public Database getDatabase() {
        return database;
    }

    public FaLocationManager getFaLocationManager() {
        return mFaLocationManager;
    }

    /**
     * @return the NorleNor configuration
     */
    public NorleNor.Configuration getNorleNorConfiguration() {
        return norleNorConfiguration;
    }

    /**
     * @return foreground state monitor
     */
    public ForegroundStateMonitor getForegroundStateMonitor() {
        return this.foregroundStateMonitor;
    }

    /**
     * @return the geofence launcher
     */
    public GeofencingLocationRegister getGeofencingLocationRegister() {
        return geofencingLocationRegister;
    }

    /**
     * @return the heap dump manager
     */
    public HeapDumpManager getHeapDumpManager() {
        return mHeapDumpManager;
    }

    public InboxManager getInboxManager() {
        return inboxManager;
    }

    /**
     * @return the log manager
     */
    public LogManager getLogManager() {
        return this.mLogManager;
    }

    /**
     * @return the optIn Analytics State manager
     */
    public OptInAnalyticsState getOptInAnalyticsState() {
        return optInAnalyticsState;
    }

    public OptInHeapDumpState getOptInHeapDumpState() {
        return mOptInHeapDumpState;
    }

    /**
     * The notification opt-in state is kept on the static Configuration, set in the constructor,
     * not in a Hub field.
     */
    public OptInNotificationsState getOptInNotificationsState() {
        return Configuration.getOptInNotificationsState();
    }

    /**
     * @return the push manager
     */
    public PushManager getPushManager() {
        return pushManager;
    }

    /**
     * @return the request manager
     */
    public RequestManager getRequestManager() {
        return requestManager;
    }

    /**
     * @return the request worker queue manager
     */
    public RequestWorkerQueue getRequestWorkerQueue() {
        return mRequestWorkerQueue;
    }

    /**
     * @return the token manager
     */
    public TokenManager getTokenManager() {
        return tokenManager;
    }

    /**
     * @return the url manager
     */
    public UrlManager getUrlManager() {
        return urlManager;
    }

    /**
     * startSDK calls this only when Configuration.shouldAuthenticate() returns false.
     */
    public void printSDKValidatorMessageInConsoleLog() {
        InstallationChecker.printSDKValidatorMessageInConsoleLog(context, norleNorConfiguration);
    }

    /**
     * Replaces only the field this getter returns; managers built in the constructor keep the
     * AttributeManager they were given.
     */
    @VisibleForTesting
    public void setAttributeManager(AttributeManager attributeManager) {
        this.mAttributeManager = attributeManager;
    }

    /**
     * Set the application context, only if no context is set yet and the given one is not null.
     *
     * @param newContext the Context
     */
    public void setContext(Context newContext) {
        // The constructor already assigns a context, so this only acts when that was null; the
        // application context is stored instead of the given one so that a passed Activity is not
        // held.
        if (context == null && newContext != null) {
            context = newContext.getApplicationContext();
        }
    }

    public void setCountryCode(String countryCode) {
        // Stored sessions get the new country code only when Configuration.setCountryCode returns
        // true; on false nothing else changes.
        if (this.configuration.setCountryCode(this.getContext(), countryCode)) {
            this.database.updateCountryCodeSessions(countryCode);
        }
    }

    /**
     * Swaps only Hub's field; the campaign queue, request queue, push manager and other managers
     * keep the InboxManager they received at construction.
     */
    @VisibleForTesting
    public void setInboxManager(InboxManager inboxManager) {
        this.inboxManager = inboxManager;
    }

    /**
     * Swaps only Hub's field; RequestManager, CampaignWorkerQueue, CrashHandler and PushManager
     * keep the LogManager set up in the constructor.
     */
    @VisibleForTesting
    public void setLogManager(LogManager logManager) {
        this.mLogManager = logManager;
    }

    /**
     * Synchronized so that concurrent pause and resume calls apply the flag and the follow-up
     * check one after another; pausing only stores the flag, while resuming also asks the campaign
     * queue whether a campaign should now be displayed.
     */
    public synchronized void setPauseCampaignDisplay(boolean pause) {
        this.configuration.setPauseCampaignDisplay(pause);

        if (pause) {
            logger.d("Campaigns are paused");
        } else {
            logger.d("Campaigns are resumed");
        }

        // Campaigns are now resumed, check whether a campaign should be displayed
        if (!pause) {
            getCampaignWorkerQueue().shouldDisplayCampaign();
        }
    }

    /**
     * Swaps only Hub's field; LogManager and PushManager keep the queue they were given.
     */
    @VisibleForTesting
    public void setRequestWorkerQueue(RequestWorkerQueue requestWorkerQueue) {
        this.mRequestWorkerQueue = requestWorkerQueue;
    }


    /**
     * Call once after construction; the previous session is restored before foreground monitoring
     * starts, so foreground callbacks update a restored session, and the request queue is
     * initialised before the token is retrieved through it.
     */
    public void startSDK() {
        // restore previous session
        this.mLogManager.restorePreviousSession();

        // upload heapdump if needed
        this.mRequestWorkerQueue.uploadHeapDumpIfNeededInBackground();

        // start the monitoring of activities changes
        this.foregroundStateMonitor.start();

        // initialize the request worker queue
        this.mRequestWorkerQueue.init();

        // register default callback to be notified on network status
        startListenerConnectivity();

        // retrieve current token
        this.tokenManager.retrieveCurrentToken(this.mRequestWorkerQueue);

        // Print message in console
        if (!Configuration.shouldAuthenticate()) {
            printSDKValidatorMessageInConsoleLog();
        }
    }

}
