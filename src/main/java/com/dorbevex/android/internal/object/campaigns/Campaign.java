/*
 * Models a scheduled or triggered campaign received as JSON, with each concrete kind built by the
 * subclass that the type string selects. parse reads the common fields, passes the contents to
 * createCampaign and attaches an optional trigger configuration; parseList does this for each key
 * and reports failures instead of stopping. shouldTrigger and shouldCancel fold trigger and
 * "unless" results through a BooleanLogic, and shouldTrigger also uses the geofence areas that
 * contain the current location. Instances travel between components as Parcelables, become inbox
 * messages through createFollowMessage and remove themselves from storage through delete.
 */
package com.dorbevex.android.internal.object.campaigns;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dorbevex.android.internal.inbox.FollowMessage;
import com.dorbevex.android.internal.inbox.FollowPushAdapter;
import com.dorbevex.android.internal.logger.Log;
import com.dorbevex.android.internal.network.InAppTemplateManager;
import com.dorbevex.android.internal.network.JsonUtils;
import com.dorbevex.android.internal.network.RequestManager;
import com.dorbevex.android.internal.object.campaigns.trigger.BooleanLogic;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignGeofencingArea;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTrigger;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTriggerConf;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTriggerEvent;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTriggerEventConf;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTriggerUnlessEvent;
import com.dorbevex.android.internal.storage.Database;
import com.dorbevex.android.internal.utils.DateUtils;
import com.dorbevex.android.internal.utils.Ln;
import com.dorbevex.android.internal.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Campaign implements Parcelable, FollowPushAdapter {

	/* ************************************************************************************************** */
	/* **** { Constants }																					  */
	/* ************************************************************************************************** */
	public enum CampaignType {
		/**
		 * The first string is the wire value returned by getValue; the second is an alias that is
		 * also accepted when matching.
		 */
		IN_APP_TEMPLATE("faiatemplate", "automated_faiatemplate"),
		CLASSIC("classic", "automated_classic"),
		IN_APP_URL("rich", "automated_rich"),
		EVALUATION("evaluation", "automated_evaluation"),
		LOCAL_NOTIFICATION("local_notif"),
		BANNER_VIEW("banner_view"),
		EMBEDDED_VIEW("embedded_view");

		/**
		 * values[0] is the canonical value; any further entries are aliases.
		 */
		private final String[] values;

		CampaignType(String... values) {
			this.values = values;
		}

		public String getValue() {
			return values[0];
		}

		/**
		 * Case-insensitive match against every value, so "AUTOMATED_RICH" matches IN_APP_URL; a
		 * null otherValue gives false.
		 */
		public boolean matchString(String otherValue) {
			boolean match = false;
			for (String value : this.values) {
				match = match || value.equalsIgnoreCase(otherValue);
			}
			return match;
		}
	}

	private static final String KEY_CAMPAIGN_IDENTIFIER = "identifier";
	private static final String KEY_CAMPAIGN_NAME = "name";
	private static final String KEY_CAMPAIGN_START_DATE = "start_date";
	private static final String KEY_CAMPAIGN_END_DATE = "end_date";
	private static final String KEY_CAMPAIGN_START_INSTANT = "start_instant";
	private static final String KEY_CAMPAIGN_END_INSTANT = "end_instant";
	private static final String KEY_CAMPAIGN_TYPE = "type";
	private static final String KEY_CAMPAIGN_CONTENTS = "contents";
	private static final String KEY_CAMPAIGN_TRIGGERS_CONF = "triggers_conf";
	private static final String KEY_CAMPAIGN_DELAY = "delay";

	private static final String KEY_TITLE = "title";
	private static final String KEY_BODY = "body";

	private static final Ln logger = new Ln(Campaign.class);

	/* ************************************************************************************************** */
	/* **** { Private Attributes }																		  */
	/* ************************************************************************************************** */
	private long databaseId;
	private String identifier;
	private String name;
	private Date startDate;
	private Date endDate;
	private CampaignTriggerConf triggerConf;
	private CampaignType type;
	private JSONObject content;
	private boolean isViewed;
	private boolean isTriggered;
	private boolean isCanceled;
	private boolean hasTrigger;
	private int delay;

	//-- FollowPushAdapter attributes
	private String messageTitle;
	private String messageBody;

	public Campaign() {}

	/* ************************************************************************************************** */
	/* **** { Public Methods }																			  */
	/* ************************************************************************************************** */
	public static Campaign createCampaign(String identifier, String typeValue, JSONObject campaignContents) throws Exception {
		// Branches are tried in order. BANNER_VIEW and EMBEDDED_VIEW have no branch here, so they
		// end in the exception like unknown strings.
		Campaign campaign;
		if (CampaignType.CLASSIC.matchString(typeValue)) {
			campaign = ClassicCampaign.parse(identifier, campaignContents);
		} else if (CampaignType.EVALUATION.matchString(typeValue)) {
			campaign = EvaluationCampaign.parse(identifier, campaignContents);
		} else if (CampaignType.IN_APP_URL.matchString(typeValue)) {
			campaign = InAppUrlCampaign.parse(identifier, campaignContents);
		} else if (CampaignType.LOCAL_NOTIFICATION.matchString(typeValue)) {
			campaign = LocalNotificationCampaign.parse(identifier, campaignContents);
		} else if (CampaignType.IN_APP_TEMPLATE.matchString(typeValue)) {
			campaign = InAppTemplateCampaign.parse(identifier, campaignContents);
		} else {
			String message = "Unknown type : " + typeValue;
			logger.e(message);
			throw new Exception(message);
		}

		// A missing title or body becomes null through the null fallback; createFollowMessage
		// later uses these two values.
		campaign.messageTitle = campaignContents.optString(KEY_TITLE, null);
		campaign.messageBody = campaignContents.optString(KEY_BODY, null);
		return campaign;
	}

	public static Campaign parse(JSONObject json) throws Exception {

		// getString and getJSONObject throw JSONException when type, identifier, contents or name
		// is missing, so parse fails instead of building a partial campaign.
		String typeValue = json.getString(KEY_CAMPAIGN_TYPE);
		String identifier = json.getString(KEY_CAMPAIGN_IDENTIFIER);
		JSONObject campaignContents = json.getJSONObject(KEY_CAMPAIGN_CONTENTS);

		Campaign campaign;

		campaign = createCampaign(identifier, typeValue, campaignContents);

		campaign.setName(json.getString(KEY_CAMPAIGN_NAME));
		// An *_instant value takes priority and is parsed without a timezone; otherwise the *_date
		// key is read through JsonUtils.
		campaign.setStartDate(json.has(KEY_CAMPAIGN_START_INSTANT) ? DateUtils.parseDateTimeWithoutTimezone(json.getString(KEY_CAMPAIGN_START_INSTANT)) : JsonUtils.dateForKey(json, KEY_CAMPAIGN_START_DATE));
		campaign.setEndDate(json.has(KEY_CAMPAIGN_END_INSTANT) ? DateUtils.parseDateTimeWithoutTimezone(json.getString(KEY_CAMPAIGN_END_INSTANT)) : JsonUtils.dateForKey(json, KEY_CAMPAIGN_END_DATE));
		campaign.setContent(campaignContents);
		campaign.setDelay(json.optInt(KEY_CAMPAIGN_DELAY, 0)); // If unspecified, default to zero.

		JSONObject triggerJson = json.optJSONObject(KEY_CAMPAIGN_TRIGGERS_CONF);

		// The trigger conf is parsed only when the key carries a value, and hasTrigger records
		// that outcome for later checks.
		boolean hasTrigger = JsonUtils.isValuePresentForKey(json, KEY_CAMPAIGN_TRIGGERS_CONF);

		if (hasTrigger) {
			CampaignTriggerConf campaignTriggerConf = CampaignTriggerConf.parse(triggerJson);
			campaign.setTriggerConf(campaignTriggerConf);
		}

		campaign.setHasTrigger(hasTrigger);

		return campaign;
	}

	/**
	 * Each key of json maps to one campaign object. A campaign that fails to parse is reported to
	 * requestManager under its key and skipped, so the others still load; three keys with one bad
	 * entry give a list of two.
	 */
	public static List<Campaign> parseList(JSONObject json, RequestManager requestManager) {
		List<Campaign> campaigns = new ArrayList<>();
		Iterator<String> it = json.keys();
		while (it.hasNext()) {
			String key = it.next();
			try {
				Campaign c = Campaign.parse(json.getJSONObject(key));
				campaigns.add(c);
			} catch (Exception e) {
				requestManager.logCampaignError(key, "An error occurred while parsing " + key + " : " + e.getMessage());
			}
		}
		return campaigns;
	}

	public abstract void redisplayCampaign(Context context);

	/* ****************************************** FONCTIONS DE CONVENTIONS ****************************************** */

	@Override
	public int describeContents() {
		return 0;
	}

	/* ********************************************** HASHCODE / EQUALS ********************************************* */


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Campaign)) return false;
		Campaign campaign = (Campaign) o;
		// Equality rests on identifier alone, matching hashCode, so two campaigns with the same
		// identifier but different content are equal in sets and maps.
		return identifier.equals(campaign.identifier);
	}

	@Override
	public int hashCode() {
		return identifier.hashCode();
	}

	/* ************************************************** TO STRING ************************************************* */

	@Override
	public String toString() {
		return "Campaign{" +
				"databaseId=" + databaseId +
				", identifier='" + identifier + '\'' +
				", name='" + name + '\'' +
				", startDate=" + startDate +
				", endDate=" + endDate +
				", type=" + type +
				", content='" + content + '\'' +
				", isViewed=" + isViewed + '\'' +
				", isTriggered=" + isTriggered + '\'' +
				", isCanceled=" + isCanceled + '\'' +
				", delay=" + delay + '\'' +
				'}';
	}

	/* ************************************************************************************************** */
	/* **** { Helper Methods }																			  */
	/* ************************************************************************************************** */


	public List<? extends CampaignGeofencingArea> getAllMonitoredGeofences() {
		// Returns an empty list when no trigger configuration was parsed.
		if(triggerConf == null) return new ArrayList<CampaignGeofencingArea>();

		return triggerConf.getAllMonitoredGeofences();
	}

	public List<CampaignTriggerEventConf> getAllTriggerEventConfs() {
		// Flattens the event confs of every trigger into one list, skipping triggers that have
		// none; the list is empty when triggerConf is null.
		List<CampaignTriggerEventConf> triggerEventConfs = new ArrayList<>();
		if(triggerConf == null) return triggerEventConfs;

		List<CampaignTrigger> triggers = triggerConf.getCampaignTriggers();
		for (CampaignTrigger trigger : triggers) {
			List<CampaignTriggerEventConf> eventConfs = trigger.getEventConfs();
			if (eventConfs != null) triggerEventConfs.addAll(eventConfs);
		}

		return triggerEventConfs;
	}

	public List<CampaignTriggerEvent> getAllUnlessEvents() {
		// Returns an empty list when there is no trigger configuration or no unless event.
		if(triggerConf == null) return new ArrayList<CampaignTriggerEvent>();
		CampaignTriggerUnlessEvent unlessEvent = triggerConf.getUnlessEvent();
		if(unlessEvent == null) return new ArrayList<CampaignTriggerEvent>();

		return unlessEvent.getEvents();
	}

	public List<CampaignTrigger> getCampaignTriggers() {
		return triggerConf.getCampaignTriggers();
	}

	public CampaignType getCampaignType() {
		return type;
	}

	public JSONObject getContent() {
		return content;
	}

	public long getDatabaseId() {
		return databaseId;
	}

	public int getDelay() {
		return delay;
	}

	public Date getEndDate() {
		return endDate;
	}

	public String getIdentifier() {
		return identifier;
	}

	public CampaignTriggerEvent getLocationInAreaEvent() {
		if(triggerConf==null) return null;

		return triggerConf.getLocationInAreaEvent();
	}

	/**
	 * Precondition: triggerConf must be set, and shouldTrigger checks this before calling. A null
	 * location returns an empty list. An area matches when distanceTo, which gives meters, is
	 * strictly below getRadius, so a radius of 100 with a distance of 99.5 matches and a distance
	 * of exactly 100 does not.
	 */
	public List<String> getMatchingGeofencingAreas(Location location) {
		List<String> matchingAreas = new ArrayList<>();
		if(location == null) return matchingAreas;
		List<CampaignGeofencingArea> geofencingAreas = triggerConf.getGeofencingAreas();

		if(geofencingAreas == null) return matchingAreas;

		for(CampaignGeofencingArea area : geofencingAreas) {
			if(location.distanceTo(area.getLocation()) < area.getRadius()) {
				matchingAreas.add(area.getAreaId());
			}
		}

		return matchingAreas;
	}

	public String getName() {
		return name;
	}

	public Date getStartDate() {
		return startDate;
	}

	public CampaignTriggerConf getTriggerConf() {
		return triggerConf;
	}

	public boolean hasTrigger() {
		return hasTrigger;
	}

	public boolean isCanceled() {
		return isCanceled;
	}

	public boolean isEveryTime() {
		return triggerConf != null && triggerConf.isEveryTime();
	}

	public boolean isTriggered() {
		return isTriggered;
	}

	public boolean isViewed() {
		return isViewed;
	}

	/**
	 * Location is needed only when the conf has an in-area event and the log could match it: a
	 * session-start log needs a session event, and any other log needs a matching tag.
	 */
	public boolean requiresLocation(Log log) {
		if (triggerConf == null) return false;

		if (!triggerConf.containsInAreaEvent()) return false;

		if (log.isStartSession()) { //-- Session
			return triggerConf.containsSessionEvent();
		} else {
			return triggerConf.containsTag(log);
		}
	}

	public void setCanceled(boolean canceled) {
		isCanceled = canceled;
	}

	public void setContent(JSONObject content) {
		this.content = content;
	}

	public void setDatabaseId(long databaseId) {
		this.databaseId = databaseId;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setHasTrigger(boolean hasTrigger) {
		this.hasTrigger = hasTrigger;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setTriggerConf(CampaignTriggerConf triggerConf) {
		this.triggerConf = triggerConf;
	}

	public void setTriggered(boolean triggered) {
		isTriggered = triggered;
	}

	public void setType(CampaignType type) {
		this.type = type;
	}

	public void setViewed(boolean viewed) {
		isViewed = viewed;
	}

	/**
	 * Check if any of the current "unless" event has been triggered.
	 *
	 * @return Return true, if the campaign should be canceled
	 */
	public boolean shouldCancel() {
		// Without a configuration or an unless event, the campaign is never cancelled.
		if (null == triggerConf) return false;
		CampaignTriggerUnlessEvent unlessEvent = triggerConf.getUnlessEvent();
		if (null == unlessEvent) return false;

		BooleanLogic booleanLogic = unlessEvent.getBooleanLogic();
		// A null logic defaults to OR.
		if (booleanLogic == null) booleanLogic = BooleanLogic.OR;

		// Folding starts from the logic's neutral value, which is also the result when the event
		// list is null; each event's unless flag is then combined in turn through process.
		boolean booleanValue = booleanLogic.getNeutral();

		final List<CampaignTriggerEvent> events = unlessEvent.getEvents();
		if (events == null) return booleanValue;

		for (final CampaignTriggerEvent event : events) {
			booleanValue = booleanLogic.process(booleanValue, event.isUnlessEventTriggered());
		}

		return booleanValue;
	}

	/**
	 * Uses the same fold as shouldCancel over the campaign triggers. Each trigger receives the ids
	 * of the geofence areas containing location and the event code.
	 */
	public boolean shouldTrigger(final Location location, final int eventCode) {
		if (null == triggerConf) return false;
		final List<CampaignTrigger> campaignTriggers = triggerConf.getCampaignTriggers();
		if (campaignTriggers == null) return false;

		BooleanLogic booleanLogic = triggerConf.getBooleanLogic();
		if (booleanLogic == null) booleanLogic = BooleanLogic.OR;

		boolean booleanValue = booleanLogic.getNeutral();

		final List<String> matchingGeofencingAreaIds = getMatchingGeofencingAreas(location);
		for (final CampaignTrigger campaignTrigger : campaignTriggers) {
			booleanValue = booleanLogic.process(booleanValue, campaignTrigger.isTriggered(matchingGeofencingAreaIds, eventCode));
		}

		return booleanValue;
	}

	/* ************************************************************************************************** */
	/* **** { Parceling Methods }																		  */
	/* ************************************************************************************************** */

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only identifier, content, delay and type are parcelled, and the Parcel constructor must
		// read them in this exact order. Name, dates, the trigger conf and the state flags are not
		// carried.
		dest.writeString(identifier);
		dest.writeString(content.toString());
		dest.writeInt(delay);
		dest.writeString(type.name());
	}

	/**
	 * content becomes null if the string is not valid JSON; valueOf throws
	 * IllegalArgumentException for an unknown type name.
	 */
	public Campaign(Parcel in) {
		identifier = in.readString();
		try {
			content = new JSONObject(in.readString());
		} catch (JSONException e) {
			content = null;
		}
		delay = in.readInt();
		type = CampaignType.valueOf(in.readString());
	}

	//-- FollowPushAdapter implementation
	@NonNull
	@Override
	public FollowMessage createFollowMessage() {
		// Title and body come from the contents read in createCampaign, and the raw data is the
		// whole contents object.
		FollowMessage message = new FollowMessage();
		message.setTitle(messageTitle);
		message.setBody(messageBody);
		message.setDate(new Date(TimeUtils.getCurrentTimeMillis()));
		message.setIdentifier(getIdentifier());
		message.setRawData(content);
		return message;
	}

	/**
	 * Returns false when db is null or the deletion fails. Template files of IN_APP_TEMPLATE
	 * campaigns are removed only after a successful database delete.
	 */
	public boolean delete(Database db) {
		boolean success = false;
		if (null != db) {
			success = db.deleteCampaign(this);
			if (success) {
				if (type.equals(CampaignType.IN_APP_TEMPLATE)) {
					InAppTemplateManager.deleteFiles(identifier);
				}
				logger.d("Campaign " + identifier + " deleted. No longer on going.");
			}
		}
		return success;
	}

}
