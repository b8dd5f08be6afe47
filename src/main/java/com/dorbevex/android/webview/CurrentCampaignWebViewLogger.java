/*
 * Serves JavaScript calls for the one campaign currently shown, reaching it through
 * CurrentCampaignAdapter for its identifier, type and close action. The constructor registers the
 * object with NorleNorInternal, and the LogManager arrives later through init(Hub). Until init
 * runs, getData, setData and logAction log an error and do nothing. Action logging also requires
 * shouldSendLogs from construction, whereas per-campaign data is read and written through
 * Configuration under the campaign identifier and key.
 */
package com.dorbevex.android.webview;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlenor.NorleNor;
import com.norlenor.internal.FaInternalComponent;
import com.norlenor.internal.NorleNorInternal;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.Hub;
import com.dorbevex.android.internal.logger.LogManager;
import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.utils.Ln;

import java.util.HashMap;

public class CurrentCampaignWebViewLogger implements FaInternalComponent {

    /**
     * A single static logger is shared by every instance.
     */
    private static final Ln logger = new Ln(CurrentCampaignWebViewLogger.class);

    @NonNull
    private CurrentCampaignAdapter mCurrentCampaignAdapter;
    @Nullable
    private LogManager mLogManager;
    /**
     * This flag is fixed at construction. It gates logAction and the logging in
     * handleInAppReviewAction, but not getData or setData.
     */
    private boolean mShouldSendLogs;

    public CurrentCampaignWebViewLogger(@NonNull CurrentCampaignAdapter currentCampaignAdapter, boolean shouldSendLogs) {
        mShouldSendLogs = shouldSendLogs;
        mCurrentCampaignAdapter = currentCampaignAdapter;
        // Registration comes after both fields are assigned, so anything it triggers sees a fully
        // built object.
        NorleNorInternal.componentInit(this);
    }

    @JavascriptInterface
    public void close() {
        mCurrentCampaignAdapter.onClose();
    }

    public Campaign.CampaignType getCampaignType() {
        return mCurrentCampaignAdapter.getCampaignInAppType();
    }

    /**
     * The checks run in order: LogManager present, campaign identifier non-null, then key
     * non-empty. The first failure logs an error and returns null; otherwise the value comes from
     * Configuration for this campaign and key.
     */
    @JavascriptInterface
    @Nullable
    public String getData(String key) {

        // A null mLogManager is the marker that init has not run yet, even though this method uses
        // it for nothing else.
        if (null == mLogManager) {
            logger.e("Can't get data with key \"" + key + "\" : SDK is not initialized");
            return null;
        }

        String campaignIdentifier = mCurrentCampaignAdapter.getCampaignIdentifier();
        if (null == campaignIdentifier) {
            logger.e("Can't get data with key \"" + key + "\" : campaign identifier is null");
            return null;
        }

        if (TextUtils.isEmpty(key)) {
            logger.e("Can't get data with a null or empty key");
            return null;
        }

        return Configuration.getCampaignData(campaignIdentifier, key);
    }

    /**
     * Logging is skipped without any error message if the identifier is null, init has not run, or
     * logs are disabled. Closing the campaign and requesting the review run in every case, and the
     * close happens first.
     */
    @JavascriptInterface
    public void handleInAppReviewAction(String action) {
        String campaignIdentifier = mCurrentCampaignAdapter.getCampaignIdentifier();
        if (null != campaignIdentifier && null != mLogManager && mShouldSendLogs) {
            HashMap<String, String> logData = new HashMap<>();
            logData.put("campaign_id", campaignIdentifier);
            logData.put("action", action);
            mLogManager.logCampaignAction(logData);
        }

        close();
        NorleNor.requestInAppReview();
    }

    @JavascriptInterface
    public void handleInAppReviewAction() {
        // The no-argument form records the action as "RequestInAppReview".
        handleInAppReviewAction("RequestInAppReview");
    }

    /**
     * CAUTION: Initialised by elsewhere !
     */
    @Override
    public void init(@NonNull Hub hub) {
        mLogManager = hub.getLogManager();
    }

    @JavascriptInterface
    public void logAction(String action) {

        // When logging is disabled, the method returns before the init check, so no error is
        // logged in that case.
        if (!mShouldSendLogs) {
            return;
        }

        if (null == mLogManager) {
            logger.e("Can't log action \"" + action + "\" : SDK is not initialized");
            return;
        }

        String campaignIdentifier = mCurrentCampaignAdapter.getCampaignIdentifier();
        if (null == campaignIdentifier) {
            logger.e("Can't log action \"" + action + "\" : campaign identifier is null");
            return;
        }

        if (TextUtils.isEmpty(action)) {
            logger.e("Can't log a null or empty action");
            return;
        }

        HashMap<String, String> logData = new HashMap<>();
        logData.put("campaign_id", campaignIdentifier);
        logData.put("action", action);
        mLogManager.logCampaignAction(logData);
    }

    /**
     * Only the key is validated here; value may be null or empty and is stored as given.
     */
    @JavascriptInterface
    public void setData(String key, String value) {

        if (null == mLogManager) {
            logger.e("Can't set data with key \"" + key + "\" and value \"" + value + "\" : SDK is not initialized");
            return;
        }

        String campaignIdentifier = mCurrentCampaignAdapter.getCampaignIdentifier();
        if (null == campaignIdentifier) {
            logger.e("Can't set data with key \"" + key + "\" and value \"" + value + "\" : campaign identifier is null");
            return;
        }

        if (TextUtils.isEmpty(key)) {
            logger.e("Can't set data with a null or empty key");
            return;
        }

        Configuration.setCampaignData(campaignIdentifier, key, value);
    }
}
