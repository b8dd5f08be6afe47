/*
 * Turns a push notification JSON payload into a value object, and then into an inbox message.
 * parse accepts only payloads that hold an aps → other → FA object and passes them to the private
 * JSON constructor. That constructor reads the display fields from aps, and reads the identifier,
 * custom parameters, deep link, attachment, silence, campaign-pull and badge settings from FA. It
 * fills customParams before choosing the displayed title and body, because that choice depends on
 * isSilent. createFollowMessage copies the parsed state into a FollowMessage and uses hashCode as
 * the notification id.
 */
package com.dorbevex.android.internal.object;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.inbox.FollowMessage;
import com.dorbevex.android.internal.inbox.FollowPushAdapter;
import com.dorbevex.android.internal.network.JsonUtils;
import com.dorbevex.android.internal.utils.Ln;
import com.dorbevex.android.internal.utils.TimeUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushData implements FollowPushAdapter {
    private static final String KEY_SILENCE = "fa_silence";
    private static final String KEY_ATTACHMENT = "attachment";
    private static final String KEY_ATTACHMENT_PARAM = "fa_attachment";
    private static final String ROOT_KEY = "aps";
    private static final String SOUND_KEY = "sound";
    private static final String ALERT_KEY = "alert";
    private static final String BADGE_KEY = "badge_delta";
    private static final String FA_KEY = "FA";
    public static final String SOUND_DEFAULT_VALUE = "default";
    private static final String IDENTIFIER_KEY = "i";
    private static final String CUSTOM_PARAMS_KEY = "c";
    private static final String CUSTOM_PARAMS_KEY_KEY = "k";
    private static final String CUSTOM_PARAMS_VALUE_KEY = "v";
    private static final String DEEP_LINK_URL_PARAMS_KEY = "dlu";
    private static final String PULL_CAMPAIGNS_KEY = "pull_campaigns";
    private static final String TITLE_KEY = "title";
    private static final String BODY_KEY = "body";
    private static final String CATEGORY_KEY = "category";
    private static final String OTHER_KEY = "other";
    private static final Ln logger = new Ln(FollowPushAdapter.class);

    /**
     * The whole parsed payload, kept so that createFollowMessage can pass it on unchanged.
     */
    private JSONObject rawData;

    private String identifier;
    private String title = "";
    /**
     * Title and body actually shown. For silent pushes they may come from FA; otherwise they equal
     * title and message.
     */
    private String messageTitle;
    private String messageBody;
    private String message;
    private String sound;
    /**
     * Starts as an empty string, but the constructor overwrites it with null when aps exists
     * without a category; title is handled the same way.
     */
    private String category = "";
    /**
     * Stays 0 unless FA carries badge_delta; hasBadgeDelta treats 0 as no change.
     */
    private int badgeDelta = 0;

    private boolean shouldForceDisplayWhenForeground;
    /**
     * Replaced only when FA has a "c" array; otherwise it stays the empty map from this
     * initializer.
     */
    private Map<String, String> customParams = new HashMap<>();
    private String openingUrl;
    private boolean shouldPullCampaigns;
    private String attachment;

    private PushData() {}

    private JSONObject getRawData() { return rawData; }

    /**
     * Returns true exactly when aps, aps.other and aps.other.FA are all JSON objects.
     */
    private static boolean isNorleNorPushMessage(JSONObject json) {
        boolean isNorleNorPush = false;
        JSONObject aps = json.optJSONObject(ROOT_KEY);
        if (aps != null) {
            JSONObject other = aps.optJSONObject(OTHER_KEY);
            if (other != null) {
                JSONObject fa = other.optJSONObject(FA_KEY);
                if (fa != null) {
                    String id = fa.optString(IDENTIFIER_KEY);
                    if (id != null) {
                        isNorleNorPush = true;
                    }
                }
            }
        }
        return isNorleNorPush;
    }

    /**
     * Returns null for a null payload, for text that is not valid JSON (which is logged with the
     * payload) and for JSON without the FA section; a PushData is built only in the remaining
     * case.
     */
    @Nullable
    public static PushData parse(String payload) {
        PushData pushData = null;
        if (payload != null) {
            try {
                JSONObject json = new JSONObject(payload);
                if (isNorleNorPushMessage(json)) {
                    pushData = new PushData(json);
                }
            } catch (JSONException e) {
                logger.e("Problem found syntactically with the following payload : " + payload);
            }
        }
        return pushData;
    }

    private void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    private void setBadgeDelta(int badgeDelta) {
        this.badgeDelta = badgeDelta;
    }

    private void setCategory(String category) {
        this.category = category;
    }

    private void setCustomParams(Map<String, String> customParams) {
        this.customParams = customParams;
    }

    private void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    private void setMessage(String message) {
        this.message = message;
    }

    private void setOpeningUrl(String openingUrl) {
        this.openingUrl = openingUrl;
    }

    private void setShouldForceDisplayWhenForeground() {
        this.shouldForceDisplayWhenForeground = true;
    }

    private void setSound(String sound) {
        this.sound = sound;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    @Override
    public FollowMessage createFollowMessage() {
        FollowMessage message = new FollowMessage();
        message.setDate(new Date(TimeUtils.getCurrentTimeMillis()));
        message.setIdentifier(this.identifier);
        // hashCode supplies the notification id, so pushes with the same identifier share one id,
        // while test pushes get a new id each time.
        message.setNotificationId(this.hashCode());
        message.setType("native");
        message.setLayout("notif");
        message.setTitle(this.messageTitle);
        message.setBody(this.messageBody);
        message.setRawData(this.rawData);
        message.setOpeningUrl(this.openingUrl);
        message.setCategory(this.category);

        Map<String, String> customParams = this.customParams;
        // Guards against a null map so the message always receives a parameters map.
        if (customParams == null) customParams = new HashMap<>();
        message.setParams(customParams);

        // Removes the silence flag from the message's parameters; silent status is passed
        // separately through setIsSilentPush below.
        message.getParameters().remove(KEY_SILENCE);

        message.setIsSilentPush(isSilent());
        message.setIsPush(true);

        // getAttachment may fall back to the fa_attachment custom parameter, and it stores that
        // result in the field.
        message.setContentUrl(getAttachment());

        return message;
    }

    public String getAttachment() {
        // A null, empty or whitespace-only attachment counts as missing. The fallback can itself
        // be null when the parameter is absent, and it is stored, so later calls return it
        // directly.
        if (this.attachment == null || this.attachment.trim().length() == 0) { // fallback to param if no attachment
            this.attachment = getCustomParams().get(KEY_ATTACHMENT_PARAM);
        }
        return this.attachment;
    }

    public int getBadgeDelta() {
        return badgeDelta;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Never returns null. When the field is null a fresh empty map is returned, and changes to
     * that map are not kept.
     */
    public Map<String, String> getCustomParams() {
        Map<String, String> customParams = this.customParams;
        if (customParams == null) customParams = new HashMap<>();
        return customParams;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getMessage() {
        return message;
    }

    public String getOpeningUrl() {
        return openingUrl;
    }

    public String getSound() {
        return sound;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only for a non-null, non-empty title; the null set for a missing aps title counts as no
     * title.
     */
    public boolean hasATitle() {
        return !TextUtils.isEmpty(title);
    }

    public boolean hasBadgeDelta() {
        return badgeDelta != 0;
    }

    @Override
    public int hashCode() {
        // An identifier equal to "TEST_" plus the bundle id, ignoring case, hashes the current
        // time instead, so two sends of the same test id a millisecond apart get different values.
        // Any other identifier hashes stably.
        final String testId = "TEST_" + Configuration.getBundleId();
        if (identifier.equalsIgnoreCase(testId)) {
            return String.valueOf(TimeUtils.getCurrentTimeMillis()).hashCode();
        } else {
            return identifier.hashCode();
        }
    }

    @Deprecated
    public boolean isShouldForceDisplayWhenForeground() {
        return shouldForceDisplayWhenForeground;
    }

    /**
     * Reads the fa_silence custom parameter. Missing or empty gives false; otherwise
     * Boolean.parseBoolean decides, so "true" or "TRUE" give true and "1" or "yes" give false.
     */
    public boolean isSilent() {
        if (customParams == null) return false;
        final String silentValue = customParams.get(KEY_SILENCE);
        if (TextUtils.isEmpty(silentValue)) return false;
        return Boolean.parseBoolean(silentValue.toLowerCase());
    }

    public void setShouldPullCampaigns(boolean shouldPullCampaigns) {
        this.shouldPullCampaigns = shouldPullCampaigns;
    }

    public boolean shouldPullCampaigns() {
        return shouldPullCampaigns;
    }

    @Override
    public String toString() {
        return "PushData{" +
                "identifier='" + identifier + '\'' +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", sound='" + sound + '\'' +
                ", badge=" + badgeDelta +
                ", shouldForceDisplayWhenForeground=" + shouldForceDisplayWhenForeground +
                ", customParams=" + customParams +
                ", openingUrl='" + openingUrl + '\'' +
                '}';
    }

    /**
     * Keys missing from aps become null fields, which overrides the defaults of title and
     * category, because optString is given a null fallback. Without aps, only rawData is set.
     */
    private PushData(JSONObject pushDataJson) {
        this.rawData = pushDataJson;
        JSONObject aps = pushDataJson.optJSONObject(ROOT_KEY);
        if (aps != null) {
            setTitle(aps.optString(TITLE_KEY, null));
            setMessage(aps.optString(ALERT_KEY, null));
            setSound(aps.optString(SOUND_KEY, null));
            setCategory(aps.optString(CATEGORY_KEY, null));
            JSONObject other = aps.optJSONObject(OTHER_KEY);
            if (other != null) {
                JSONObject fa = other.optJSONObject(FA_KEY);
                if (fa != null) {
                    setAttachment(fa.optString(KEY_ATTACHMENT, null));
                    // Each element must be an object with both k and v present; other elements are
                    // skipped, and a repeated key keeps the last value read.
                    JSONArray customParams = fa.optJSONArray(CUSTOM_PARAMS_KEY);
                    if (customParams != null) {
                        Map<String, String> map = new HashMap<>();
                        for (int i = 0; i < customParams.length(); i++) {
                            JSONObject param = customParams.optJSONObject(i);
                            if (param != null) {
                                if (JsonUtils.isValuePresentForKey(param, CUSTOM_PARAMS_KEY_KEY) &&
                                        JsonUtils.isValuePresentForKey(param, CUSTOM_PARAMS_VALUE_KEY)) {
                                    String key = param.optString(CUSTOM_PARAMS_KEY_KEY);
                                    String value = param.optString(CUSTOM_PARAMS_VALUE_KEY);
                                    map.put(key, value);
                                }
                            }
                        }
                        setCustomParams(map);
                    }
                    setOpeningUrl(fa.optString(DEEP_LINK_URL_PARAMS_KEY, null));
                    // optString without a fallback gives an empty string rather than null when i
                    // is missing, so hashCode can call methods on identifier.
                    setIdentifier(fa.optString(IDENTIFIER_KEY));

                    // Must run after setCustomParams, because isSilent reads the map built above.
                    // A silent push may carry its own title and body in FA, and each falls back
                    // separately to the aps value.
                    if (this.isSilent()) {
                        if (fa.has(TITLE_KEY)) {
                            messageTitle = fa.optString(TITLE_KEY);
                        } else {
                            messageTitle = this.title;
                        }

                        if (fa.has(BODY_KEY)) {
                            messageBody = fa.optString(BODY_KEY);
                        } else {
                            messageBody = this.message;
                        }
                    } else {
                        messageTitle = this.title;
                        messageBody = this.message;
                    }

                    // Only the integer 1 turns campaign pulling on; a missing key or any other
                    // value leaves it off.
                    if (fa.optInt(PULL_CAMPAIGNS_KEY, 0) == 1) {
                        setShouldPullCampaigns(true);
                    } else {
                        setShouldPullCampaigns(false);
                    }

                    // Set only when the key is present; a non-numeric value reads as 0 through
                    // optInt.
                    if (fa.has(BADGE_KEY)) {
                        setBadgeDelta(fa.optInt(BADGE_KEY));
                    }
                }
            }
            // Set for every payload that has aps, whatever FA contains.
            setShouldForceDisplayWhenForeground();
        }
    }
}
