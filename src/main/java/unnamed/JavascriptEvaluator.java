/*
 * When run, evaluates the stored JavaScript string in the client's WebView, and does nothing once
 * that WebView is gone.
 */
package unnamed;

import android.webkit.WebView;

public class JavascriptEvaluator implements Runnable {
    public final com.braintreepayments.api.c client;
    public final String script;

    public JavascriptEvaluator(com.braintreepayments.api.c client, String script) {
        this.client = client;
        this.script = script;
    }

    @Override
    public void run() {
        WebView webView = client.b_3.get();
        if (webView == null) {
            return;
        }
        // The null callback discards the script's result.
        webView.evaluateJavascript(script, null);
    }
}
