/*
 * Models an in-app campaign that shows a web page. It holds a URL, a title, an auto-display flag,
 * string parameters taken from inapp_parameters, and a DisplayOption for size and close button.
 * parse falls back to a default rich option when none is given, and to auto-display when that flag
 * is absent. A null or empty JSON object yields a bare campaign that holds only the default
 * option. createFollowMessage reports the campaign as a fullscreen url message, and
 * redisplayCampaign reopens it in InAppUrlActivity only when auto-display is on.
 */
package com.dorbevex.android.internal.object.campaigns;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dorbevex.android.internal.activities.InAppUrlActivity;
import com.dorbevex.android.internal.inbox.FollowMessage;
import com.dorbevex.android.internal.network.JsonUtils;
import com.dorbevex.android.internal.object.campaigns.option.DisplayOption;
import com.dorbevex.android.internal.utils.Ln;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppUrlCampaign extends Campaign {

    private static final String RICH_CAMPAIGN_DISPLAY_SUFFIX = ".RICH_CAMPAIGN_VIEW";

    public static final Parcelable.Creator<InAppUrlCampaign> CREATOR = new Parcelable.Creator<InAppUrlCampaign>() {
        @Override
        public InAppUrlCampaign createFromParcel(Parcel in) {
            return new InAppUrlCampaign(in);
        }

        @Override
        public InAppUrlCampaign[] newArray(int size) {
            return new InAppUrlCampaign[size];
        }
    };

    private static final Ln logger = new Ln(InAppUrlCampaign.class);
    private static final String KEY_INAPP_CONTENT_URL = "inapp_content_url";
    private static final String KEY_INAPP_CONTENT_TITLE = "inapp_content_title";
    private static final String KEY_INAPP_CONTENT_AUTO_DISPLAY = "inapp_content_auto_display";


    private String url;
    private String title;
    private boolean isAutoDisplay;
    /**
     * Starts empty, so a campaign built by parse has a non-null map even when inapp_parameters is
     * absent.
     */
    private HashMap<String, String> customParameters = new HashMap<>();
    private DisplayOption displayOption = new DisplayOption();


    /**
     * Replaces the field initializer's plain option, so every new instance starts with the rich
     * default.
     */
    private InAppUrlCampaign() {
        displayOption = createRichDefaultOption();
    }

    /**
     * Sets the size and close-button values through their no-argument setters. A new object is
     * built on each call, so campaigns never share one option.
     */
    private static DisplayOption createRichDefaultOption() {
        DisplayOption option = new DisplayOption();
        option.setSizeHorizontal();
        option.setSizeVertical();
        option.setCloseButtonAppearTime();
        option.setHasCloseButton();
        return option;
    }

    public static InAppUrlCampaign parse(String identifier, JSONObject json) throws JSONException {
        InAppUrlCampaign campaign = new InAppUrlCampaign();
        // A null JSON object, or one that serializes to {}, skips all parsing. The result then has
        // no identifier or type, isAutoDisplay is false, and the option is the rich default.
        if (json != null && !json.toString().equals("{}")) {
            campaign.setIdentifier(identifier);
            campaign.setType(CampaignType.IN_APP_URL);
            // inapp_content_url and inapp_content_title are both required. getString throws if
            // either is missing, which aborts the parse.
            campaign.setUrl(json.getString(KEY_INAPP_CONTENT_URL));
            campaign.setTitle(json.getString(KEY_INAPP_CONTENT_TITLE));

            DisplayOption option = DisplayOption.createOption(json);

            // if no display option, used default display option
            campaign.displayOption = option == null
                    ? InAppUrlCampaign.createRichDefaultOption()
                    : option;

            // set auto display
            if (JsonUtils.isValuePresentForKey(json, KEY_INAPP_CONTENT_AUTO_DISPLAY)) {
                // getBoolean also accepts the strings true and false. When the key is absent,
                // auto-display defaults to true.
                campaign.setAutoDisplay(json.getBoolean(KEY_INAPP_CONTENT_AUTO_DISPLAY));
            } else {
                campaign.setAutoDisplay(true);
            }
            campaign.customParameters = parseInAppParams(json);
        }

        return campaign;
    }


    /**
     * Returns an empty map unless JsonUtils reports a value for inapp_parameters. Each entry is
     * read with getString, so a numeric value comes back as its text. An entry that throws is
     * logged and skipped, and the others are kept.
     */
    private static HashMap<String, String> parseInAppParams(JSONObject json) throws JSONException {
        HashMap<String, String> parametersMap = new HashMap<>();
        if (JsonUtils.isValuePresentForKey(json, "inapp_parameters")) {
            JSONObject jsonParams = json.getJSONObject("inapp_parameters");
            if (jsonParams != null) {
                Iterator<String> keys = jsonParams.keys();
                while (keys.hasNext()) {
                    try {
                        String key = keys.next();
                        parametersMap.put(key, jsonParams.getString(key));
                    } catch (JSONException e) {
                        logger.e("Cannot parse campaign inapp parameters", e);
                    }
                }
            }
        }

        return parametersMap;
    }

    @Override
    @NonNull
    public FollowMessage createFollowMessage() {
        // Only a null title is filled here; the body is left as the base message set it. The
        // content URL is always overwritten with this campaign's url, and the layout is fullscreen
        // whatever displayOption holds.
        FollowMessage fm = super.createFollowMessage();

        // check if we need to override the title
        if (fm.getTitle() == null) {
            fm.setTitle(title);
        }

        fm.setContentUrl(url);

        fm.setType("url");

        fm.setLayout("fullscreen");

        fm.setIsInApp(true);
        return fm;
    }

    public HashMap<String, String> getCustomParameters() {
        return customParameters;
    }

    public DisplayOption getDisplayOption() {
        return displayOption;
    }

    public String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    public boolean isAutoDisplay() {
        return isAutoDisplay;
    }

    private void setAutoDisplay(boolean autoDisplay) {
        isAutoDisplay = autoDisplay;
    }


    @Override
    public void redisplayCampaign(Context context) {
        // When auto-display is off, nothing is started and nothing is logged.
        if (isAutoDisplay()) {
            Intent intent = InAppUrlActivity.getParcelableIntent(context, this);
            intent.putExtra("should_send_log", false);
            context.startActivity(intent);
        }
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeString(title);
        // The boolean is written as an int, 1 for true and 0 for false, and the reader treats only
        // 1 as true. customParameters is written as a Serializable HashMap and cast back in the
        // Parcel constructor.
        dest.writeInt(isAutoDisplay ? 1 : 0);
        dest.writeSerializable(customParameters);
        dest.writeParcelable(displayOption, flags);
    }

    private InAppUrlCampaign(Parcel in) {
        super(in);
        this.url = in.readString();
        this.title = in.readString();
        this.isAutoDisplay = in.readInt() == 1;
        this.customParameters = (HashMap<String, String>) in.readSerializable();
        this.displayOption = in.readParcelable(DisplayOption.class.getClassLoader());
    }

}
