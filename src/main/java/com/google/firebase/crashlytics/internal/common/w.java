package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.SettingsSource;

public class w implements Thread.UncaughtExceptionHandler {
  public final a a;
  public final SettingsSource b;
  public final Thread.UncaughtExceptionHandler c;
  public final AtomicBoolean d;

  public w(
      a exceptionListener,
      SettingsSource settingsProvider,
      Thread.UncaughtExceptionHandler defaultHandler) {
    this.a = exceptionListener;
    this.b = settingsProvider;
    this.c = defaultHandler;
    this.d = new AtomicBoolean(false);
  }

  /**
   * d is true only while a crash is being handled. The default handler always gets the crash, even
   * when recording fails.
   */
  @Override
  public void uncaughtException(Thread thread, Throwable ex) {
    // mark that we are handling an exception
    d.set(true);
    try {
      // A null thread or throwable skips recording but is still forwarded to c.
      if (thread != null && ex != null) {
        a exceptionListener = this.a;
        SettingsSource settingsProvider = this.b;

        ((m) exceptionListener).a(settingsProvider, thread, ex);
      }
    } catch (Exception e) {
      // errors while recording the crash must not prevent the default handler from running
    } finally {
      // finally, pass exception to default handler even if crashlytics errors
      c.uncaughtException(thread, ex);
      // This runs only if c returns. If c ends the process, d stays true.
      d.set(false);
    }
  }

  public interface a {}
}
