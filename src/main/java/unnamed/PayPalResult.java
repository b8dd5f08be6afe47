/*
 * Holds a result code and an optional request Uri; the two-argument constructor leaves uri null,
 * so readers must handle a missing Uri.
 */
package unnamed;

import android.net.Uri;

public class PayPalResult {
    public final Uri uri;
    public final int code;

    public PayPalResult(int resultCode, com.braintreepayments.api.b browserSwitchResult) {
        this.code = resultCode;
        this.uri = null;
    }

    public PayPalResult(int resultCode, com.braintreepayments.api.b browserSwitchResult, Uri requestUri) {
        this.code = resultCode;
        this.uri = requestUri;
    }
}
