/*
 * Reads a strong binder from a parcel, turns it into an IObjectWrapper and recycles the parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapperReader {
  public static IObjectWrapper readWrapper(Parcel parcel) {
    IBinder binder = parcel.readStrongBinder();
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(binder);
    // The parcel is recycled before returning, so callers must not use it again.
    parcel.recycle();
    return wrapper;
  }
}
