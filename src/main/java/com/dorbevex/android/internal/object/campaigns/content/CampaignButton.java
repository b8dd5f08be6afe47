package com.dorbevex.android.internal.object.campaigns.content;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norlenor.NorleNor;
import com.dorbevex.android.FAWebView;
import com.dorbevex.android.internal.FollowActionInfo;
import com.dorbevex.android.internal.network.JsonUtils;
import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.utils.Ln;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data model class for a campaign button.
 */
public class CampaignButton implements Parcelable {

    /**
     * the Logger Object
     */
    private static final Ln logger = new Ln(CampaignButton.class);

    private String identifier;

    private String text;

    private String url;

    private String section;

    /**
     * Starts empty so parse can add entries directly, and a button with no parameters still hands
     * an empty map to the action info.
     */
    private HashMap<String, String> parameters = new HashMap<String, String>();

    private Action action;

    private static final String KEY_IDENTIFIER = "identifier";
    private static final String KEY_TEXT = "text";
    private static final String KEY_URL = "url";
    private static final String KEY_ACTION = "action";
    private static final String KEY_SECTION = "section";
    private static final String KEY_PARAMETERS = "parameters";

    /**
     * "NorleNor.Configuration" object available with NorleNor.
     */
    private NorleNor.Configuration norleNorConfiguration;

    /**
     * Enum for button action
     */
    public enum Action {
        NEGATIVE,
        POSITIVE,
        URL,
        RATE_APP,
        PARAMETERS;
    }

    /**
     * Converts the data contained in a {@link org.json.JSONObject} into a {@link com.dorbevex.android.internal.object.campaigns.content.CampaignButton}.
     *
     * @return a {@link com.dorbevex.android.internal.object.campaigns.content.CampaignButton} with the data contained in an {@link org.json.JSONObject}
     * @throws org.json.JSONException
     */

    public static CampaignButton parse(JSONObject jsonObject) throws JSONException {

        CampaignButton campaignButton = new CampaignButton();

        // Identifier, text and action are required. getString throws JSONException when one of
        // these keys is absent, which fails the whole button.
        campaignButton.identifier = jsonObject.getString(KEY_IDENTIFIER);
        campaignButton.text = jsonObject.getString(KEY_TEXT);
        campaignButton.setAction(jsonObject.getString(KEY_ACTION));
        if (jsonObject.has(KEY_URL))
            campaignButton.url = jsonObject.getString(KEY_URL);
        // The section is read as an int, so a non-numeric value throws. It is then stored as its
        // decimal text, so 3 becomes "3".
        if (JsonUtils.isValuePresentForKey(jsonObject, KEY_SECTION))
            campaignButton.section = String.valueOf(jsonObject.getInt(KEY_SECTION));

        if (JsonUtils.isValuePresentForKey(jsonObject, KEY_PARAMETERS)) {

            JSONObject parametersJson = jsonObject.getJSONObject(KEY_PARAMETERS);

            Iterator<String> iterator = parametersJson.keys();
            while (iterator.hasNext()) {

                String key = iterator.next();
                // Keys that the helper reports as having no value are dropped rather than stored.
                if (JsonUtils.isValuePresentForKey(parametersJson, key)) {
                    campaignButton.parameters.put(key, parametersJson.getString(key));
                }
            }
        }

        return campaignButton;
    }

    /**
     * Parse the {@link org.json.JSONArray} to return a list of {@link com.dorbevex.android.internal.object.campaigns.content.CampaignButton}
     *
     * @return a list of {@link com.dorbevex.android.internal.object.campaigns.content.CampaignButton}.
     */
    public static List<CampaignButton> parseList(JSONArray jsonArray) {

        ArrayList<CampaignButton> campaignButtons = new ArrayList<CampaignButton>();

        // A button that fails to parse is logged and skipped, so the list can be shorter than the
        // array. The remaining buttons keep their array order.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                campaignButtons.add(parse(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                logger.e("Couldn't parse the button.");
            }
        }

        return campaignButtons;
    }

    /**
     * "url", "parameters", "negative" and "rate_app" (or "rate-app") are recognised, ignoring case.
     * Any other value becomes POSITIVE.
     */
    private void setAction(String action) {
        if (Action.URL.toString().equalsIgnoreCase(action)) {
            this.action = Action.URL;
        } else if (Action.PARAMETERS.toString().equalsIgnoreCase(action)) {
            this.action = Action.PARAMETERS;
        } else if (Action.NEGATIVE.toString().equalsIgnoreCase(action)) {
            this.action = Action.NEGATIVE;
        } else if (Action.RATE_APP.toString().equalsIgnoreCase(action.replace('-', '_'))) {
            this.action = Action.RATE_APP;
        } else {
            this.action = Action.POSITIVE;
        }
    }

    /**
     * Get the {@link com.norlenor.NorleNor.ActionInfo} linked to the button
     *
     * @param campaign the {@link com.dorbevex.android.internal.object.campaigns.Campaign} the button come from
     * @return the {@link com.norlenor.NorleNor.ActionInfo} linked to the button.
     */
    public NorleNor.ActionInfo createActionInfo(Campaign campaign) {

        // Pairs the campaign identifier with this button's identifier. The url is passed as is and
        // is null when the JSON had none.
        FollowActionInfo actionInfo = new FollowActionInfo(campaign.getIdentifier(), identifier);
        actionInfo.setOpeningUrl(url);
        actionInfo.setParameters(parameters);
        actionInfo.setCampaignName(campaign.getName());

        return actionInfo;
    }

    /**
     * Allows you to launch the action linked to the button.
     *
     * @return the result of the action.
     */
    public boolean doAction(Context context) {

        boolean doAction = false;

        // Only URL and RATE_APP launch anything. Every other action leaves the result false.
        switch (action) {
            case URL:
                doAction = FAWebView.openUrlInNewActivity(context, url);
                break;
            case RATE_APP:
                doAction = FAWebView.openAppPageInPlayStore(context);
                break;
        }

        return doAction;
    }

    /**
     * Returns the button action.
     *
     * @return the button action.
     */
    public Action getAction() {
        return action;
    }

    /**
     * Returns the button ID.
     *
     * @return the button ID.
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Returns the live map, so changes made by the caller alter this button's parameters.
     */
    public Map<String, String> getParameters() {
        return parameters;
    }

    /**
     * Returns the id of the section of the button.
     *
     * @return the id of the section of the button.
     */
    public String getSection() {
        return section;
    }

    /**
     * Returns the button text.
     *
     * @return the button text.
     */
    public String getText() {
        return text;
    }

    /**
     * Returns the button URL
     *
     * @return the button URL
     */
    public String getUrl() {
        return url;
    }

    public boolean isNegative() {
        return (this.action == Action.NEGATIVE);
    }

    public boolean isPositive() {
        return (this.action == Action.POSITIVE);
    }

    /**
     * @throws org.json.JSONException
     */
    public String jsonRepresentation() throws JSONException {
        JSONObject campaignButtonJson = new JSONObject();
        campaignButtonJson.put(KEY_IDENTIFIER, this.identifier);
        campaignButtonJson.put(KEY_TEXT, this.text);
        // The action is put as the enum, so its text is the constant name, such as "URL".
        campaignButtonJson.put(KEY_ACTION, this.action);
        if (null != this.url) {
            campaignButtonJson.put(KEY_URL, this.url);
        }
        if (null != this.section) {
            campaignButtonJson.put(KEY_SECTION, this.section);
        }
        // Parameters are written as a one-element array wrapping an object, and the array is
        // present even when the map is empty.
        JSONArray parametersJsonArray = new JSONArray();
        JSONObject parametersJson = new JSONObject();
        for (String key : this.parameters.keySet()) {
            parametersJson.put(key, this.parameters.get(key));
        }
        parametersJsonArray.put(parametersJson);
        campaignButtonJson.put(KEY_PARAMETERS, parametersJsonArray);

        return campaignButtonJson.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in exactly the order the Parcel constructor reads them. Changing one
        // side requires the same change on the other.
        dest.writeString(identifier);
        dest.writeString(text);
        dest.writeString(url);
        dest.writeString(section);
        dest.writeSerializable(parameters);
        if (action != null)
            dest.writeString(action.toString());
    }

    public static final Parcelable.Creator<CampaignButton> CREATOR = new Parcelable.Creator<CampaignButton>() {
        public CampaignButton createFromParcel(Parcel in) {
            return new CampaignButton(in);
        }

        public CampaignButton[] newArray(int size) {
            return new CampaignButton[size];
        }
    };

    public CampaignButton() {
    }


    public CampaignButton(Parcel in) {
        identifier = in.readString();
        text = in.readString();
        url = in.readString();
        section = in.readString();
        // The map comes back from the serialized form written by writeToParcel and is cast without
        // a check.
        parameters = (HashMap<String, String>) in.readSerializable();
        // valueOf needs the exact constant name that writeToParcel stored with toString.
        action = Action.valueOf(in.readString());
    }


}
