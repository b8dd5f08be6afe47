package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.report.model.Report;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import unnamed.DataCollectionPermission;
import unnamed.ReportDirectoryManager;
import unnamed.SessionFileFilter;

public class r implements Callable {

  public final j$e b;
  public final Boolean a;

  public r(j$e wrapper, Boolean dataCollectionToken) {
    this.b = wrapper;
    this.a = dataCollectionToken;
  }

  @Override
  public Object call() throws Exception {
    final ReportDirectoryManager reportManager =
        b.this$0.m;

    final List<Report> reports = new LinkedList<>();

    File[] files = ((j.k) reportManager.fileProvider).this$0.p();
    File[] preApprovalFiles = ((j.k) reportManager.fileProvider).this$0.l().listFiles();
    if (preApprovalFiles == null) {
      preApprovalFiles = new File[0];
    }
    if (files != null) {
      for (File file : files) {
        reports.add(new com.google.firebase.crashlytics.internal.report.model.b(file, Collections.emptyMap()));
      }
    }
    for (File file : preApprovalFiles) {
      reports.add(new com.google.firebase.crashlytics.internal.report.model.a(file));
    }
    if (!a) {
      j oldController = b.this$0;
      File[] fileArray = j.q(oldController.k(), SessionFileFilter.INSTANCE);
      for (File file : fileArray) {
        file.delete();
      }

      for (Report report : reports) {
        report.remove();
      }
      b.this$0.s.b.b();
      b.this$0.w.trySetResult(null);
      return Tasks.forResult(null);
    }
    final boolean dataTokenPresent = a;
    DataCollectionPermission dataCollectionArbiter = b.this$0.c;
    if (!dataTokenPresent) {
      throw new IllegalStateException("An invalid data collection token was used.");
    }
    dataCollectionArbiter.explicitApproval.trySetResult(null);
    j$e continuation = b;
    Executor executor = continuation.this$0.f.executor;
    return continuation.val$a.onSuccessTask(
        executor,
        new q(
            this,
            reports,
            dataTokenPresent,
            executor));
  }
}
