/*
 * Maps a missing or mismatched identifier to an error text: each constant pairs a message with an
 * identifier tag and the SDK concerned. A static table indexes the constants by a one-entry map
 * from that tag to that SDK, so callers look up a message from what failed.
 */
package com.dorbevex.android.internal.utils.tune;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public enum TuneErrorMessage
{
  MISSING_FA_DEVICE_ID("NorleNor SDK device identifier is null", IdentifierTag.DEVICE_ID_TAG, SDKName.FOLLOW_ANALYTICS),
  MISSING_FA_USER_ID("NorleNor SDK user identifier is null", IdentifierTag.USER_ID_TAG, SDKName.FOLLOW_ANALYTICS),
  MISSING_TUNE_DEVICE_ID("Tune SDK device identifier is null", IdentifierTag.DEVICE_ID_TAG, SDKName.TUNE),
  MISSING_TUNE_USER_ID("Tune SDK user identifier is null", IdentifierTag.USER_ID_TAG, SDKName.TUNE),
  MISS_MATCHING_DEVICE_ID("NorleNor SDK and Tune SDK device identifiers does not match", IdentifierTag.DEVICE_ID_TAG, null),
  MISS_MATCHING_USER_ID("NorleNor SDK and Tune SDK user identifiers does not match", IdentifierTag.USER_ID_TAG, null),
  DEFAULT_TUNE_ERROR_MESSAGE("Tune SDK is not correctly set up", null, null);

  public String message;
  public IdentifierTag identifierTag;
  public SDKName sdk;

  /**
   * Keys are HashMaps compared by content, so only a one-pair map matches; nulls are stored as
   * given, e.g. the mismatch constants sit under {tag → null} and the default under {null → null}.
   */
  private static final Map<Map<IdentifierTag, SDKName>, TuneErrorMessage> errors = new HashMap<>();

  static
  {
    for (TuneErrorMessage tuneErrorMessage : TuneErrorMessage.values())
    {
      HashMap<IdentifierTag, SDKName> key = new HashMap<>();
      key.put(tuneErrorMessage.identifierTag, tuneErrorMessage.sdk);

      errors.put(key, tuneErrorMessage);
    }
  }

  TuneErrorMessage(String message, @Nullable IdentifierTag identifierTag, @Nullable SDKName sdk)
  {
    this.message = message;
    this.identifierTag = identifierTag;
    this.sdk = sdk;
  }

  /**
   * Returns null when no constant matches, e.g. for a map with two entries.
   */
  public static TuneErrorMessage fromTagAndSDK(Map<IdentifierTag, SDKName> identifierTagAndSDK)
  {
    return errors.get(identifierTagAndSDK);
  }
}
