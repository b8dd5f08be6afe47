/*
 * Enum of the two SDKs whose identifiers are checked, each with a display name.
 */
package com.dorbevex.android.internal.utils.tune;

public enum SDKName
{
  FOLLOW_ANALYTICS("NorleNor"),
  TUNE("Tune SDK");

  public String sdkName;

  SDKName(String sdkName)
  {
    this.sdkName = sdkName;
  }
}
