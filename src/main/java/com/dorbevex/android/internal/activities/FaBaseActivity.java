/*
 * Base activity for SDK screens that ties them to the hub and to the campaign display queue.
 * onCreate calls NorleNorInternal.componentInit and, only when it returns true, marks the queue
 * that init received from the hub as displaying a campaign; onDestroy clears that mark and asks
 * the queue to check for the next campaign. Each log wrapper forwards to LogManager only while
 * shouldSendLogs is set, a value taken from the launching Intent's "should_send_log" extra or
 * restored from saved state.
 */
package com.dorbevex.android.internal.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlenor.internal.FaInternalComponent;
import com.norlenor.internal.NorleNorInternal;
import com.dorbevex.android.internal.Hub;
import com.dorbevex.android.internal.logger.LogManager;
import com.dorbevex.android.internal.service.CampaignWorkerQueue;
import com.dorbevex.android.internal.storage.Database;

import java.util.Map;

/**
 * The Fa base activity is used to make lifecycle handling as transparent as possible
 * for any SDK components activities
 */
class FaBaseActivity extends Activity implements FaInternalComponent {

    /**
     * Bundle keys for shouldSendLogs and mIsCreatedFromDatabase across recreation.
     */
    private static String KEY_SHOULD_SEND_LOGS = "should_send_logs";
    private static String KEY_IS_CREATED_FROM_DB = "is_created_from_db";

    private CampaignWorkerQueue mCampaignWorkerQueue;

    public Database database;
    public LogManager logManager;

    /**
     * Result of componentInit; subclasses check it before touching hub objects.
     */
    public boolean hubInitialized;
    public boolean shouldSendLogs;
    /**
     * Set by subclasses on fresh creation and restored here on recreation.
     */
    public boolean mIsCreatedFromDatabase;

    public FaBaseActivity() {}

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void init(@NonNull Hub hub) {
        mCampaignWorkerQueue = hub.getCampaignWorkerQueue();
        database = hub.getDatabase();
        logManager = hub.getLogManager();
    }

    public void logCampaignAction(Map<String, String> properties) {
        // Like every wrapper in this class, the call is dropped when shouldSendLogs is false.
        if (shouldSendLogs){
            logManager.logCampaignAction(properties);
        }
    }

    public void logCampaignError(String campaignIdentifier, String error) {
        if (shouldSendLogs){
            logManager.logCampaignError(campaignIdentifier, error);
        }
    }
    public void logEvaluationBoosterNegPressed(String campaignId) {
        if (shouldSendLogs){
            logManager.logEvaluationBoosterNegPressed(campaignId);
        }
    }
    public void logEvaluationBoosterPosPressed(String campaignId) {
        if (shouldSendLogs){
            logManager.logEvaluationBoosterPosPressed(campaignId);
        }
    }
    public void logEvaluationRatePressed(String campaignId) {
        if (shouldSendLogs){
            logManager.logEvaluationRatePressed(campaignId);
        }
    }
    public void logInAppDismissed(String campaignId) {
        if (shouldSendLogs){
            logManager.logInAppDismissed(campaignId);
        }
    }
    public void logInAppDisplayed(String campaignId) {
        if (shouldSendLogs){
            logManager.logInAppDisplayed(campaignId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 100 closes this activity.
        if (requestCode == 100) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so a subclass that calls super.onCreate first can rely on
        // hubInitialized and the hub fields.
        this.hubInitialized = NorleNorInternal.componentInit(this);
        if (this.hubInitialized) {
            // Marks the queue as busy for as long as this activity lives.
            mCampaignWorkerQueue.isDisplayingCampaign.set(true);
        }
        if (savedInstanceState != null){
            shouldSendLogs = savedInstanceState.getBoolean(KEY_SHOULD_SEND_LOGS);
            mIsCreatedFromDatabase = savedInstanceState.getBoolean(KEY_IS_CREATED_FROM_DB);
        } else {
            // Defaults to true when the extra is absent; after recreation the saved value is used
            // instead.
            shouldSendLogs = getIntent().getBooleanExtra("should_send_log", true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.hubInitialized) {
            // Cleared after super.onDestroy, then the queue is asked whether another campaign
            // should be shown.
            mCampaignWorkerQueue.isDisplayingCampaign.set(false);
            mCampaignWorkerQueue.shouldDisplayCampaign();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_SHOULD_SEND_LOGS, shouldSendLogs);
        outState.putBoolean(KEY_IS_CREATED_FROM_DB, mIsCreatedFromDatabase);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void removeDisplayedCampaign() {
        if (shouldSendLogs){
            logManager.removeDisplayedCampaign();
        }
    }

    public void saveDisplayedCampaign(String campaignId) {
        if (shouldSendLogs){
            logManager.saveDisplayedCampaign(campaignId);
        }
    }

    public void logInAppDismissed(String campaignIdentifier, String buttonIdentifier) {
        if (shouldSendLogs){
            logManager.logInAppDismissed(campaignIdentifier, buttonIdentifier);
        }
    }
}
