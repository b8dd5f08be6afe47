/*
 * Cancels the held continuation when its job completes or is cancelled, using a cause derived from
 * that job, unless a reusable continuation's delegate chooses to postpone it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.JvmField;

public final class CancelHandler extends CompletionHandlerBase {

    @JvmField
    public final CancellableContinuation2<?> continuation;

    public CancelHandler(CancellableContinuation2<?> continuation) {
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object th) {
        // This is the untyped callback entry: the argument is cast to Throwable and forwarded, and
        // Unit satisfies the Kotlin function return.
        onCancelled((Throwable) th);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancelled(Throwable th) {
        CancellableContinuation2<?> cont = this.continuation;
        Throwable token = cont.getCancellationCause(getJob());
        // cancel now unless a reusable continuation's delegate postpones it
        if (!cont.isReusable() ? true : !((ExceptionPolicy) cont.delegate).postponeCancellation(token)) {
            // The continuation is detached only after the cancel.
            cont.cancel(token);
            cont.detachChild();
        }
    }
}
