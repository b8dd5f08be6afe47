package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cybevel.holo2.exposed.MyGlideModule;

import java.util.Collections;
import java.util.Set;

import unnamed.GlideRequestsFactory;

/**
 * Registers the app's {@link MyGlideModule} and its request managers ({@code GlideRequests}) with
 * Glide, which looks this class up by name (Glide's annotation processor would generate it;
 * written by hand in its form).
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new MyGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GlideRequestsFactory getRequestManagerFactory() {
    return new GlideRequestsFactory();
  }
}
