/*
 * Error callback for a notifyModuleCompleted request to PackServiceClient. It keeps the session
 * id, module name and remaining retry count. On error it calls notifyModuleCompleted again with
 * one fewer retry.
 */
package unnamed;

import android.os.Bundle;

public final class ModuleCompletionTask extends com.google.android.play.core.assetpacks.a<Void> {

  public final PackServiceClient owner;

  public final int sessionId;

  public final String moduleName;

  public final int retriesLeft;

  public ModuleCompletionTask(PackServiceClient owner, ErrorCallback callback, int intValue,
      String packName, int retriesLeft) {
    super(owner, callback);
    this.owner = owner;
    this.sessionId = intValue;
    this.moduleName = packName;
    this.retriesLeft = retriesLeft;
  }

  // Error callback: logs the error code and retries while attempts remain.
  @Override
  public final void r(Bundle bundle) {
    // The service connection is released before any retry, and this happens even when no retries
    // are left.
    owner.serviceConnection.release();
    int errorCode = bundle.getInt("error_code");
    PackServiceClient.logger.log(6, "onError(%d), retrying notifyModuleCompleted...", new Object[]{errorCode});
    // With retriesLeft at 2, the first error retries with 1 and the next with 0, and a third error
    // is only logged.
    if (retriesLeft > 0) {
      PackServiceClient owner = this.owner;
      owner.notifyModuleCompleted(sessionId, moduleName, retriesLeft - 1);
    }
  }
}
