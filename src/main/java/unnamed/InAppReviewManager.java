/*
 * Records the app's package name and, only when ServiceAvailability reports the service usable,
 * prepares a BoundServiceConnector for the review service; otherwise reviewClient stays null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Connects to the Play Store in-app review service when that service is available.
 */
public final class InAppReviewManager {

    public static final PlayLogger logger = new PlayLogger("ReviewService");
    /**
     * Null when the availability check failed during construction, so callers must check it before
     * use.
     */
    @Nullable
    public BoundServiceConnector<com.google.android.play.core.internal.b> reviewClient;
    public final String packageName;

    public InAppReviewManager(Context context) {
        packageName = context.getPackageName();
        if (ServiceAvailability.isAvailable(context)) {
            // setPackage restricts the intent to a single package, so only that app can answer the
            // bind.
            Intent intent =
                    new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
                            .setPackage("com.android.vending");
            reviewClient =
                    new BoundServiceConnector<>(
                            context,
                            logger,
                            "com.google.android.finsky.inappreviewservice.InAppReviewService",
                            intent,
                            ReviewServiceFactory.INSTANCE);
        }
    }

}
