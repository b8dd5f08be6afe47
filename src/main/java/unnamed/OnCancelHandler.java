/*
 * Wraps a cancellation callback so it runs at most once. invoke and cancel both go through a
 * compare-and-set on _invoked, and only the call that flips it from 0 to 1 passes the cause to the
 * handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnCancelHandler extends CancelHandlerBase {
    public final Function1<Throwable, Unit> handler;
    /**
     * The updater finds the field by name, so _invoked must stay a volatile int with exactly this
     * name.
     */
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(OnCancelHandler.class, "_invoked");
    private volatile int _invoked;

    public OnCancelHandler(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
        this._invoked = 0;
    }

    @Override
    public Object invoke(Object cause) {
        cancel((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public void cancel(Throwable cause) {
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }

    }
}
