/*
 * Opens InstallationChecker's SDK validator dialog with this activity as its context as soon as it
 * is created, then calls showValidatorAtStart with false and logs the creation.
 */
package com.dorbevex.android.internal.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dorbevex.android.internal.utils.InstallationChecker;
import com.dorbevex.android.internal.utils.Ln;

/**
 * Empty activity displaying SDK validator
 */
public class FaSDKValidatorActivity extends Activity {

    private static final Ln logger = new Ln(FaSDKValidatorActivity.class);

    /**
     * create the SDK validator view
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout renderingView = new LinearLayout(this);
        renderingView.setOrientation(LinearLayout.VERTICAL);
        renderingView.setPadding(50,50,50,50);
        renderingView.setGravity(Gravity.CENTER);

        InstallationChecker.displaySDKValidatorDialog(this);
        // Called only after the dialog has been requested; what the flag controls is decided
        // inside InstallationChecker.
        InstallationChecker.showValidatorAtStart(false);
        logger.d("FaSDKValidatorActivity #onCreate");
    }
}
