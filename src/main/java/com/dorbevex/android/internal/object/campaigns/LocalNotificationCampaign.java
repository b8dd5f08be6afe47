/*
 * Wraps a local notification as a campaign by keeping its whole JSON payload as a string and
 * turning it into a message only when asked. createFollowMessage parses that string with PushData
 * on each call and marks the result as a native message with layout notif. redisplayCampaign is a
 * no-op for this type.
 */
package com.dorbevex.android.internal.object.campaigns;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorbevex.android.internal.inbox.FollowMessage;
import com.dorbevex.android.internal.object.PushData;

import org.json.JSONObject;

public class LocalNotificationCampaign extends Campaign {

    public static final Parcelable.Creator<LocalNotificationCampaign> CREATOR = new Parcelable.Creator<LocalNotificationCampaign>() {
        @Override
        public LocalNotificationCampaign createFromParcel(Parcel in) {
            return new LocalNotificationCampaign(in);
        }

        @Override
        public LocalNotificationCampaign[] newArray(int size) {
            return new LocalNotificationCampaign[size];
        }
    };

    private String pushJsonData;

    public LocalNotificationCampaign() {
    }

    public static Campaign parse(String identifier, JSONObject json) {
        LocalNotificationCampaign campaign = new LocalNotificationCampaign();
        campaign.setType(CampaignType.LOCAL_NOTIFICATION);
        campaign.setIdentifier(identifier);
        // Stores the serialized JSON instead of parsed fields, so parse cannot fail on the
        // content. json must not be null.
        campaign.setPushJsonData(json.toString());
        return campaign;
    }

    @Override
    public FollowMessage createFollowMessage() {
        // Returns null when PushData.parse yields null. Callers must handle that case, since this
        // override is not marked @NonNull, unlike the other campaign types.
        FollowMessage fm = null;
        PushData pd = PushData.parse(pushJsonData);
        if (pd != null) {
            fm = pd.createFollowMessage();

            fm.setType("native");
            fm.setLayout("notif");
        }
        return fm;
    }

    public String getPushJsonData() {
        return pushJsonData;
    }

    private void setPushJsonData(String pushJsonData) {
        this.pushJsonData = pushJsonData;
    }

    @Override
    public void redisplayCampaign(Context context) {
        // Do nothing
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pushJsonData);
    }

    public LocalNotificationCampaign(Parcel in) {
        super(in);
        this.pushJsonData = in.readString();
    }

}
