/*
 * Runnable base that calls the subclass's execute and passes any thrown Exception to an optional
 * callback instead of letting it escape.
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class ErrorReportingTask implements Runnable {

    @Nullable
    public final ErrorCallback errorCallback;

    public ErrorReportingTask() {
        this.errorCallback = null;
    }

    public ErrorReportingTask(@Nullable ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            // With no callback the exception is dropped, and Errors are never caught.
            if (errorCallback != null) {
                errorCallback.onError(e);
            }
        }
    }

    public abstract void execute();

}
