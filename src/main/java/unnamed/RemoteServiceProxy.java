/*
 * Wraps the IBinder given to the constructor as an IInterface, and asBinder hands back that same
 * binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteServiceProxy implements IInterface {

    public RemoteServiceProxy(IBinder proxy) {
        this.remote = proxy;
    }

    public final IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
