/*
 * Collects string constants named as extra keys; two carry a package-style prefix, and the others
 * equal their own names.
 */
package com.norlenor.internal;

/**
 * Interface for all keys used internally
 */
public interface FaConstants {
    String EXTRA_FA_CAMPAIGN_ID = "com.dorbevex.internal.CAMPAIGN_ID";
    String EXTRA_FA_CUSTOM_PARAMS = "EXTRA_FA_CUSTOM_PARAMS";
    String EXTRA_FA_SECTION = "EXTRA_FA_SECTION";
    String EXTRA_FA_TITLE = "EXTRA_FA_TITLE";
    String EXTRA_FA_URL = "EXTRA_FA_URL";
    String EXTRA_FA_CAMPAIGN_OBJECT = "com.dorbevex.internal.CAMPAIGN_OBJECT";
}
