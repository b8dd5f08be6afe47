/*
 * AutoValue generates the immutable implementation that pairs a CrashlyticsReport with a string.
 */
package com.google.firebase.crashlytics.internal.common;

import com.google.auto.value.AutoValue;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

@AutoValue
public abstract class v {

  public abstract CrashlyticsReport a();

  public abstract String b();
}
