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

import com.bumptech.glide.GeneratedAppGlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;
import java.util.Objects;

import unnamed.HardwareBitmapState;
import unnamed.ThreadChecks;

/**
 * Static facade over Glide. Each with() casts the returned request manager to GlideRequests, so a
 * retriever producing another type fails with ClassCastException.
 */
public final class GlideApp {

  private GlideApp() { }

  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    // Uses the default disk-cache directory name. The result may be null.
    return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
    // The generated module is looked up before taking the lock. Only teardown and initialization
    // run under it.
    GeneratedAppGlideModule annotationGeneratedGlideModule = Glide.getAnnotationGeneratedGlideModules(context);
    // Locking on Glide.class keeps teardown and re-initialization from interleaving with another
    // init.
    synchronized (Glide.class) {
      // Any existing instance is torn down before the new one replaces it.
      if (Glide.glide != null) {
        Glide.tearDown();
      }
      Glide.initializeGlide(context, builder, annotationGeneratedGlideModule);
    }
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  @Deprecated
  public static void init(Glide glide) {
    synchronized (Glide.class) {
      if (Glide.glide != null) {
        Glide.tearDown();
      }
      // Installs the given instance as is, without building it from a GlideBuilder.
      Glide.glide = glide;
    }
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    Glide.tearDown();
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void enableHardwareBitmaps() {
    HardwareBitmapState hardwareBitmapState = HardwareBitmapState.getInstance();
    Objects.requireNonNull(hardwareBitmapState);
    // Must run on the main thread. It only sets the app-level flag allowing hardware bitmaps.
    ThreadChecks.assertMainThread();
    hardwareBitmapState.allowedByApp.set(true);
  }

  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.getRetriever(fragment.getContext()).get(fragment);
  }

  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull android.app.Fragment fragment) {
    // The platform Fragment resolves its retriever from getActivity(), which is null before attach
    // and after destroy.
    return (GlideRequests) Glide.getRetriever(fragment.getActivity()).get(fragment);
  }

  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    // A null activity fails here with an explanatory message instead of deeper inside Glide.
    Objects.requireNonNull(activity,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    return (GlideRequests) Glide.get(activity).requestManagerRetriever.get(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    Objects.requireNonNull(activity,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    return (GlideRequests) Glide.get(activity).requestManagerRetriever.get(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }
}
