/*
 * Enum of supported versions, each carrying the version string that toString returns.
 */
package com.dorbevex.android.internal.utils.tune;

/**
 * Available <b>Tune</b> versions.
 */
public enum TuneVersion
{
  VERSION_5("5.3.0"),
  VERSION_6("6.1.1");

  public String name;

  TuneVersion(String name)
  {
    this.name = name;
  }

  public static TuneVersion fromString(String version)
  {
    // valueOf matches constant names such as VERSION_6, not version strings; unknown names throw
    // IllegalArgumentException.
    return TuneVersion.valueOf(version);
  }

  @Override
  public String toString()
  {
    return name;
  }
}
