/*
 * Static facade over Glide: every method passes straight through to the Glide static method of the
 * same name and keeps no state of its own. The with overloads cast the RequestManager that Glide
 * returns to GlideRequests, which throws ClassCastException if Glide hands back another type. The
 * init, tearDown and enableHardwareBitmaps methods are marked for tests only and change Glide's
 * process-wide instance.
 */
package com.cybevel.holo2.exposed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideApp {

  /**
   * Private so the class is used only through its static methods.
   */
  private GlideApp() { }

  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    // Uses a fixed cache name; Glide returns null when it cannot get a cache directory, hence
    // Nullable.
    return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    // Same lookup with a cache subdirectory name chosen by the caller.
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Sets up the global Glide instance from the given builder instead of the default setup.
    Glide.init(context, builder);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  @Deprecated
  public static void init(Glide glide) {
    Glide.init(glide);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    // Discards the global Glide instance, so the next get or with builds a new one.
    Glide.tearDown();
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void enableHardwareBitmaps() {
    Glide.enableHardwareBitmaps();
  }

  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    // Requests are scoped to this fragment's lifecycle, pausing and clearing with it.
    return (GlideRequests) Glide.with(fragment);
  }

  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull android.app.Fragment fragment) {
    // For the deprecated platform Fragment, still scoped to that fragment's lifecycle.
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    // A null activity fails inside Glide with an explanatory message.
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // Glide picks the lifecycle from the context's type; an application context ties requests to
    // the application's lifetime.
    return (GlideRequests) Glide.with(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull View view) {
    // Glide looks for the fragment or activity that holds the view and scopes requests to it, or
    // to the application if it finds none.
    return (GlideRequests) Glide.with(view);
  }
}
