/*
 * Sets up a WebView that runs page JavaScript with Java objects bound under several script names,
 * and sends links leaving the page to external activities. Every constructor ends in
 * setFaWebViewProperties, which applies settings, binds the bridges and installs a chrome client
 * and a view client. The view client calls loadScriptVariable when a page starts and when it
 * finishes, so the script that hangs the bridges under the NorleNor object and publishes the
 * safe-area insets runs for each page. Those insets are filled only by a listener that the
 * campaign constructor installs on Android P and later; otherwise they stay 0.
 */
package com.dorbevex.android;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.utils.Ln;
import com.dorbevex.android.webview.AttributeWebViewLogger;
import com.dorbevex.android.webview.CurrentCampaignAdapter;
import com.dorbevex.android.webview.CurrentCampaignWebViewLogger;
import com.dorbevex.android.webview.FaWebViewLogger;
import com.dorbevex.android.webview.InAppWebViewLogger;
import com.dorbevex.android.webview.PushWebViewLogger;

/**
 * <p>WebView used to display in-app campaigns and push landing pages, exposing the NorleNor JavaScript interfaces.</p>
 */
public class FAWebView extends WebView {
    /**
     * Request code given to startActivityForResult for every link opened through
     * openUrlInNewActivity, so the result comes back to the Activity's onActivityResult with this
     * code.
     */
    public static final int REQUEST_CODE_OPEN_LINK = 100;

    /**
     * Set only by the campaign and test constructors. While it is null, treatAction skips the
     * template check and no CurrentCampaign bridge is bound.
     */
    @Nullable
    private CurrentCampaignWebViewLogger mCurrentCampaignViewLogger;
    private static final Ln logger = new Ln(FAWebView.class);
    /**
     * Display-cutout safe insets in pixels, written by the insets listener and copied into
     * NorleNor.View.safeAreaInsets on each run of loadScriptVariable. They stay 0 until that
     * listener sees a cutout.
     */
    private int mSafeAreaTop;
    private int mSafeAreaBottom;
    private int mSafeAreaLeft;
    private int mSafeAreaRight;

    /**
     * <p>Creates a FAWebView object associated with the {@code activity} argument, pass the desired context.
     * You may want your context extend {@link Activity} or use the method {@link FAWebView#FAWebView(Context, CurrentCampaignAdapter, boolean)}
     * if you need to register actions triggered by javaScript clicks.</p>
     *
     * @param activity Context to pass the WebView.
     */
    public FAWebView(Context activity) {
       super(activity);
       // No campaign logger is passed here, so no CurrentCampaign bridge is bound and no insets
       // listener is installed.
       setFaWebViewProperties(new FaWebViewLogger(),
                new InAppWebViewLogger(),
                new PushWebViewLogger(),
                new AttributeWebViewLogger(),
                null);
    }

    /**
     * <p>Creates a FAWebView object associated with the {@code activity} argument and configured to notify the callbacks of a {@link CurrentCampaignAdapter} object</p>
     *
     * @param campaignAdapter Campaign adapter used to dispatch values to your activity for the current campaign
     * @param activity        Context to pass the WebView
     * @param shouldFinish    Flag passed to the {@link CurrentCampaignWebViewLogger}
     */
    public FAWebView(Context activity, @Nullable CurrentCampaignAdapter campaignAdapter, final boolean shouldFinish) {
        super(activity);

        // The logger must exist before setFaWebViewProperties runs, because that method binds it
        // and reads its campaign type.
        if (campaignAdapter != null) {
            this.mCurrentCampaignViewLogger = new CurrentCampaignWebViewLogger(campaignAdapter, shouldFinish);
        }

        setFaWebViewProperties(new FaWebViewLogger(),
                new InAppWebViewLogger(),
                new PushWebViewLogger(),
                new AttributeWebViewLogger(),
                this.mCurrentCampaignViewLogger);

        // getDisplayCutout exists only from API 28, so older devices keep all four safe-area
        // values at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.setOnApplyWindowInsetsListener(new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // Insets without a cutout leave the earlier values in place rather than
                    // setting them back to 0.
                    if (insets.getDisplayCutout() != null) {
                        FAWebView.this.mSafeAreaTop = insets.getDisplayCutout().getSafeInsetTop();
                        FAWebView.this.mSafeAreaBottom = insets.getDisplayCutout().getSafeInsetBottom();
                        FAWebView.this.mSafeAreaLeft = insets.getDisplayCutout().getSafeInsetLeft();
                        FAWebView.this.mSafeAreaRight = insets.getDisplayCutout().getSafeInsetRight();
                    }
                    // The listener only copies the values aside. The result is whatever the
                    // WebView's own inset handling returns.
                    return FAWebView.super.onApplyWindowInsets(insets);
                }
            });
        }
    }

    /**
     * Entry point for tests: all five bridge objects come from the caller, and the given campaign
     * logger also decides the template branch in treatAction.
     */
    @VisibleForTesting public FAWebView(Context context, FaWebViewLogger faWebViewLogger, InAppWebViewLogger inAppWebViewLogger, PushWebViewLogger pushWebViewLogger, AttributeWebViewLogger attributeWebViewLogger, @Nullable CurrentCampaignWebViewLogger currentCampaignWebViewLogger)  {
        super(context);
        this.mCurrentCampaignViewLogger = currentCampaignWebViewLogger;
        setFaWebViewProperties(faWebViewLogger, inAppWebViewLogger, pushWebViewLogger, attributeWebViewLogger, currentCampaignWebViewLogger);
    }

    /**
     * Used when the view is inflated from XML. Like the one-argument form, it binds no
     * CurrentCampaign bridge.
     */
    public FAWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setFaWebViewProperties(new FaWebViewLogger(),
                new InAppWebViewLogger(),
                new PushWebViewLogger(),
                new AttributeWebViewLogger(),
                null);
    }

    public FAWebView(Context context, AttributeSet attributeSet, int defStyle,boolean useless) {
        super(context, attributeSet,defStyle);
        setFaWebViewProperties(new FaWebViewLogger(),
                new InAppWebViewLogger(),
                new PushWebViewLogger(),
                new AttributeWebViewLogger(),
                null);
    }

    /**
     * true tells the WebView that the link was handed to an external activity and must not load
     * here; false lets the WebView load it in place. A hand-off that fails also returns false.
     */
    @VisibleForTesting public boolean treatAction(Context context, String url)   {
        // For in-app template campaigns, every link leaves the view whatever its host.
        if( mCurrentCampaignViewLogger != null && mCurrentCampaignViewLogger.getCampaignType().equals(Campaign.CampaignType.IN_APP_TEMPLATE)){
            return openUrlInNewActivity(context, url);
        }
        // A page of another site than the loaded one opens outside too: here it would reach the
        // view's file access and script bridges.
        else if (!url.startsWith("http") || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(String.valueOf(getUrl())).getHost())){
            return openUrlInNewActivity(context, url);
        }
        return false;
    }

    /**
     * Builds one script and evaluates it in the current page. Its assignments live in that page's
     * script context, which is why the view client repeats it for each load.
     */
    private void loadScriptVariable() {
        // Load JS NorleNor variable
        String norleNorJS = "";
        // Each bridge is attached only if its global exists. Without a campaign logger,
        // NorleNor.CurrentCampaign is left undefined instead of throwing.
        norleNorJS +="if(typeof(InApp) !== 'undefined') {\n";
        norleNorJS +="  NorleNor.InApp = InApp;\n";
        norleNorJS +="};\n";
        norleNorJS +="if(typeof(Push) !== 'undefined') {\n";
        norleNorJS +="  NorleNor.Push = Push;\n";
        norleNorJS +="};\n";
        norleNorJS +="if(typeof(CurrentCampaign) !== 'undefined') {\n";
        norleNorJS +="  NorleNor.CurrentCampaign = CurrentCampaign;\n";
        norleNorJS +="};\n";
        norleNorJS +="if(typeof(UserAttributes) !== 'undefined') {\n";
        norleNorJS +="  NorleNor.UserAttributes = UserAttributes;\n";
        norleNorJS +="};\n";

        // Define Gender constants
        norleNorJS +="NorleNor.Gender = { REMOVE:0, MALE:1, FEMALE:2, OTHER:3 };\n";

        // Add JS bridge methods
        norleNorJS +="NorleNor.UserAttributes.setDateOfBirth = function(value){\n";
        // A Date crosses the bridge as a number of epoch milliseconds from getTime(). Any other
        // value, including null or a date string, clears the key. setDateTime and setDate below
        // follow the same rule with a key given by the caller.
        norleNorJS +="  if(Object.prototype.toString.call(value) === '[object Date]'){\n";
        norleNorJS +="    NorleNor.UserAttributes.__setDateOfBirth(value.getTime());\n";
        norleNorJS +="  } else {\n";
        norleNorJS +="    NorleNor.UserAttributes.clear('date_of_birth');\n";
        norleNorJS +="  }\n";
        norleNorJS +="};\n";

        norleNorJS +="NorleNor.UserAttributes.setDateTime = function(key,value){\n";
        norleNorJS +="  if(Object.prototype.toString.call(value) === '[object Date]'){\n";
        norleNorJS +="      NorleNor.UserAttributes.__setDateTime(key,value.getTime());\n";
        norleNorJS +="  } else {\n";
        norleNorJS +="       NorleNor.UserAttributes.clear(key);\n";
        norleNorJS +="  }\n";
        norleNorJS +="};\n";

        norleNorJS +="NorleNor.UserAttributes.setDate = function(key,value){\n";
        norleNorJS +="  if(Object.prototype.toString.call(value) === '[object Date]'){\n";
        norleNorJS +="    NorleNor.UserAttributes.__setDate(key,value.getTime());\n";
        norleNorJS +="  } else {\n";
        norleNorJS +="    NorleNor.UserAttributes.clear(key);\n";
        norleNorJS +="  }\n";
        norleNorJS +="};\n";

        norleNorJS +="NorleNor.UserAttributes.setNumber = function(key,value){\n";
        // Only a real null clears the key. undefined is tagged '[object Undefined]', so it and
        // every other value reach __setNumber as given. setBoolean below uses the same check.
        norleNorJS +="   if(Object.prototype.toString.call(value) === '[object Null]'){\n";
        norleNorJS +="       NorleNor.UserAttributes.clear(key);\n";
        norleNorJS +="   } else {\n";
        norleNorJS +="        NorleNor.UserAttributes.__setNumber(key, value);\n";
        norleNorJS +="  }\n";
        norleNorJS +="};\n";

        norleNorJS +="NorleNor.UserAttributes.setBoolean = function(key,value){\n";
        norleNorJS +="   if(Object.prototype.toString.call(value) === '[object Null]'){\n";
        norleNorJS +="       NorleNor.UserAttributes.clear(key);\n";
        norleNorJS +="   } else {\n";
        norleNorJS +="        NorleNor.UserAttributes.__setBoolean(key, value);\n";
        norleNorJS +="  }\n";
        norleNorJS +="};\n";

        //Add safe area infos
        norleNorJS +="NorleNor.View = {\n";
        norleNorJS +="    safeAreaInsets: {\n";
        // The field values are pasted into the script text, so the page sees the insets as they
        // were when this run built the script, not any later changes.
        norleNorJS +="       top : " + mSafeAreaTop + ",\n";
        norleNorJS +="        bottom : " + mSafeAreaBottom + ",\n";
        norleNorJS +="        left : " + mSafeAreaLeft + ",\n";
        norleNorJS +="        right :" + mSafeAreaRight + ",\n";
        norleNorJS +="    }\n";
        norleNorJS +="};";


        // The script only assigns properties, so no result callback is passed.
        this.evaluateJavascript(norleNorJS, null);
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void setFaWebViewProperties(final FaWebViewLogger faWebViewLogger, final InAppWebViewLogger inAppWebViewLogger,
                                        final PushWebViewLogger pushWebViewLogger, final AttributeWebViewLogger attributeWebViewLogger,
                                        @Nullable final CurrentCampaignWebViewLogger currentCampaignWebViewLogger)
    {
        // JavaScript must be on for the bridges and the injected script to work. Wide viewport
        // with overview mode honours the page's viewport width and zooms out so the content fits
        // the view's width.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setAllowFileAccess(true);
        // With multiple windows on, window.open and target=_blank links go to onCreateWindow below
        // instead of loading in this view.
        getSettings().setSupportMultipleWindows(true);

        // These script names are the globals that loadScriptVariable looks up and attaches under
        // NorleNor, so renaming one means changing the script as well. The FADorbeVex bridge gets
        // its own new FaWebViewLogger, not the one passed in.
        addJavascriptInterface(faWebViewLogger, "NorleNor");
        addJavascriptInterface(inAppWebViewLogger, "InApp");
        addJavascriptInterface(pushWebViewLogger, "Push");
        addJavascriptInterface(attributeWebViewLogger, "UserAttributes");
        // Also exposed under the legacy FADorbeVex namespace
        addJavascriptInterface(new FaWebViewLogger(), "FADorbeVex");

        if (currentCampaignWebViewLogger != null) {
            addJavascriptInterface(currentCampaignWebViewLogger, "CurrentCampaign");

            Campaign.CampaignType campaignType = currentCampaignWebViewLogger.getCampaignType();
            // Only in-app template campaigns may play media without a user gesture; other campaign
            // types keep the WebView default.
            if(campaignType.equals(Campaign.CampaignType.IN_APP_TEMPLATE)){
                getSettings().setMediaPlaybackRequiresUserGesture(false);
            }



        }

        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String consoleDescription = "(" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ") " + consoleMessage.message();

                // Each console level maps to one logger call, with the source and position as a
                // prefix. For example, an ERROR "boom" from app.js at 12 logs "(app.js:12) boom"
                // through logger.e.
                switch (consoleMessage.messageLevel()) {
                    case TIP:
                        logger.i(consoleDescription);
                        break;
                    case LOG:
                        logger.b(consoleDescription);
                        break;
                    case WARNING:
                        logger.w(consoleDescription);
                        break;
                    case ERROR:
                        logger.e(consoleDescription);
                        break;
                    case DEBUG:
                        logger.d(consoleDescription);
                        break;
                }

                // true marks the message as handled by this client.
                return true;
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The URL comes from the hit test of the last touch, that is the tapped link, not
                // from resultMsg.
                HitTestResult result = view.getHitTestResult();
                String url = result.getExtra();

                // After a successful hand-off this returns false, which tells the WebView that no
                // child window was created.
                return !FAWebView.openUrlInNewActivity(view.getContext(), url);
            }
        });

        this.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);


                // onPageStarted calls it too. Each run rebuilds the script with the insets current
                // at that moment.
                loadScriptVariable();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadScriptVariable();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // getContext() here is this FAWebView's own context. It must be an Activity for
                // the hand-off in openUrlInNewActivity to succeed.
                return treatAction(getContext(), url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The API 21+ overload gets the URL as a Uri and applies the same treatAction rule
                // to its string form.
                return treatAction(getContext(), request.getUrl().toString());
            }
        });
    }

    /**
     * <p>Opens an activity to read the URL given as the {@code url} argument through the specified {@code context} argument using an implicit intent.</p>
     *
     * @param context Context used to fire the new activity
     * @param url    Link contained in the action string
     * @return true if the activity has been started, false if the context does not extend {@link android.app.Activity} or the intent could not be started
     */
    public static boolean openUrlInNewActivity(Context context, String url) {
        // A non-null error marks failure. It comes from a context that is not an Activity, or from
        // any exception while parsing or starting, such as no activity handling the intent.
        String error = null;

        try {
            Intent intent;
               intent = new Intent();
               intent.setData(Uri.parse(url));
               intent.setAction(Intent.ACTION_VIEW);

            // Only an Activity can start another activity for a result, so an application or
            // service context fails here without launching anything.
            if (context instanceof Activity) {
                ((Activity)context).startActivityForResult(intent, REQUEST_CODE_OPEN_LINK);
            } else {
                error = "context must be an Activity";
            }
        } catch (Exception e) {
            error = e.getMessage();
        }

        // Every failure is logged with the URL and reported as false. treatAction and
        // onCreateWindow base their return values on this result.
        if (error != null) {
            logger.e("Unable to open url " + url + " : " + error);
            return false;
        }

        return true;
    }

    /**
     * Tries the store app's market scheme first, then the web store page if that cannot be opened.
     * It returns false only when both fail, and each failed try logs its own error.
     */
    public static boolean openAppPageInPlayStore(Context context) {
        boolean isOpened;
        String packageName = context.getPackageName();

        isOpened = openUrlInNewActivity(context, "market://details?id=" + packageName);

        if (!isOpened) {
            // Fallback to web.
            isOpened = openUrlInNewActivity(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }

        return isOpened;
    }
}
