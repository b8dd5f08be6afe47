/*
 * Holds one stored or received message behind the NorleNor.Message interface, as plain fields
 * filled through setters and read through getters. Two methods act on it. cancelNotification
 * removes the system notification keyed by identifier as tag and notificationId. displayInApp
 * fetches a Context and RequestWorkerQueue from the internal hub, reparses rawData into a campaign
 * chosen by type, and then either redisplays it or queues a template for background loading. For
 * an in-app message, type and rawData must be set before displayInApp is called.
 */
package com.dorbevex.android.internal.inbox;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.norlenor.NorleNor;
import com.norlenor.internal.FaInternalComponent;
import com.norlenor.internal.NorleNorInternal;
import com.dorbevex.android.internal.Hub;
import com.dorbevex.android.internal.network.InAppTemplateManager;
import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.object.campaigns.ClassicCampaign;
import com.dorbevex.android.internal.object.campaigns.EvaluationCampaign;
import com.dorbevex.android.internal.object.campaigns.InAppTemplateCampaign;
import com.dorbevex.android.internal.object.campaigns.InAppUrlCampaign;
import com.dorbevex.android.internal.service.RequestWorkerQueue;
import com.dorbevex.android.internal.utils.Ln;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowMessage implements NorleNor.Message {

    public final static String EXTRA_SHOULD_SEND_LOG = "should_send_log";

    /**
     * Values expected in type; displayInApp switches on these four and ignores anything else.
     */
    public final static String TYPE_EVALUATION = "evaluation";
    public final static String TYPE_NATIVE = "native";
    public final static String TYPE_TEMPLATE = "template";
    public final static String TYPE_URL = "url";

    /**
     * Layout values; setLayout stores whatever it is given without checking against these.
     */
    public final static String LAYOUT_POPUP = "popup";
    public final static String LAYOUT_FULL_SCREEN = "fullscreen";
    public final static String LAYOUT_NOTIFICATION = "notif";

    private String type;

    private String layout;

    private String identifier;
    private String title;

    private String body;
    /**
     * The flags are independent; InboxManager.save reads isPush and isInApp to decide whether to
     * archive.
     */
    private boolean isPush;
    private boolean mIsSilentPush;
    private boolean isInApp;

    private boolean isRead;

    private boolean isNotificationDismissed;

    private String openingUrl;

    private String contentUrl;
    /**
     * Final and created once; setParams replaces its contents and getParameters returns this same
     * map, so callers' changes reach the message.
     */
    private final Map<String, String> parameters;

    private Date receivedDate;

    private String category;

    /**
     * Together with identifier used as the tag, this forms the key NotificationManager.cancel
     * matches on.
     */
    private int notificationId;

    /**
     * Source JSON that displayInApp parses and then sets as campaign content.
     */
    private JSONObject rawData;

    private Ln logger = new Ln(FollowMessage.class);

    public FollowMessage() {
        parameters = new HashMap<>();
    }

    /**
     * {@link NorleNor.Message#cancelNotification}
     */
    @Override
    public void cancelNotification(Context context) {
        // A null context or a missing NotificationManager makes this a no-op.
        if (context != null) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Cancels only a notification posted with the same tag and id pair.
                notificationManager.cancel(identifier, notificationId);
            }
        }
    }

    /**
     * {@link NorleNor.Message#displayInApp()}
     */
    @Override
    public void displayInApp() {
        // One-element arrays let the anonymous callback hand values back, since captured locals
        // must be effectively final.
        Context[] contexts = new Context[1];
        RequestWorkerQueue[] requestWorkerQueues = new RequestWorkerQueue[1];

        // The arrays are read right after this call, so the code relies on init having run by the
        // time componentInit returns.
        NorleNorInternal.componentInit(new FaInternalComponent() {
            @Override
            public void init(@NonNull final Hub hub) {
                contexts[0] = hub.getContext();
                requestWorkerQueues[0] = hub.getRequestWorkerQueue();
            }
        });

        // Starts true so every type except template redisplays directly; only the template branch
        // can change it.
        boolean redisplay = true;
        try {
            Campaign campaign = null;
            // Non in-app messages and unknown types leave campaign null, so nothing is displayed
            // and no error is logged.
            if (isInApp) {
                switch (type) {
                    case TYPE_NATIVE:
                        campaign = ClassicCampaign.parse(identifier, rawData);
                        break;

                    case TYPE_EVALUATION:
                        campaign = EvaluationCampaign.parse(identifier, rawData);
                        break;

                    case TYPE_TEMPLATE:
                        campaign = InAppTemplateCampaign.parse(identifier, rawData);
                        // A template that is not ready for display is sent for background loading
                        // instead of being redisplayed.
                        redisplay = InAppTemplateManager.isReadyForDisplay(campaign);
                        break;

                    case TYPE_URL:
                        campaign = InAppUrlCampaign.parse(identifier, rawData);
                        break;

                    default:
                        break;
                }
            }

            if (campaign != null) {
                // The whole rawData becomes the content, after the type-specific parse.
                campaign.setContent(rawData);
                if (redisplay) {
                    campaign.redisplayCampaign(contexts[0]);
                } else {
                    // The cast holds because redisplay can be false only in the template branch.
                    requestWorkerQueues[0].loadCampaignInBackground((InAppTemplateCampaign) campaign);
                }
            }
        } catch (JSONException e) {
            // A parse failure is logged and nothing is shown.
            logger.e("Unable to display In-App. " + e.getMessage());
        }
    }

    @Override
    public String getBody() {
        return this.body;
    }

    @Override
    public String getCategory() {
        return this.category;
    }

    @Override
    public String getContentUrl() {
        return this.contentUrl;
    }

    @Override
    public Date getDate() {
        return this.receivedDate;
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public String getLayout() {
        return this.layout;
    }

    @Override
    public int getNotificationId() {
        return this.notificationId;
    }

    @Override
    public String getOpeningUrl() {
        return this.openingUrl;
    }

    @NonNull
    @Override
    public Map<String, String> getParameters() {
        // Returns the internal map itself, not a copy.
        return this.parameters;
    }

    public JSONObject getRawData() {
        return this.rawData;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public boolean isInApp() {
        return this.isInApp;
    }

    @Override
    public boolean isNotificationDismissed() {
        return this.isNotificationDismissed;
    }

    @Override
    public boolean isPush() {
        return this.isPush;
    }

    @Override
    public boolean isRead() {
        return this.isRead;
    }

    @Override
    public boolean isSilent() { return this.mIsSilentPush; }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setDate(Date receivedDate) {
        this.receivedDate = receivedDate;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setIsInApp(boolean inApp) {
        isInApp = inApp;
    }

    public void setIsNotificationDismissed(boolean isNotificationDismissed) {
        this.isNotificationDismissed = isNotificationDismissed;
    }

    public void setIsPush(boolean push) {
        isPush = push;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setIsSilentPush(boolean mIsSilentPush) {
        this.mIsSilentPush = mIsSilentPush;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setOpeningUrl(String openingUrl) {
        this.openingUrl = openingUrl;
    }

    /**
     * Replaces rather than merges. Passing the map returned by getParameters clears it first, so
     * it ends up empty.
     */
    public void setParams(@NonNull Map<String, String> params) {
        if (!this.parameters.isEmpty()) {
            this.parameters.clear();
        }

        this.parameters.putAll(params);
    }

    public void setRawData(JSONObject rawData) {
        this.rawData = rawData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
