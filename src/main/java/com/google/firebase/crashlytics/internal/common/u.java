/*
 * Returns true and deletes the file from core.d.b() when that file exists; otherwise returns true
 * only if core.h() is non-null and core.o.e accepts it.
 */
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.Callable;

public class u implements Callable {
  public final t a;

  public u(t controller) {
    this.a = controller;
  }

  @Override
  public Object call() throws Exception {
    final j core = a.g;

    if (!core.d.b().exists()) {
      String previousSessionId = core.h();
      if (previousSessionId != null && core.o.e(previousSessionId)) {
        return true;
      }

      return false;
    }
    core.d.b().delete();
    return true;
  }
}
