package com.zalvirex.showroom;

/** The build's constants, in the form that the Android build generates them. */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String FLAVOR = "develop";
}
