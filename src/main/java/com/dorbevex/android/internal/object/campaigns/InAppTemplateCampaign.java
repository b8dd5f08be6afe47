/*
 * Models an in-app campaign rendered from a downloaded template, described by a zip URL and a
 * DisplayOption that sets its presentation type and size. parse reads the option from the same
 * JSON object and requires the url key, and filter picks these campaigns out of a mixed list. The
 * URL of the page to show is not stored. It is derived from the identifier through
 * InAppTemplateManager. redisplayCampaign opens InAppTemplateActivity only once the manager
 * reports the template ready. zipURL and the option travel through the Parcel after the base data.
 */
package com.dorbevex.android.internal.object.campaigns;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.activities.InAppTemplateActivity;
import com.dorbevex.android.internal.inbox.FollowMessage;
import com.dorbevex.android.internal.network.InAppTemplateManager;
import com.dorbevex.android.internal.object.campaigns.option.DisplayOption;
import com.dorbevex.android.internal.utils.Ln;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppTemplateCampaign extends Campaign {

    public static final Parcelable.Creator<InAppTemplateCampaign> CREATOR = new Parcelable.Creator<InAppTemplateCampaign>() {
        @Override
        public InAppTemplateCampaign createFromParcel(Parcel in) {
            return new InAppTemplateCampaign(in);
        }

        @Override
        public InAppTemplateCampaign[] newArray(int size) {
            return new InAppTemplateCampaign[size];
        }
    };

    private static final Ln logger = new Ln(InAppTemplateCampaign.class);

    // Key
    private static final String KEY_URL = "url";


    // Content
    private DisplayOption option = new DisplayOption();
    private String zipURL;

    /**
     * Only parse calls this constructor. The option keeps its default DisplayOption until parse
     * replaces it.
     */
    private InAppTemplateCampaign() {
    }

    /**
     * Builds a campaign from values the caller already has. The option stays the default
     * DisplayOption, because only parse and the Parcel constructor replace it.
     */
    public InAppTemplateCampaign(String id, CampaignType campaignType, JSONObject jsonContent, String zipURL) {
        setIdentifier(id);
        setType(campaignType);
        setContent(jsonContent);
        this.zipURL = zipURL;
    }

    /**
     * A null list gives an empty list. The cast relies on every campaign typed IN_APP_TEMPLATE
     * being an InAppTemplateCampaign; campaigns of other types are skipped.
     */
    public static List<InAppTemplateCampaign> filter(List<Campaign> campaigns) {
        List<InAppTemplateCampaign> campaignList = new ArrayList<>();

        if (campaigns == null) {
            return campaignList;
        }

        for (Campaign campaign : campaigns) {
            if (campaign.getCampaignType() == CampaignType.IN_APP_TEMPLATE) {
                campaignList.add((InAppTemplateCampaign) campaign);
            }
        }
        return campaignList;
    }

    /**
     * Throws JSONException when url is missing. DisplayOption.parseOption receives the whole JSON
     * object and reads its own keys from it.
     */
    public static InAppTemplateCampaign parse(String identifier, JSONObject json) throws JSONException {
        InAppTemplateCampaign campaign = new InAppTemplateCampaign();
        campaign.setIdentifier(identifier);
        campaign.setType(CampaignType.IN_APP_TEMPLATE);

        // Other key need to be handled by display option
        DisplayOption option = DisplayOption.parseOption(json);
        campaign.setOption(option);

        campaign.zipURL = json.getString(KEY_URL);
        return campaign;
    }


    @Override
    @NonNull
    public FollowMessage createFollowMessage() {
        FollowMessage fm = super.createFollowMessage();
        // The content URL is recomputed from the identifier on each call instead of using zipURL.
        // The layout is the name of the option's type enum, for example BANNER.
        fm.setContentUrl(getContentURL());
        fm.setType("template");
        fm.setLayout(option.getType().name());
        fm.setIsInApp(true);
        return fm;
    }

    public String getContentURL() {
        return InAppTemplateManager.getIndexUrl(getIdentifier());
    }

    public DisplayOption getOption() {
        return option;
    }

    private void setOption(DisplayOption option) {
        this.option = option;
    }

    public String getZipURL() {
        return zipURL;
    }

    public boolean isBanner() {
        return option.getType() == DisplayOption.Type.BANNER;
    }

    public boolean isEmbedded() {
        return option.getType() == DisplayOption.Type.EMBEDDED;
    }

    /**
     * Tell if this campaign is fullscreen,
     * - by the option
     * - by its dimension (both witdth & height bigger than screen size)
     * - or when no dimension is given
     */
    public boolean isFullScreen() {
        // There are three cases. A FULLSCREEN type returns true at once. If both sizes are
        // non-zero, the campaign counts as fullscreen only when each size is at least the device
        // size. If either size is zero, it returns true. For example, a 400x700 dp option on a
        // 360x640 dp device gives true, while 300x700 gives false because 300 is below 360.
        if (this.option.getType() == DisplayOption.Type.FULLSCREEN) {
            return true;
        }

        if (this.option != null && this.option.getHeightInDp() != 0 && this.option.getWidthInDp() != 0) {
            int deviceWidth = Configuration.getDeviceDimensionInDp()[0];
            int deviceHeight = Configuration.getDeviceDimensionInDp()[1];
            return (this.option.getHeightInDp() >= deviceHeight && this.option.getWidthInDp() >= deviceWidth);
        }

        return true;
    }

    public boolean isNormal() {
        // Banner and embedded types are not normal, and redisplayCampaign starts an activity only
        // for normal campaigns.
        return option.getType() == DisplayOption.Type.POPUP || option.getType() == DisplayOption.Type.FULLSCREEN;
    }


    @Override
    public void redisplayCampaign(Context context) {
        // A campaign that is ready but not normal is skipped silently; only the not-ready case is
        // logged.
        if (InAppTemplateManager.isReadyForDisplay(this)) {
            if (isNormal()) {
                Intent intent = InAppTemplateActivity.createIntent(context, this);
                intent.putExtra("should_send_log", false);
                context.startActivity(intent);
            }
        } else {
            logger.e("Unable to display In-App. The cached template might have been deleted.");
        }
    }

    @Override
    public String toString() {
        return "InAppTemplateCampaign{" +
                "option=" + option +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // zipURL is written before the option, and the private Parcel constructor reads them in
        // the same order after super(in).
        dest.writeString(zipURL);
        dest.writeParcelable(option, flags);
    }

    private InAppTemplateCampaign(Parcel in) {
        super(in);
        this.zipURL = in.readString();
        this.option = in.readParcelable(DisplayOption.class.getClassLoader());
    }
}
