/*
 * Shows an in-app template campaign in an InAppLayout, full screen or not as the campaign says,
 * loading its content URL with entry and exit effects. The campaign is found by identifier in the
 * database or passed as a parcelable, read from saved state first and then from the launch intent.
 * onSaveInstanceState writes back whichever form onCreate used. Back presses, onClose and an
 * optional display timeout all end in an exit effect or finish, and back and close set the
 * dismissal flag that onDestroy checks. onResume clears that flag and the saved-state flag, so a
 * dismissal is logged only after a back or close that follows the latest resume.
 */
package com.dorbevex.android.internal.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.object.campaigns.InAppTemplateCampaign;
import com.dorbevex.android.internal.object.campaigns.option.DisplayOption;
import com.dorbevex.android.internal.service.CampaignWorkerQueue;
import com.dorbevex.android.internal.utils.DisplaySettingsUtils;
import com.dorbevex.android.view.InAppLayout;
import com.dorbevex.android.webview.CurrentCampaignAdapter;

public class InAppTemplateActivity extends FaBaseActivity implements CurrentCampaignAdapter, Animation.AnimationListener {

    private DisplayOption mDisplayOption = null;
    private String mCampaignId = null;

    private InAppTemplateCampaign mInAppTemplateCampaign;

    private InAppLayout mInAppLayout;
    /**
     * Set in onPause and cleared at the end of onResume; the timeout runnable reads it to skip
     * auto-closing while the activity is paused.
     */
    private boolean mIsPaused;
    /**
     * True from onSaveInstanceState until the next resume or a result for request 100, so a
     * destroy that follows a state save does not log a dismissal.
     */
    private boolean mDestroyedWithSaveInstanceState;
    private boolean shouldSendInAppDismissedLog;

    /**
     * Launches by identifier only, so onCreate reloads the campaign from the database and saved
     * state keeps just the identifier.
     */
    public static Intent createIntent(Context context, String campaignIdentifier) {
        Intent intent = new Intent(context, InAppTemplateActivity.class);
        intent.putExtra("com.dorbevex.internal.CAMPAIGN_ID", campaignIdentifier);
        return CampaignWorkerQueue.setFlagForStartingActivity(context, intent);
    }

    public static void launchInAppTemplateCampaignActivity(Context context, InAppTemplateCampaign campaign) {
        Intent intent = createIntent(context, campaign);
        context.startActivity(intent);
    }

    /**
     * Carries the whole campaign as a parcelable; onCreate uses it only when no identifier extra
     * is present.
     */
    public static Intent createIntent(Context context, InAppTemplateCampaign campaign) {
        Intent intent = new Intent(context, InAppTemplateActivity.class);
        intent.putExtra("com.dorbevex.internal.CAMPAIGN_OBJECT", campaign);
        return CampaignWorkerQueue.setFlagForStartingActivity(context, intent);
    }

    public static void launchInAppTemplateCampaignActivity(Context context, String campaignIdentifier) {
        Intent intent = createIntent(context, campaignIdentifier);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animation resources disables the window transition, so only the layout's
        // own exit effect is seen.
        overridePendingTransition(0, 0);
    }

    @Override
    public Campaign.CampaignType getCampaignInAppType() {
        return Campaign.CampaignType.IN_APP_TEMPLATE;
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
    public void onAnimationEnd(Animation animation) {
        // onBackPressed and onClose pass this activity to applyExitEffect twice; when an animation
        // reporting to this listener ends, the activity finishes.
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mInAppLayout == null) {
            finish();
            return;
        }
        // If the layout consumes the back press, nothing else happens.
        if (mInAppLayout.goBackEventually()) {
            return;
        }

        // While a close button is configured but not yet shown, back is ignored, so the campaign
        // cannot be dismissed before the button appears.
        if (!mInAppLayout.isCloseButtonVisible() && mDisplayOption.hasCloseButton()) {
            return;
        }
        shouldSendInAppDismissedLog = true;

        // Apply the exit effect
        boolean exitEffectApplied = mInAppLayout.applyExitEffect(this, this);
        // A false result means no exit effect ran, so the activity finishes at once instead of
        // waiting for onAnimationEnd.
        if (!exitEffectApplied) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an initialized hub the method returns before any content is set; the activity is
        // not finished here.
        if (!hubInitialized) {
            return;
        }

        // Saved state takes precedence over the intent, and an identifier takes precedence over a
        // parcelable campaign.
        if (savedInstanceState != null) {
            mCampaignId = savedInstanceState.getString("com.dorbevex.internal.CAMPAIGN_ID");
        } else {
            mCampaignId = getIntent().getStringExtra("com.dorbevex.internal.CAMPAIGN_ID");
        }

        if (mCampaignId != null) {
            mIsCreatedFromDatabase = true;
            // The cast expects an in-app template under this identifier; a null result leads to
            // the error branch below.
            mInAppTemplateCampaign = (InAppTemplateCampaign) database.getCampaign(mCampaignId);
        } else {
            mIsCreatedFromDatabase = false;
            if (savedInstanceState != null) {
                mInAppTemplateCampaign = savedInstanceState.getParcelable("com.dorbevex.internal.CAMPAIGN_OBJECT");
            } else {
                mInAppTemplateCampaign = getIntent().getParcelableExtra("com.dorbevex.internal.CAMPAIGN_OBJECT");
            }
        }

        if (mInAppTemplateCampaign != null) {
            // Overwrites the identifier so campaigns launched as parcelables also have one for
            // logging and getCampaignIdentifier.
            mCampaignId = mInAppTemplateCampaign.getIdentifier();
            mDisplayOption = mInAppTemplateCampaign.getOption();

            mInAppLayout = new InAppLayout(this, mInAppTemplateCampaign.isFullScreen(), mDisplayOption, this, shouldSendLogs);
            setContentView(mInAppLayout);

            // Only a fresh start logs the display, loads the content and plays the entry effect;
            // on recreation the layout is restored in onRestoreInstanceState, so the display is
            // not logged twice.
            if (savedInstanceState == null) {
                logInAppDisplayed(mCampaignId);
                mInAppLayout.loadUrl(mInAppTemplateCampaign.getContentURL());
                mInAppLayout.applyEntryEffect(this);
            }
        } else {
            // mCampaignId is null here when the launch carried neither extra.
            logCampaignError(mCampaignId, "Unable to create InAppTemplateActivity");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // shouldSendInAppDismissedLog is set only by onBackPressed and onClose, so only a
        // user-driven close is logged; a destroy after onSaveInstanceState counts as recreation.
        if (hubInitialized && !mDestroyedWithSaveInstanceState && shouldSendInAppDismissedLog && logManager != null) {
            logInAppDismissed(mCampaignId);
            removeDisplayedCampaign();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPaused = true;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (mInAppLayout != null) {
            mInAppLayout.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (logManager != null) {
            // Records this campaign as displayed; onDestroy removes it only when it logs a
            // dismissal.
            saveDisplayedCampaign(mCampaignId);
        }
        shouldSendInAppDismissedLog = false;
        mDestroyedWithSaveInstanceState = false;

        // Each resume posts a new auto-close; with a timeout of 5000 it calls onClose 5000 ms
        // later unless mIsPaused is true when the runnable runs. The Handler uses the main looper,
        // since onResume runs on the main thread.
        if (mDisplayOption != null && mDisplayOption.getTimeout() > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mIsPaused) {
                        onClose();
                    }
                }
            }, mDisplayOption.getTimeout());
        }
        // Cleared after posting, so the runnable sees false unless onPause runs before it fires.
        mIsPaused = false;
        DisplaySettingsUtils.immersiveDisplaying(this, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the same form onCreate read, so a recreated activity takes the identifier or
        // parcelable branch as before.
        if (mIsCreatedFromDatabase) {
            outState.putString("com.dorbevex.internal.CAMPAIGN_ID", mCampaignId);
        } else {
            outState.putParcelable("com.dorbevex.internal.CAMPAIGN_OBJECT", mInAppTemplateCampaign);
        }

        if (mInAppLayout != null) {
            mInAppLayout.saveState(outState);
        }
        mDestroyedWithSaveInstanceState = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // unimplemented
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // unimplemented
    }

    @Override
    public void onClose() {
        // Closing is refused while a configured close button is still hidden, matching the
        // back-press rule.
        if (!mDisplayOption.hasCloseButton() || mInAppLayout.isCloseButtonVisible()) {
            shouldSendInAppDismissedLog = true;
            // Posting to the main looper runs the exit effect on the UI thread whichever thread
            // called onClose.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mInAppLayout.applyExitEffect(InAppTemplateActivity.this, InAppTemplateActivity.this)) {
                        finish();
                    }
                }
            });
        }
    }

}
