package com.dorbevex.android.webview;

import com.dorbevex.android.internal.object.campaigns.Campaign;

/** The in-app campaign a web view shows, as its JS bridge sees it. */
public interface CurrentCampaignAdapter {
    Campaign.CampaignType getCampaignInAppType();

    String getCampaignIdentifier();

    void onClose();
}
