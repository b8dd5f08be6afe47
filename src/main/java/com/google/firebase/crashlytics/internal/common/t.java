/*
 * Holds the collaborators for one crash-report startup pass and runs that pass through the static
 * method a. Fields g and e are not set by the constructor, so both must be assigned before a runs.
 * The pass creates e's file, queues a g writer for core j, registers an EventRelay and reads crash
 * settings. It then returns a failed Task if collection is off, or else the Task from g.t. Every
 * path that reaches the try block ends in b, which queues deletion of e's file on worker l.
 */
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import unnamed.AnalyticsEvents;
import unnamed.BackgroundWorker;
import unnamed.CrashReportComponent;
import unnamed.CrashSettings;
import unnamed.DataCollectionPermission;
import unnamed.EventRelay;
import unnamed.EventSource;
import unnamed.IdSource;
import unnamed.SessionMarker;
import unnamed.SettingsSource;

public class t {
  public final Context a;
  public final com.google.firebase.a b;
  public j g;
  public final DataCollectionPermission c;
  public final EventSource i;
  public final AnalyticsEvents j;
  public SessionMarker f;
  public BackgroundWorker l;
  public SessionMarker e;
  public CrashReportComponent m;
  public final IdSource h;
  public ExecutorService k;


  /**
   * Wall-clock time in milliseconds, taken once when this object is built.
   */
  public final long d;

  public t(
      com.google.firebase.a firebaseApp,
      IdSource idManager,
      CrashReportComponent reportManager,
      DataCollectionPermission dataCollectionArbiter,
      EventSource eventRecorder,
      AnalyticsEvents analyticsEvents,
      ExecutorService executor) {
    this.b = firebaseApp;
    this.c = dataCollectionArbiter;
    firebaseApp.a();
    this.a = firebaseApp.a_4;

    this.h = idManager;
    this.m = reportManager;
    this.i = eventRecorder;
    this.j = analyticsEvents;
    this.k = executor;
    this.l = new BackgroundWorker(this.k);

    d = System.currentTimeMillis();
  }

  public static Task a(
      t controller, SettingsSource settings) {
    controller.l.checkRunningOnThread();

    // The file is created before the main work and deleted by b in the finally block, so it is
    // present only during the pass.
    try {
      controller.e.getFile().createNewFile();
    } catch (IOException e) {
      // failing to create the marker file is ignored
    }

    final j core = controller.g;
    final BackgroundWorker worker = core.f;
    final g sessionReportWriter = new g(core);
    worker.submit(new a(worker, sessionReportWriter));

    try {
      controller.i.register(
          new EventRelay(controller));

      final com.google.firebase.crashlytics.internal.settings.b settingsData = (com.google.firebase.crashlytics.internal.settings.b) settings;
      final CrashSettings crashSettings = settingsData.c();

      // When collection is disabled this returns at once, but the finally block still queues the
      // marker deletion.
      if (!crashSettings.getFeatures().collectReports) {
        return Tasks.forException(
            new RuntimeException("Collection of crash reports disabled in Crashlytics settings."));
      }

      final j sessionCore = controller.g;
      final int maxEvents = crashSettings.getSessionData().maxEvents;
      sessionCore.f.checkRunningOnThread();
      // sessionCore.f runs only when o() returns false. Any exception it throws is swallowed, so
      // the pending-send step below still runs.
      if (!sessionCore.o()) {
        try {
          sessionCore.f(maxEvents, true);
        } catch (Exception e) {
          // failures while closing sessions are ignored
        }
      }

      final Task<Void> sendPendingTask = controller.g.t(1, settingsData.a());
      return sendPendingTask;
    } catch (Exception e) {
      // Exceptions from registration, settings access or sending become a failed Task instead of
      // propagating to the caller.
      return Tasks.forException(e);
    } finally {
      controller.b();
    }
  }

  /**
   * Deletion is queued on worker l rather than done inline. The Callable yields true only when
   * delete succeeds, and false when it fails or throws.
   */
  public void b() {
    l.submit(
        new Callable<Boolean>() {
          @Override
          public Boolean call() throws Exception {
            try {
              return e.getFile().delete();
            } catch (Exception ex) {
              return false;
            }
          }
        });
  }

}
