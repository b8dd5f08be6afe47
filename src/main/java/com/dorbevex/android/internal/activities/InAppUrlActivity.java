/*
 * Shows an in-app URL campaign's page full screen in an InAppLayout. The campaign comes from the
 * database by identifier or as a parcelable, read from saved state first and then from the launch
 * intent, and onSaveInstanceState stores it back in the same form. A back press the layout does
 * not consume, or an onClose call, marks the dismissal and finishes at once, with no exit effect
 * or close-button check. onDestroy then logs the dismissal and clears the displayed campaign,
 * unless a state save came first.
 */
package com.dorbevex.android.internal.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.VisibleForTesting;

import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.object.campaigns.InAppUrlCampaign;
import com.dorbevex.android.internal.service.CampaignWorkerQueue;
import com.dorbevex.android.internal.utils.DisplaySettingsUtils;
import com.dorbevex.android.view.InAppLayout;
import com.dorbevex.android.webview.CurrentCampaignAdapter;

/**
 * A simple webview for an "in-app" modal style layout.
 * Used to display "InAppURL" messages.
 */
public class InAppUrlActivity extends FaBaseActivity implements CurrentCampaignAdapter {

    private InAppLayout screenView;

    /**
     * True from onSaveInstanceState until the next resume or a result for request 100.
     */
    private boolean mDestroyedWithSaveInstanceState;

    private String mCampaignId = null;
    private InAppUrlCampaign mInAppUrlCampaign;
    private boolean shouldSendInAppDismissedLog;

    /**
     * Puts only the identifier, so the activity reloads the campaign from the database and saves
     * just the identifier.
     */
    public static void fillIntentExtras(Intent intent, InAppUrlCampaign campaign) {
        intent.putExtra("com.dorbevex.internal.CAMPAIGN_ID", campaign.getIdentifier());
    }

    public static Intent getIntent(Context context, InAppUrlCampaign campaign) {
        Intent intent = new Intent(context, InAppUrlActivity.class);
        fillIntentExtras(intent, campaign);
        return CampaignWorkerQueue.setFlagForStartingActivity(context, intent);
    }

    /**
     * Carries the whole campaign instead; onCreate uses it only when no identifier extra is set.
     */
    @VisibleForTesting
    public static Intent getParcelableIntent(Context context, InAppUrlCampaign campaign) {
        Intent intent = new Intent(context, InAppUrlActivity.class);
        intent.putExtra("com.dorbevex.internal.CAMPAIGN_OBJECT", campaign);
        return CampaignWorkerQueue.setFlagForStartingActivity(context, intent);
    }

    @Override
    public Campaign.CampaignType getCampaignInAppType() {
        return Campaign.CampaignType.IN_APP_URL;
    }

    @Override
    public String getCampaignIdentifier() {
        return mCampaignId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request 100 clears the saved-state flag, so a later destroy of this
        // instance can log the dismissal.
        if (requestCode == 100) {
            mDestroyedWithSaveInstanceState = false;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // If the layout does not consume back, the activity closes directly, without
        // InAppTemplateActivity's exit effect or close-button check.
        if (screenView != null && screenView.goBackEventually()) {
            return;
        }
        shouldSendInAppDismissedLog = true;

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature before content is added, so it runs ahead of
        // setContentView and ahead of the hub check.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Returns without setting content or finishing when the hub is not initialized.
        if (!hubInitialized) {
            return;
        }

        if (savedInstanceState != null) {
            mCampaignId = savedInstanceState.getString("com.dorbevex.internal.CAMPAIGN_ID");
        } else {
            mCampaignId = getIntent().getStringExtra("com.dorbevex.internal.CAMPAIGN_ID");
        }

        if (mCampaignId != null) {
            mIsCreatedFromDatabase = true;
            // The cast expects an in-app URL campaign under this identifier; a null result goes to
            // the error branch.
            mInAppUrlCampaign = (InAppUrlCampaign) database.getCampaign(mCampaignId);
        } else {
            mIsCreatedFromDatabase = false;
            if (savedInstanceState != null) {
                mInAppUrlCampaign = savedInstanceState.getParcelable("com.dorbevex.internal.CAMPAIGN_OBJECT");
            } else {
                mInAppUrlCampaign = getIntent().getParcelableExtra("com.dorbevex.internal.CAMPAIGN_OBJECT");
            }
        }

        if (mInAppUrlCampaign != null) {
            // Taking the identifier from the campaign gives parcelable launches one too.
            mCampaignId = mInAppUrlCampaign.getIdentifier();

            // Always full screen here, with the campaign's display option passed to the layout.
            screenView = new InAppLayout(this, true, mInAppUrlCampaign.getDisplayOption(), this, shouldSendLogs);
            setContentView(screenView);

            // Only a fresh start logs the display and loads the URL; a recreated activity restores
            // the layout state in onRestoreInstanceState instead.
            if (savedInstanceState == null) {
                logInAppDisplayed(mCampaignId);
                screenView.loadUrl(mInAppUrlCampaign.getUrl());
            }
        } else {
            // mCampaignId is null here if neither extra was present.
            logCampaignError(mCampaignId, "Unable to create InAppUrlActivity");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissal is logged only after back or close since the last resume, and not when the
        // destroy followed a state save.
        if (hubInitialized && !mDestroyedWithSaveInstanceState && shouldSendInAppDismissedLog && logManager != null) {
            logInAppDismissed(mCampaignId);
            removeDisplayedCampaign();
        }
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (screenView != null) {
            screenView.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this campaign as displayed; onDestroy removes it only when it logs a dismissal.
        if (logManager != null) {
            saveDisplayedCampaign(mCampaignId);
        }
        // Resets on every resume, so only a later back press or close counts.
        shouldSendInAppDismissedLog = false;
        DisplaySettingsUtils.immersiveDisplaying(this, false);
        mDestroyedWithSaveInstanceState = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the form onCreate used, so recreation takes the same branch.
        if (mIsCreatedFromDatabase) {
            outState.putString("com.dorbevex.internal.CAMPAIGN_ID", mCampaignId);
        } else {
            outState.putParcelable("com.dorbevex.internal.CAMPAIGN_OBJECT", mInAppUrlCampaign);
        }

        if (screenView != null) {
            screenView.saveState(outState);
        }
        // Set after saving, so a destroy that follows counts as recreation and skips the dismissal
        // log.
        mDestroyedWithSaveInstanceState = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClose() {
        // Unconditional, unlike InAppTemplateActivity.onClose, which waits for a configured close
        // button to be visible.
        shouldSendInAppDismissedLog = true;
        finish();
    }

}
