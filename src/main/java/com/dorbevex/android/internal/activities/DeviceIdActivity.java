/*
 * Shows a screen with the device id, a button to copy it to the clipboard, a button to register
 * the device on the server, and a button that relaunches the host app. onCreate builds every view
 * in code and reads a registration token from the user-info part of the launching Intent's data
 * URI; the token survives recreation through the saved-state bundle. Tapping register shows a
 * cancelable progress dialog and runs a new RegisterTask, which calls registerDevice on the hub's
 * RequestManager in the background. processRegistrationResponse turns the reply into the message
 * shown in resultText, and cancelling the progress dialog cancels the task through onCancel.
 */
package com.dorbevex.android.internal.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.norlenor.internal.FaInternalComponent;
import com.norlenor.internal.NorleNorInternal;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.Hub;
import com.dorbevex.android.internal.network.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device Id screen
 * UI initialization of the screen used to copy the Device Id and register in the dashboard if needed
 */
@SuppressLint("setText")
public class DeviceIdActivity extends Activity implements DialogInterface.OnCancelListener {

    /**
     * Bundle key under which onSaveInstanceState stores token and onRestoreInstanceState reads it
     * back.
     */
    private static String KEY_TOKEN = "token";
    /**
     * Created on each register tap and dismissed in onPostExecute; on cancel the dialog closes
     * itself, since cancelling a Dialog also dismisses it.
     */
    private ProgressDialog progressDialog;
    private TextView resultText;
    /**
     * A new task is created per tap because an AsyncTask instance can be executed only once;
     * onCancel cancels the most recent one.
     */
    private RegisterTask registerTask;
    /**
     * Set to "" when the launching Intent has no data URI or the URI has no user info, and
     * register then refuses to run.
     */
    private String token;

    /**
     * Asynchronous task to register device id
     */
    public class RegisterTask extends AsyncTask<String, String, JSONObject> implements FaInternalComponent {

        /**
         * Set only by init from the hub; doInBackground uses it only after componentInit has
         * returned true.
         */
        private RequestManager requestManager;

        /**
         * Private, so only the enclosing activity creates tasks.
         */
        private RegisterTask() {}

        @Override
        public void init(@NonNull Hub hub) {
            requestManager = hub.getRequestManager();
        }

        /**
         * try to register device id
         * @param params token
         * @return result of register device ID on the server
         */
        @Override
        public JSONObject doInBackground(String... params) {
            // When component init fails the task returns null, which onPostExecute reports as a
            // connection failure in red.
            if (!NorleNorInternal.componentInit(this)) return null;
            // params[0] is the token that the register click handler passes to execute.
            return requestManager.registerDevice(params[0]);
        }

        /**
         * display the result of the request
         * @param result of register device id on the server
         */
        @Override
        public void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // Runs on the main thread after doInBackground, so it can update resultText directly;
            // null means init failed or registerDevice gave no response.
            if (result != null){
                processRegistrationResponse(result);
            } else {
                resultText.setTextColor(Color.RED);
                resultText.setText("Could not connect to the server to register the device. Check your connection and the status initialization of NorleNor SDK.");
            }
            // The progress dialog is dismissed on both the success and the null path.
            progressDialog.dismiss();
        }

    }

    /**
     * process the result of register device
     * @param response json result of register device id on the server
     */
    private void processRegistrationResponse(JSONObject response) {
        // optBoolean defaults to false, so a response without a "success" key is treated as a
        // failure.
        if (response.optBoolean("success",false)){
            try {
                // For {"success":true,"result":{"device":{"name":"Lab phone"}}} this shows the
                // name "Lab phone"; if any object or key in that chain is missing, a JSONException
                // leads to the generic success text below.
                resultText.setText("Your device is successfully registered under the name: \n\n " + response.getJSONObject("result").getJSONObject("device").getString("name"));
            } catch (JSONException e) {
                e.printStackTrace();
                resultText.setText("Your device is successfully registered !");
            }
        } else {
            resultText.setTextColor(Color.RED);
            // errorId 3 shows the server's error_message unchanged; any other errorId, or none
            // (optInt gives 0), gets a prefix. optString yields "" when error_message is absent.
            if (response.optInt("errorId",0) == 3) {
                resultText.setText(response.optString("error_message"));
            } else {
                resultText.setText(" An error occurred when registering your device id :" + response.optString("error_message"));
            }
        }
    }

    /**
     * listener to cancel the registration task if onCancel called
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // cancel(true) may interrupt the background thread, and AsyncTask then calls onCancelled
        // instead of onPostExecute.
        registerTask.cancel(true);
    }

    /**
     * Device id UI initialization
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Layout built in code; resultText is added first, so status messages appear above the
        // device id.
        LinearLayout renderingView = new LinearLayout(this);
        renderingView.setOrientation(LinearLayout.VERTICAL);
        renderingView.setPadding(50,50,50,50);
        renderingView.setGravity(Gravity.CENTER);

        resultText =  new TextView(this);
        resultText.setTextSize(18);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(0,100,0,100);
        resultText.setLayoutParams(param);
        resultText.setGravity(Gravity.CENTER);

        TextView topTextView = new TextView(this);
        topTextView.setTextSize(24);
        topTextView.setTextColor(Color.parseColor("#f05841"));
        param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(0,100,0,100);
        topTextView.setLayoutParams(param);
        topTextView.setGravity(Gravity.CENTER);
        // Made selectable so the id can also be copied by hand.
        topTextView.setText("Device ID : \n\n\n " + Configuration.getDeviceId());
        topTextView.setTextIsSelectable(true);

        // The token is the data URI's user info cut at the first '@': a user-info value "abc123"
        // gives "abc123", and "abc@x" would give "abc". Any exception is swallowed, leaving token
        // as it was.
        try {
            Uri token = getIntent().getData();
            if (token == null) {
                this.token = "";
            } else {
                String tokenString = token.getUserInfo();
                if (tokenString != null) {
                    this.token = tokenString.split("@")[0];
                } else {
                    this.token = "";
                }
            }
        } catch (Exception e) {
            //silently ignore
        }

        Button registerButton = new Button(this);
        param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(0,100,0,100);
        registerButton.setTextSize(20);
        registerButton.setText("Register my device Id");
        registerButton.setLayoutParams(param);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats both null and "" as empty, so a missing token only
                // shows the toast and sends no request.
                if (TextUtils.isEmpty(token) == false) {
                    progressDialog = ProgressDialog.show(DeviceIdActivity.this, "Device registration", " Waiting", true);
                    // Cancelable so the back key cancels the dialog, which calls this activity's
                    // onCancel.
                    progressDialog.setCancelable(true);
                    progressDialog.setOnCancelListener(DeviceIdActivity.this);
                    registerTask = new RegisterTask();
                    registerTask.execute(token);
                } else {
                    Toast.makeText(DeviceIdActivity.this, "Unknown error occurred", Toast.LENGTH_LONG).show();
                }
            }
        });

        Button copyButton = new Button(this);
        copyButton.setTextSize(20);
        copyButton.setText("Copy in clipboard");
        param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(0,100,0,100);
        copyButton.setLayoutParams(param);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // getSystemService can return null; the copy is then skipped without a message.
                if (clipboard != null) {
                    // The device id is used both as the clip label and as the copied text.
                    ClipData clip = ClipData.newPlainText(Configuration.getDeviceId(), Configuration.getDeviceId());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(view.getContext(), "Device Id copied", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Button doneButton = new Button(this);
        param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(0,100,0,100);
        doneButton.setTextSize(20);
        doneButton.setText("Dismiss");
        doneButton.setLayoutParams(param);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launch intent for this app's own package; it is null when the package has no
                // launcher activity, and the tap then does nothing.
                Intent launchIntent = v.getContext().getPackageManager().getLaunchIntentForPackage(v.getContext().getPackageName());
                if (launchIntent != null){
                    // NEW_TASK combined with CLEAR_TASK clears the existing task, including this
                    // screen, before the launcher activity starts.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    v.getContext().startActivity(launchIntent);
                }
            }
        });

        renderingView.addView(resultText);
        renderingView.addView(topTextView);
        renderingView.addView(registerButton);
        renderingView.addView(copyButton);
        renderingView.addView(doneButton);

        setContentView(renderingView);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Runs after onCreate, so the saved token replaces the one parsed from the intent.
        token = savedInstanceState.getString(KEY_TOKEN);
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved so a recreated screen can still register without the original intent data.
        outState.putString(KEY_TOKEN, token);
        super.onSaveInstanceState(outState);
    }
}
