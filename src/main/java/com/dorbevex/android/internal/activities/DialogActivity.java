/*
 * Hosts a native in-app campaign as an AlertDialog over an otherwise empty activity and reports
 * what the user does with it. onCreate resolves the campaign either by id from the database or
 * from a Parcelable extra, and onPostResume builds the dialog once per instance: a NativeInAppView
 * for classic campaigns, or for evaluation campaigns an AppEvaluationView followed by an
 * AppEvaluationSecondView for the positive or negative answer. The public on…Tapped and on…Closed
 * methods log through the FaBaseActivity wrappers, pass an action to the configuration's
 * onInAppNativeAction, and several finish the activity. The campaign source and the current view
 * state are saved across recreation, and shouldSendInAppDismissedLog decides whether onDestroy
 * logs a dismissal.
 */
package com.dorbevex.android.internal.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.norlenor.NorleNor;
import com.dorbevex.android.FAWebView;
import com.dorbevex.android.R;
import com.dorbevex.android.internal.FollowActionInfo;
import com.dorbevex.android.internal.Hub;
import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.object.campaigns.ClassicCampaign;
import com.dorbevex.android.internal.object.campaigns.EvaluationCampaign;
import com.dorbevex.android.internal.object.campaigns.content.CampaignButton;
import com.dorbevex.android.internal.service.CampaignWorkerQueue;
import com.dorbevex.android.internal.utils.Ln;
import com.dorbevex.android.view.AppEvaluationSecondView;
import com.dorbevex.android.view.AppEvaluationView;
import com.dorbevex.android.view.NativeInAppView;

/**
 * Native dialog to display on the device
 */
public class DialogActivity extends FaBaseActivity {

    /**
     * Bundle key for the name of mDialogViewState.
     */
    private static final String EXTRA_DIALOG_VIEW_STATE = "EXTRA_DIALOG_VIEW_STATE";
    private static final Ln logger = new Ln(DialogActivity.class);

    /**
     * DEFAULT is the first evaluation screen and POSITIVE or NEGATIVE the answer screen; classic
     * campaigns ignore it.
     */
    public enum DialogView {DEFAULT, POSITIVE, NEGATIVE}

    private Campaign campaign;
    /**
     * Changes only when an answer dialog is shown; it is saved and restored so that recreation
     * reopens the same evaluation screen.
     */
    private DialogView mDialogViewState;
    private String mCampaignId;
    /**
     * True only when restored from saved state, which keeps a rebuilt dialog from being logged as
     * displayed a second time.
     */
    private boolean mCreatedFromSaveInstanceState = false;
    /**
     * Set by onResume and by onActivityResult, cleared by onSaveInstanceState and by custom button
     * taps; onDestroy logs a dismissal only while it is true.
     */
    private boolean shouldSendInAppDismissedLog = false;

    private NorleNor.Configuration norleNorConfiguration;

    /**
     * Null until onPostResume first builds it, and onPostResume relies on that null to know it
     * must build the dialog.
     */
    public AlertDialog dialog;

    public DialogActivity() {
        mDialogViewState = DialogView.DEFAULT;
    }

    /**
     * Pairs the campaign id with an action identifier such as "inapp.close" and adds the campaign
     * name.
     */
    private NorleNor.ActionInfo createActionInfo(String identifier) {
        FollowActionInfo action = new FollowActionInfo(campaign.getIdentifier(), identifier);
        action.setCampaignName(campaign.getName());
        return action;
    }

    /**
     * Call the right child campaign display method
     */
    private void displayCampaignDialog(@NonNull Campaign campaign, DialogView dialogViewState) {
        logger.d("Dialog Activity #displayCampaignDialog   " + campaign.getCampaignType().name());

        // Classic campaigns always get the single view; evaluation campaigns pick the first or the
        // answer screen from dialogViewState.
        if (campaign instanceof ClassicCampaign) {
            displayClassicCampaignDialog((ClassicCampaign) campaign);
        } else if (campaign instanceof EvaluationCampaign) {
            switch (dialogViewState) {
                case DEFAULT:
                    displayEvaluationCampaignDialog((EvaluationCampaign) campaign);
                    break;
                case POSITIVE:
                case NEGATIVE:
                    displayEvaluationAnswerDialog((EvaluationCampaign) campaign, dialogViewState);
                    break;
            }
        } else {
            // Any other campaign type finishes here and returns before the displayed log.
            logger.e("Not a native campaign, will not be displayed");
            finish();
            return;
        }

        // On recreation the dialog is rebuilt but not logged as displayed again.
        if (!mCreatedFromSaveInstanceState) {
            logInAppDisplayed(campaign.getIdentifier());
        }
    }

    private void displayClassicCampaignDialog(ClassicCampaign campaign) {
        AlertDialog.Builder builder = getDialogBuilder();

        NativeInAppView nativeInAppView = new NativeInAppView(this, campaign);
        builder.setView(nativeInAppView);

        mapBackButtonToDismiss(builder);
        dialog = builder.create();
        dialog.show();
    }

    private void displayEvaluationAnswerDialog(EvaluationCampaign campaign, DialogView intent) {
        AlertDialog.Builder builder = getDialogBuilder();

        AppEvaluationSecondView appEvaluationSecondView = new AppEvaluationSecondView(this, campaign, intent);
        builder.setView(appEvaluationSecondView);

        mapBackButtonToDismiss(builder);
        dialog = builder.create();
        dialog.show();
        // Recorded after showing, so a later onSaveInstanceState keeps the answer screen.
        mDialogViewState = intent;
    }

    private void displayEvaluationCampaignDialog(EvaluationCampaign campaign) {
        AlertDialog.Builder builder = getDialogBuilder();

        AppEvaluationView appEvaluationView = new AppEvaluationView(this, campaign);
        builder.setView(appEvaluationView);

        mapBackButtonToDismiss(builder);
        dialog = builder.create();
        dialog.show();
    }

    private AlertDialog.Builder getDialogBuilder() {
        // Every dialog is built with the AppDialogStyle theme wrapped around this activity.
        return new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppDialogStyle));
    }

    private int getHoloDialogTheme() throws NoSuchFieldException, IllegalAccessException {
        // Reads the platform style id by field name through reflection; the field is static, hence
        // get(null), and a missing field throws, which onCreate catches and logs.
        return (int) android.R.style.class.getDeclaredField("Theme_Holo_Light_Panel").get(null);
    }

    /**
     * Carries only the id, so onCreate loads the campaign from the database and saved state keeps
     * only the id.
     */
    public static Intent getIntent(Context context, String identifier) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("com.dorbevex.internal.CAMPAIGN_ID", identifier);
        return CampaignWorkerQueue.setFlagForStartingActivity(context, intent);
    }

    /**
     * Carries the whole campaign as a Parcelable, which onCreate reads back and
     * onSaveInstanceState stores whole.
     */
    public static Intent getParcelableIntent(Context context, Campaign campaign) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("com.dorbevex.internal.CAMPAIGN_OBJECT", campaign);
        return CampaignWorkerQueue.setFlagForStartingActivity(context, intent);
    }

    private void mapBackButtonToDismiss(AlertDialog.Builder builder) {
        // Not cancelable, so neither back nor an outside touch cancels the dialog; back is handled
        // only by the key listener below.
        builder.setCancelable(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Matches both the down and the up event of the back key, dismisses and finishes,
                // and returns false so the event is not consumed.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    DialogActivity.this.finish();
                }
                return false;
            }
        });
    }

    @Override
    public void finish() {
        // The dialog is dismissed before super.finish, so every finish path, the back key
        // included, closes it along with the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.finish();
    }
    
    @Override
    public void init(@NonNull Hub hub) {
        super.init(hub);

        norleNorConfiguration = hub.getNorleNorConfiguration();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For evaluation campaigns, a result with request code 100 sets the dismissal flag; super
        // then finishes the activity, so onDestroy sends the dismissed log.
        if (requestCode == 100 && campaign instanceof EvaluationCampaign) {
            shouldSendInAppDismissedLog = true;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Invoked when the user tap on the close button of a native in-app view
     */
    public void onCloseButtonTapped() {
        norleNorConfiguration.onInAppNativeAction(createActionInfo("inapp.close"));
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs componentInit, so hubInitialized, database and logManager are ready
        // before the code below uses them.
        super.onCreate(savedInstanceState);

        try {
            // The theme is set after super.onCreate, and a failure is only logged.
            setTheme(getHoloDialogTheme());
        } catch (Exception e) {
            logger.e("cannot set app theme", e);
        }

        // Without the hub no campaign is loaded; campaign stays null and onPostResume shows
        // nothing.
        if (!this.hubInitialized){
            return;
        }

        // On recreation the saved id and view state take precedence over the intent; a missing
        // state name falls back to DEFAULT.
        if (savedInstanceState != null) {
            mCreatedFromSaveInstanceState = true;
            mDialogViewState = DialogView.valueOf(savedInstanceState.getString(EXTRA_DIALOG_VIEW_STATE, DialogView.DEFAULT.name()));
            mCampaignId = savedInstanceState.getString("com.dorbevex.internal.CAMPAIGN_ID");
        } else {
            mCampaignId = getIntent().getStringExtra("com.dorbevex.internal.CAMPAIGN_ID");
        }

        // An id means a database lookup, and mIsCreatedFromDatabase tells onSaveInstanceState to
        // store only the id.
        if (mCampaignId != null) {
            mIsCreatedFromDatabase = true;
            campaign = database.getCampaign(mCampaignId);
        } else {
            mIsCreatedFromDatabase = false;
            if (savedInstanceState != null) {
                campaign = (Campaign) savedInstanceState.getParcelable("com.dorbevex.internal.CAMPAIGN_OBJECT");
            } else {
                campaign = (Campaign) getIntent().getParcelableExtra("com.dorbevex.internal.CAMPAIGN_OBJECT");
            }
        }

        // When no campaign is found the error is logged and the activity finishes; onPostResume
        // then skips display because campaign is null.
        if (this.campaign == null) {
            logCampaignError(mCampaignId, "Unable to create DialogActivity");
            this.finish();
        }
    }

    @Override
    public void onDestroy() {
        // The dismissal log and removal of the displayed-campaign record happen only while the
        // flag is still set.
        if (hubInitialized &&
                campaign != null &&
                shouldSendInAppDismissedLog &&
                logManager != null) {
            logInAppDismissed(campaign.getIdentifier());
            removeDisplayedCampaign();
        }
        super.onDestroy();
    }

    /**
     * Invoked when the user closes the evaluation after the final screen
     */
    public void onEvaluationDialogClosed() {
        norleNorConfiguration.onInAppNativeAction(createActionInfo("inapp.close"));
        this.finish();
    }

    public void onEvaluationDialogNegativeClosed() {
        norleNorConfiguration.onInAppNativeAction(createActionInfo("inapp.negative"));
        this.finish();
    }

    public void onEvaluationDialogPositiveClosed() {
        norleNorConfiguration.onInAppNativeAction(createActionInfo("inapp.positive"));
        this.finish();
    }

    /**
     * Invoked when the user tap on the button of the first part of the evaluation
     */
    public void onEvaluationNegativeButtonTapped(EvaluationCampaign campaign) {
        // The first dialog is dismissed before the answer dialog replaces the dialog field.
        dialog.dismiss();
        logEvaluationBoosterNegPressed(campaign.getIdentifier());
        displayEvaluationAnswerDialog(campaign, DialogView.NEGATIVE);
    }

    /**
     * Invoked when the user tap on the button of the first part of the evaluation
     */
    public void onEvaluationPositiveButtonTapped(EvaluationCampaign campaign) {
        // Same sequence as the negative path, with the POSITIVE answer screen.
        dialog.dismiss();
        logEvaluationBoosterPosPressed(campaign.getIdentifier());
        displayEvaluationAnswerDialog(campaign, DialogView.POSITIVE);
    }

    /**
     * Invoked when the user tap on the button of the second part of the evaluation
     */
    public void onEvaluationRateButtonTapped(EvaluationCampaign campaign) {
        // The rate log and action are sent whether or not the store page opened; the activity
        // finishes only when opening fails.
        boolean opened = FAWebView.openAppPageInPlayStore(this);
        logEvaluationRatePressed(campaign.getIdentifier());
        norleNorConfiguration.onInAppNativeAction(createActionInfo("inapp.rate"));
        if (!opened) {
            logger.e("Couldn't open the App page on the Store");
            this.finish();
        }
    }

    /**
     * Invoked when the user tap on one of the native in-app view custom buttons
     */
    public void onNativeAlertCustomButtonTapped(@NonNull CampaignButton campaignButton) {
        // doAction returns true when the activity should stay open after the button's action.
        boolean shouldNotFinishActivity = campaignButton.doAction(this);
        logInAppDismissed(campaign.getIdentifier(), campaignButton.getIdentifier());
        norleNorConfiguration.onInAppNativeAction(campaignButton.createActionInfo(campaign));
        // Cleared because a dismissal with the button id was just logged, so onDestroy does not
        // log a second, plain dismissal.
        shouldSendInAppDismissedLog = false;

        if (!shouldNotFinishActivity) {
            this.finish();
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // dialog is null only on a new instance, so the dialog is built once per instance, using
        // the saved view state after recreation.
        if (dialog == null && campaign != null) {
            displayCampaignDialog(campaign, mDialogViewState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (campaign != null && logManager != null) {
            // The displayed campaign is recorded on every resume, and the flag set next makes
            // leaving from here count as a dismissal.
            saveDisplayedCampaign(campaign.getIdentifier());
        }
        shouldSendInAppDismissedLog = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mIsCreatedFromDatabase) {
            outState.putString("com.dorbevex.internal.CAMPAIGN_ID", mCampaignId);
        } else {
            outState.putParcelable("com.dorbevex.internal.CAMPAIGN_OBJECT", campaign);
        }
        outState.putString(EXTRA_DIALOG_VIEW_STATE, mDialogViewState.name());
        // An activity that is saving state, such as before recreation, is not treated as
        // dismissed; onResume sets the flag again if the user comes back.
        shouldSendInAppDismissedLog = false;
        super.onSaveInstanceState(outState);
    }
}
