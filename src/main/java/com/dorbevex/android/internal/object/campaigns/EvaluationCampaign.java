/*
 * Models an evaluation popup campaign that carries thirteen strings: the global_, neg_ and pos_
 * groups plus pos_rate_url. parse reads every key through the lenient get helper, so missing keys
 * become empty strings and parsing never throws, unlike ClassicCampaign.parse. createFollowMessage
 * reports the campaign as an in-app popup of type evaluation. It fills the title and body from the
 * global_ group when the base message left them null. redisplayCampaign reopens the campaign in
 * DialogActivity, and the Parcelable methods carry all thirteen strings after the base Campaign
 * data in one fixed order.
 */
package com.dorbevex.android.internal.object.campaigns;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dorbevex.android.internal.activities.DialogActivity;
import com.dorbevex.android.internal.inbox.FollowMessage;
import com.dorbevex.android.internal.utils.Ln;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationCampaign extends Campaign {

    public static final Parcelable.Creator<EvaluationCampaign> CREATOR = new Parcelable.Creator<EvaluationCampaign>() {
        @Override
        public EvaluationCampaign createFromParcel(Parcel in) {
            return new EvaluationCampaign(in);
        }

        @Override
        public EvaluationCampaign[] newArray(int size) {
            return new EvaluationCampaign[size];
        }
    };

    /**
     * The logger is shared by every instance and is used only by get to report keys that cannot be
     * read.
     */
    private static final Ln logger = new Ln(EvaluationCampaign.class);

    // Keys
    private static final String KEY_GLOBAL_TITLE = "global_title";
    /**
     * These are the JSON keys read by parse, one for each content field. Each is looked up on its
     * own, so any subset of them may be missing without affecting the rest.
     */
    private static final String KEY_GLOBAL_CONTENTS = "global_contents";
    private static final String KEY_GLOBAL_POS = "global_pos";
    private static final String KEY_GLOBAL_NEG = "global_neg";
    private static final String KEY_GLOBAL_DISMISS = "global_dismiss";
    private static final String KEY_NEG_TITLE = "neg_title";
    private static final String KEY_NEG_CONTENTS = "neg_contents";
    private static final String KEY_NEG_DISMISS = "neg_dismiss";
    private static final String KEY_POS_TITLE = "pos_title";
    private static final String KEY_POS_CONTENTS = "pos_contents";
    private static final String KEY_POS_RATE = "pos_rate";
    private static final String KEY_POS_DISMISS = "pos_dismiss";
    private static final String KEY_POS_RATE_URL = "pos_rate_url";


    // Content
    private String globalTitle;
    /**
     * These fields are set only by parse or the Parcel constructor. Their setters are private, so
     * other classes can only read them through the getters.
     */
    private String globalContents;
    private String globalPos;
    private String globalNeg;
    private String globalDismiss;
    private String negTitle;
    private String negContents;
    private String negDismiss;
    private String posTitle;
    private String posContents;
    private String posRate;
    private String posDismiss;
    private String posRateUrl;

    /**
     * Leaves every content field null. parse and the Parcel constructor are the paths that fill
     * them.
     */
    public EvaluationCampaign() {
    }

    /**
     * Get a string value from a JSON object
     * @param json JSON object
     * @param key key
     * @return string contents, or an empty string if it cannot be read
     */
    private static String get(JSONObject json, String key) {
        // The exception is logged together with the key name, and an empty string is returned in
        // its place. For example, a payload without neg_dismiss still parses, and getNegDismiss
        // then returns an empty string. Non-string values such as numbers are returned by
        // getString as their text.
        try {
            return json.getString(key);
        } catch (JSONException e) {
            logger.e("Cannot parse key : " + key, e);
            return "";
        }
    }

    /**
     * Declares no JSONException because every lookup goes through get. The result always has all
     * thirteen fields set, with an empty string for each key that could not be read. json must not
     * be null, because get only catches JSONException.
     */
    public static EvaluationCampaign parse(String identifier, JSONObject json) {
        EvaluationCampaign campaign = new EvaluationCampaign();
        campaign.setType(CampaignType.EVALUATION);
        campaign.setIdentifier(identifier);

        campaign.setGlobalTitle(get(json, KEY_GLOBAL_TITLE));
        campaign.setGlobalContents(get(json, KEY_GLOBAL_CONTENTS));
        campaign.setGlobalPos(get(json, KEY_GLOBAL_POS));
        campaign.setGlobalNeg(get(json, KEY_GLOBAL_NEG));
        campaign.setGlobalDismiss(get(json, KEY_GLOBAL_DISMISS));
        campaign.setNegTitle(get(json, KEY_NEG_TITLE));
        campaign.setNegContents(get(json, KEY_NEG_CONTENTS));
        campaign.setNegDismiss(get(json, KEY_NEG_DISMISS));
        campaign.setPosTitle(get(json, KEY_POS_TITLE));
        campaign.setPosContents(get(json, KEY_POS_CONTENTS));
        campaign.setPosRate(get(json, KEY_POS_RATE));
        campaign.setPosDismiss(get(json, KEY_POS_DISMISS));
        campaign.setPosRateUrl(get(json, KEY_POS_RATE_URL));
        return campaign;
    }

    @Override
    @NonNull
    public FollowMessage createFollowMessage() {
        // Title and body come from the global_ group only when the base message left them null. If
        // global_title was missing, the title becomes the empty string rather than staying null,
        // since get returned an empty string for it.
        FollowMessage fm = super.createFollowMessage();

        // set campaign title and text if not set (e.g InApp)
        if (fm.getTitle() == null) {
            fm.setTitle(globalTitle);
        }

        if (fm.getBody() == null) {
            fm.setBody(globalContents);
        }

        // The message type is evaluation with the same popup layout and in-app flag that
        // ClassicCampaign uses.
        fm.setType("evaluation");
        fm.setLayout("popup");
        fm.setIsInApp(true);
        return fm;
    }

    public String getGlobalContents() {
        return globalContents;
    }

    private void setGlobalContents(String globalContents) {
        this.globalContents = globalContents;
    }

    public String getGlobalDismiss() {
        return globalDismiss;
    }

    private void setGlobalDismiss(String globalDismiss) {
        this.globalDismiss = globalDismiss;
    }

    public String getGlobalNeg() {
        return globalNeg;
    }

    private void setGlobalNeg(String globalNeg) {
        this.globalNeg = globalNeg;
    }

    public String getGlobalPos() {
        return globalPos;
    }

    private void setGlobalPos(String globalPos) {
        this.globalPos = globalPos;
    }

    public String getGlobalTitle() {
        return globalTitle;
    }

    private void setGlobalTitle(String globalTitle) {
        this.globalTitle = globalTitle;
    }

    public String getNegContents() {
        return negContents;
    }

    private void setNegContents(String negContents) {
        this.negContents = negContents;
    }

    public String getNegDismiss() {
        return negDismiss;
    }

    private void setNegDismiss(String negDismiss) {
        this.negDismiss = negDismiss;
    }

    public String getNegTitle() {
        return negTitle;
    }

    private void setNegTitle(String negTitle) {
        this.negTitle = negTitle;
    }

    public String getPosContents() {
        return posContents;
    }

    private void setPosContents(String posContents) {
        this.posContents = posContents;
    }

    public String getPosDismiss() {
        return posDismiss;
    }

    private void setPosDismiss(String posDismiss) {
        this.posDismiss = posDismiss;
    }

    public String getPosRate() {
        return posRate;
    }

    private void setPosRate(String posRate) {
        this.posRate = posRate;
    }

    public String getPosRateUrl() {
        return posRateUrl;
    }

    private void setPosRateUrl(String posRateUrl) {
        this.posRateUrl = posRateUrl;
    }

    public String getPosTitle() {
        return posTitle;
    }

    private void setPosTitle(String posTitle) {
        this.posTitle = posTitle;
    }

    @Override
    public void redisplayCampaign(Context context) {
        // Follows the same relaunch path as ClassicCampaign: DialogActivity receives this
        // parcelled campaign with should_send_log set to false.
        Intent intent = DialogActivity.getParcelableIntent(context, this);
        intent.putExtra("should_send_log", false);
        context.startActivity(intent);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The write order is the read order of the Parcel constructor: base data, then the five
        // global_ strings, three neg_ strings and five pos_ strings. A field inserted in one
        // method must be inserted at the same position in the other, or every later field is read
        // into the wrong slot.
        super.writeToParcel(dest, flags);
        dest.writeString(globalTitle);
        dest.writeString(globalContents);
        dest.writeString(globalPos);
        dest.writeString(globalNeg);
        dest.writeString(globalDismiss);
        dest.writeString(negTitle);
        dest.writeString(negContents);
        dest.writeString(negDismiss);
        dest.writeString(posTitle);
        dest.writeString(posContents);
        dest.writeString(posRate);
        dest.writeString(posDismiss);
        dest.writeString(posRateUrl);
    }

    /**
     * CREATOR uses this constructor. It must call super(in) first so the base class consumes its
     * part of the parcel before these reads.
     */
    public EvaluationCampaign(Parcel in) {
        super(in);
        this.globalTitle = in.readString();
        this.globalContents = in.readString();
        this.globalPos = in.readString();
        this.globalNeg = in.readString();
        this.globalDismiss = in.readString();
        this.negTitle = in.readString();
        this.negContents = in.readString();
        this.negDismiss = in.readString();
        this.posTitle = in.readString();
        this.posContents = in.readString();
        this.posRate = in.readString();
        this.posDismiss = in.readString();
        this.posRateUrl = in.readString();
    }
}
