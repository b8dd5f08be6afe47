/*
 * Holds the details of one action behind the NorleNor.ActionInfo interface. The message id and
 * identifier are fixed at construction, while the campaign name, opening URL and parameters are
 * filled in later through setters or the public fields. The getters hand back the stored
 * references directly.
 */
package com.dorbevex.android.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlenor.NorleNor;

import java.util.HashMap;
import java.util.Map;

public class FollowActionInfo implements NorleNor.ActionInfo {
    public final String mMessageId;

    public final String mIdentifier;

    public String mCampaignName;

    public String mOpeningUrl;

    public Map<String, String> mParameters;

    /**
     * The map starts empty so that getParameters, marked NonNull, has a map before any
     * setParameters call.
     */
    public FollowActionInfo(String messageId, String identifier) {
        mMessageId = messageId;
        mIdentifier = identifier;
        mParameters = new HashMap<>();
    }

    @Override
    public @Nullable
    String getCampaignName() {
        return mCampaignName;
    }

    @Override
    public @NonNull
    String getIdentifier() {
        return mIdentifier;
    }

    @Override
    public @NonNull
    String getMessageId() {
        return mMessageId;
    }

    @Override
    public @Nullable
    String getOpeningUrl() {
        return mOpeningUrl;
    }

    @Override
    public @NonNull
    Map<String, String> getParameters() {
        return mParameters;
    }

    public void setCampaignName(@Nullable String campaignName) {
        mCampaignName = campaignName;
    }

    public void setOpeningUrl(@Nullable String openingUrl) {
        mOpeningUrl = openingUrl;
    }

    /**
     * The given map is kept itself, not copied, so later edits by the caller show through
     * getParameters.
     */
    public void setParameters(@NonNull Map<String, String> parameters) {
        mParameters = parameters;
    }

    @Override
    public @NonNull
    String toString() {
        // Unset fields still print, for example "campaignName : null".
        return "ActionInfo { "
                + "identifier : " + mIdentifier + ", "
                + "messageId : " + mMessageId + ", "
                + "campaignName : " + mCampaignName + ", "
                + "openingUrl : " + mOpeningUrl + ", "
                + "parameters : " + mParameters
                + " }";
    }
}
