/*
 * Models a classic in-app popup campaign made of a title, body text, a dismiss label and a list of
 * buttons. parse builds one from a JSON object and throws JSONException if any of its four keys
 * cannot be read. createFollowMessage turns the campaign into a native popup in-app message, and
 * redisplayCampaign reopens it through DialogActivity. The campaign travels as a Parcelable, so
 * writeToParcel and the Parcel constructor must keep the same field order after the base Campaign
 * data.
 */
package com.dorbevex.android.internal.object.campaigns;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dorbevex.android.internal.activities.DialogActivity;
import com.dorbevex.android.internal.inbox.FollowMessage;
import com.dorbevex.android.internal.object.campaigns.content.CampaignButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassicCampaign extends Campaign{

    public static final Parcelable.Creator<ClassicCampaign> CREATOR = new Parcelable.Creator<ClassicCampaign>() {
        @Override
        public ClassicCampaign createFromParcel(Parcel in) {
            return new ClassicCampaign(in);
        }

        @Override
        public ClassicCampaign[] newArray(int size) {
            return new ClassicCampaign[size];
        }
    };

    private String title;
    private String text;
    private String dismissButtonText;
    private List<CampaignButton> campaignButtons;

    private static final String KEY_MESSAGE_TITLE = "message_title";
    private static final String KEY_MESSAGE_CONTENTS = "message_contents";
    private static final String KEY_DISMISS_BTN = "dismiss_btn";
    private static final String KEY_BUTTONS = "buttons";


    public ClassicCampaign() {
    }


    /**
     * Each getString or getJSONArray call throws when its key is missing, so a partial payload
     * produces no campaign at all rather than one with some fields null.
     */
    public static ClassicCampaign parse(String identifier, JSONObject json) throws JSONException {
        ClassicCampaign campaign = new ClassicCampaign();
        campaign.setType(CampaignType.CLASSIC);
        campaign.setIdentifier(identifier);
        campaign.setTitle(json.getString(KEY_MESSAGE_TITLE));
        campaign.setText(json.getString(KEY_MESSAGE_CONTENTS));
        campaign.setDismissButtonText(json.getString(KEY_DISMISS_BTN));
        campaign.setCampaignButtons(CampaignButton.parseList(json.getJSONArray(KEY_BUTTONS)));
        return campaign;
    }

    @Override
    @NonNull
    public FollowMessage createFollowMessage() {
        // The base message is built first, and the title and body below only fill gaps. Any title
        // or body the base class already set wins over this campaign's own text.
        FollowMessage fm = super.createFollowMessage();

        // set campaign title and text if not set (e.g InApp)
        if (fm.getTitle() == null) {
            fm.setTitle(title);
        }

        if (fm.getBody() == null) {
            fm.setBody(text);
        }

        fm.setType("native");
        fm.setLayout("popup");
        fm.setIsInApp(true);
        return fm;
    }

    public List<CampaignButton> getCampaignButtons() {
        return campaignButtons;
    }

    private void setCampaignButtons(List<CampaignButton> campaignButtons) {
        this.campaignButtons = campaignButtons;
    }

    public String getDismissButtonText() {
        return dismissButtonText;
    }

    private void setDismissButtonText(String dismissButtonText) {
        this.dismissButtonText = dismissButtonText;
    }

    public String getText() {
        return text;
    }

    private void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void redisplayCampaign(Context context) {
        // Passes this parcelled campaign to DialogActivity and sets should_send_log to false on
        // the intent before starting it.
        Intent intent = DialogActivity.getParcelableIntent(context, this);
        intent.putExtra("should_send_log", false);
        context.startActivity(intent);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Base fields go first. The Parcel constructor calls super(in) and then reads these four
        // values in exactly this order, so any field added or reordered here must change there at
        // the same position.
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(dismissButtonText);
        dest.writeList(campaignButtons);
    }

    public ClassicCampaign(Parcel in) {
        super(in);
        this.title = in.readString();
        this.text = in.readString();
        this.dismissButtonText = in.readString();
        // readList fills an existing list, so a fresh ArrayList is created first. CampaignButton's
        // class loader is passed so its entries can be rebuilt.
        this.campaignButtons = new ArrayList<>();
        in.readList(this.campaignButtons, CampaignButton.class.getClassLoader());
    }

    /**
     * Returns the same constant for every instance, whatever buttons were parsed.
     */
    public String getCloseButtonIdentifier() {
        return "inapp.close";
    }


}
