/*
 * Wraps a call to t.a with a fixed controller and settings, so the call can run later as a
 * Callable.
 */
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.Callable;

import unnamed.SettingsSource;

public class s implements Callable {
  public final t b;
  public final SettingsSource a;

  public s(t controller, SettingsSource settings) {
    this.b = controller;
    this.a = settings;
  }

  @Override
  public Object call() throws Exception {
    return t.a(b, a);
  }
}
