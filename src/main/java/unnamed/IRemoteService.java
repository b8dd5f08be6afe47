/*
 * Marker binder interface; it adds no methods to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface IRemoteService extends IInterface {}
