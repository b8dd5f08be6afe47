/*
 * Completes a string task with a value from a persisted installation entry once the entry reaches
 * a state this listener accepts. Exceptions are not forwarded to the task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallation;

public class InstallationIdListener implements InstallationStateListener {
  public final TaskCompletionSource<String> completionSource;

  public InstallationIdListener(TaskCompletionSource<String> completionSource) {
    this.completionSource = completionSource;
  }

  @Override
  public boolean onStateReached(com.google.firebase.installations.local.b persistedInstallationEntry) {
    // Accepts an UNREGISTERED status or a true result from either j() or h(). Returning true
    // reports the state as handled. trySetResult does nothing if the task is already complete.
    if (persistedInstallationEntry.f() == PersistedInstallation.RegistrationStatus.UNREGISTERED
        || persistedInstallationEntry.j()
        || persistedInstallationEntry.h()) {
      completionSource.trySetResult(persistedInstallationEntry.c());
      return true;
    }
    return false;
  }

  @Override
  public boolean onException(Exception exception) {
    // The exception is not passed to completionSource.
    return false;
  }
}
