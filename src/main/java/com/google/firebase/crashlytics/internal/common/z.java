/*
 * Copies a finished Task's outcome into a TaskCompletionSource: its result on success, its
 * exception otherwise. The trySet calls leave a source that has already completed unchanged.
 */
package com.google.firebase.crashlytics.internal.common;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class z implements Continuation {

  public final TaskCompletionSource a;

  public z(TaskCompletionSource completionSource) {
    this.a = completionSource;
  }

  @Override
  public Object then(@NonNull Task task) throws Exception {
    if (task.isSuccessful()) {
      a.trySetResult(task.getResult());
    } else {
      a.trySetException(task.getException());
    }
    return null;
  }
}
