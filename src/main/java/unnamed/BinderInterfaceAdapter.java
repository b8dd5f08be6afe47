/*
 * Converts an IBinder into a remote proxy through RemoteServiceProxy.fromBinder. The two shared
 * instances differ only in kind (0 or 1), which asInterface does not read.
 */
package unnamed;

import android.os.IBinder;

public final class BinderInterfaceAdapter implements BinderConverter {
    public static final BinderConverter NULL_ADAPTER = new BinderInterfaceAdapter((byte[]) null);
    public static final BinderConverter STUB_ADAPTER = new BinderInterfaceAdapter();

    public final int kind;

    public BinderInterfaceAdapter() {
        this.kind = 0;
    }

    /**
     * The array argument only selects this constructor; its contents are ignored.
     */
    public BinderInterfaceAdapter(byte[] marker) {
        this.kind = 1;
    }

    @Override
    public final Object asInterface(IBinder iBinder) {
        return RemoteServiceProxy.fromBinder(iBinder);
    }
}
