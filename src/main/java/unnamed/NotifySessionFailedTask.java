/*
 * Runs as a task that sends a bundle holding one session id, together with the default options
 * bundle and a reply object, to the remote service's d method, using the package name of the given
 * AssetPackManager. A RemoteException is caught and logged, not thrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class NotifySessionFailedTask extends ErrorReportingTask {
  public final AssetPackManager session;

  public final int sessionId;
  public final ErrorCallback callback;

  /**
   * errorCallback goes to ErrorReportingTask, while callback is kept for the reply object built in
   * execute.
   */
  public NotifySessionFailedTask(AssetPackManager session, ErrorCallback errorCallback, int sessionId, ErrorCallback callback) {
    super(errorCallback);
    this.session = session;
    this.sessionId = sessionId;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    try {
      AssetPackManager session = this.session;
      com.google.android.play.core.internal.j service = session.connection.service;
      String packageName = session.packageName;
      int sessionId = this.sessionId;
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", sessionId);
      // The reply object gets the same AssetPackManager and callback, with a null int array.
      service.d(packageName, bundle, AssetPackManager.defaultOptionsBundle(), new com.google.android.play.core.assetpacks.a<>(this.session, callback, (int[]) null));
    } catch (RemoteException remoteException) {
      // A failed remote call is only logged; this path passes nothing to callback.
      AssetPackManager.logger.error(remoteException, "notifySessionFailed");
    }
  }
}
