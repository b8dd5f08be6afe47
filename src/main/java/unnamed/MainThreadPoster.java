/*
 * Pairs a Handler bound to the main looper with an InAppReviewManager delegate; both are final and
 * set at construction.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadPoster implements TaskPoster {
    
    public final Handler mainHandler;
    public final InAppReviewManager delegate;
    
    public MainThreadPoster(final InAppReviewManager delegate) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.delegate = delegate;
    }
}
