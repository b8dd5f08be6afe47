/*
 * Chooses an in-app template campaign to display from those stored in the database, and records
 * views. Each getter reloads the full list on every call. It returns the first campaign of the
 * requested kind that InAppTemplateManager finds ready, or null when the list is null or nothing
 * matches. updateCampaign marks a campaign as viewed unless it is embedded or set to every-time.
 */
package com.dorbevex.android.internal.campaign;

import androidx.annotation.NonNull;

import com.dorbevex.android.internal.Hub;
import com.dorbevex.android.internal.network.InAppTemplateManager;
import com.dorbevex.android.internal.object.campaigns.InAppTemplateCampaign;
import com.dorbevex.android.internal.storage.Database;

import java.util.List;

public class CampaignManager {

    private final Database database;

    public CampaignManager(@NonNull Hub hub) {
        this.database = hub.getDatabase();
    }

    public InAppTemplateCampaign getBannerCampaign() {

        // The first match in database order wins, so list order decides between several ready
        // banners.
        List<InAppTemplateCampaign> inAppTemplateCampaignList = database.loadInAppTemplateCampaigns();
        if (inAppTemplateCampaignList == null) {
            return null;
        }

        for (InAppTemplateCampaign inAppTemplateCampaign : inAppTemplateCampaignList) {
            if (inAppTemplateCampaign.isBanner() && InAppTemplateManager.isReadyForDisplay(inAppTemplateCampaign)) {
                return inAppTemplateCampaign;
            }
        }
            return null;
    }

    public InAppTemplateCampaign getEmbeddedCampaign() {

        List<InAppTemplateCampaign> inAppTemplateCampaignList = database.loadInAppTemplateCampaigns();
        if (inAppTemplateCampaignList == null) {
            return null;
        }

        for (InAppTemplateCampaign inAppTemplateCampaign : inAppTemplateCampaignList) {
            if (inAppTemplateCampaign.isEmbedded() && InAppTemplateManager.isReadyForDisplay(inAppTemplateCampaign)) {
                return inAppTemplateCampaign;
            }
        }
            return null;
    }

    public void updateCampaign(InAppTemplateCampaign inAppTemplateCampaign) {

        // Embedded and every-time campaigns are left unmarked by this method.
        if (!inAppTemplateCampaign.isEmbedded() && !inAppTemplateCampaign.isEveryTime()) {
            database.markCampaignAsViewed(inAppTemplateCampaign);
        }
    }
}
