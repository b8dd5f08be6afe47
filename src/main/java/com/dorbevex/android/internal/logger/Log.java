/*
 * Represents one event logged in a session. It is built either from caller input through the
 * create factories or from a stored database row, and is passed between components as a
 * Parcelable. The private constructor fills in defaults and works out the byte size when none is
 * given. toSend turns the event into JSON for upload, while the Name constants and the is… methods
 * sort events by their name. writeToParcel and the Parcel constructor must read and write the
 * fields in the same order.
 */
package com.dorbevex.android.internal.logger;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorbevex.android.EventNameValidator;
import com.dorbevex.android.internal.utils.DateUtils;
import com.dorbevex.android.internal.utils.Ln;

import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Log implements Parcelable
{
    /**
     * Parcelable requires this so the framework can rebuild a Log through the Parcel constructor
     * below.
     */
    public static final Creator CREATOR = new Creator()
    {
        @Override
        public Log createFromParcel(Parcel source)
        {
            return new Log(source);
        }

        @Override
        public Log[] newArray(int size)
        {
            return new Log[size];
        }
    };
    /**
     * Upper bound on name length, passed to EventNameValidator in isValid.
     */
    private static final int MAXIMUM_SIZE_NAME = 255;
    private final Ln logger = new Ln(this.getClass());
    private final long databaseId;
    private final long sessionLocalId;
    private final Type logType;
    @NonNull private final Date date;
    @NonNull private final String name;
    @NonNull private final Details details;
    @Nullable private final String userId;
    private final boolean sent;
    /**
     * Byte size of the event, either read back from the byte_size column or computed by
     * calculateRequestSizeOfTheLog.
     */
    @NonNull private final long numberOfCharacters;

    /**
     * Boxed parameters let callers pass null to get a default: id 0, the current date, empty
     * details and not sent. sessionLocalId is unboxed directly, so a null there throws
     * NullPointerException.
     */
    private Log(Long databaseId, Long sessionLocalId, Type logType, Date date, @NonNull String name, Details details, @Nullable String userId, Boolean sent, Long numberOfCharacters)
    {
        this.databaseId = databaseId != null ? databaseId : 0;
        this.sessionLocalId = sessionLocalId;
        this.logType = logType;
        this.date = date != null ? date : new Date();
        this.name = name;
        this.details = details != null ? details : Details.create();
        this.userId = userId;
        this.sent = sent != null ? sent : false;
        // Must stay the last assignment, because calculateRequestSizeOfTheLog reads logType, date,
        // name, details and userId, which have to be set by this point.
        this.numberOfCharacters = numberOfCharacters != null ? numberOfCharacters : calculateRequestSizeOfTheLog();
    }

    /**
     * Adds the default-charset byte lengths of the type, date string, name and user id, plus
     * details.charactersLength(). For example, type CUSTOM adds 6 and name "Tap" adds 3. A null
     * logType still adds 4, because String.valueOf gives "null".
     */
    private long calculateRequestSizeOfTheLog()
    {
        long requestSize = String.valueOf(logType).getBytes().length;
        String convertedDate = convertDateToString();

        // convertDateToString may return null, and then the date adds nothing.
        if (convertedDate != null)
        {
            requestSize += convertedDate.getBytes().length;
        }

        if (name != null)
        {
            requestSize += name.getBytes().length;
        }
        requestSize += details.charactersLength();

        if (userId != null)
        {
            requestSize += userId.getBytes().length;
        }
        return requestSize;
    }

    /**
     * Every create overload gives a new, unstored event: databaseId 0, sent false, and a computed
     * size. The overloads differ only in how details is built. The session must be non-null.
     */
    public static Log create(Session session, Type type, Date date, String name, String userId)
    {
        return new Log(null, session.getLocalId(), type, date, name, Details.create(), userId, null, null);
    }

    public static Log create(Session session, Type type, Date date, String name, Map<String, Object> details, String userId)
    {
        return new Log(null, session.getLocalId(), type, date, name, Details.create(details), userId, null, null);
    }

    public static Log create(Session session, Type type, Date date, String name, JSONObject details, String userId)
    {
        return new Log(null, session.getLocalId(), type, date, name, Details.create(details), userId, null, null);
    }

    public static Log create(Session session, Type type, Date date, String name, String details, String userId)
    {
        return new Log(null, session.getLocalId(), type, date, name, Details.create(details), userId, null, null);
    }

    /**
     * Columns are looked up by name. The stored byte_size is reused instead of being recomputed. A
     * log_type ordinal with no matching Type becomes a null type.
     */
    public static Log create(Cursor cursor)
    {
        long databaseId = cursor.getLong(cursor.getColumnIndex("_id"));
        long sessionDatabaseId = cursor.getLong(cursor.getColumnIndex("session_local_id"));
        Type logType = Type.fromOrdinal(cursor.getInt(cursor.getColumnIndex("log_type")));
        Date logDate = new Date(cursor.getLong(cursor.getColumnIndex("log_date")));
        String logName = cursor.getString(cursor.getColumnIndex("log_name"));
        Details logDetails = Details.unserialize(cursor.getString(cursor.getColumnIndex("log_details")));
        String logUserId = cursor.getString(cursor.getColumnIndex("log_user_id"));
        // Only the value 1 counts as sent; any other stored value reads as false.
        boolean logSent = cursor.getInt(cursor.getColumnIndex("log_sent")) == 1;
        long numberOfCharacters = cursor.getLong(cursor.getColumnIndex("byte_size"));
        return new Log(databaseId, sessionDatabaseId, logType, logDate, logName, logDetails, logUserId, logSent, numberOfCharacters);
    }

    /**
     * Compares every field, including databaseId, sent and the date to the millisecond. Two events
     * with the same content but different row ids are therefore not equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        Log log = (Log) o;
        boolean sameName = name.equals(log.name);
        boolean sameDetails = details.equals(log.details);
        // userId may be null, so it is compared null-safely. name and details are dereferenced
        // directly.
        boolean sameUserId = userId != null ? userId.equals(log.userId) : log.userId == null;
        return databaseId == log.databaseId && sessionLocalId == log.sessionLocalId && sent == log.sent
               && numberOfCharacters == log.numberOfCharacters && logType == log.logType
               && date.getTime() == log.date.getTime() && sameName && sameDetails && sameUserId;
    }

    public long getDatabaseId()
    {
        return databaseId;
    }

    public long getSessionLocalId()
    {
        return sessionLocalId;
    }

    public Type getLogType()
    {
        return logType;
    }

    @NonNull
    public Date getDate()
    {
        return date;
    }

    @NonNull
    public String getName()
    {
        return name;
    }

    @Nullable
    public String getUserId()
    {
        return userId;
    }

    public boolean isSent()
    {
        return sent;
    }

    public long getNumberOfCharacters()
    {
        return numberOfCharacters;
    }

    /**
     * False only for the templates-downloaded, entered-area and exited-area names; every other
     * name, null included, gives true.
     */
    public boolean shouldBeSent()
    {
        return !Name.IN_APP_TEMPLATES_DOWNLOADED.equals(name) && !Name.USER_EXITED_AREA.equals(name) && !Name.USER_ENTERED_AREA.equals(name);
    }

    public boolean isAutomatic()
    {
        return Type.AUTOMATIC.equals(logType);
    }

    /**
     * Valid only when the validator returns non-null for the name under the 255 limit and the
     * details also report themselves valid.
     */
    public boolean isValid()
    {
        return EventNameValidator.validateEventName(MAXIMUM_SIZE_NAME, name) != null && details.isValid();
    }

    @NonNull
    public Details getDetails()
    {
        return details;
    }

    @Nullable
    public String convertDateToString()
    {
        return DateUtils.convertDateTimeToString(date);
    }

    public boolean isDidReceiveTheCampaign()
    {
        return Name.DID_RECEIVE_THE_CAMPAIGN.equals(name);
    }

    public boolean isInAppDisplayed()
    {
        return Name.IN_APP_DISPLAYED.equals(name);
    }

    public boolean isInAppDismissed()
    {
        return Name.IN_APP_DISMISSED.equals(name);
    }

    public boolean isStartSession()
    {
        return Name.START_SESSION.equals(name);
    }

    public boolean isEndSession()
    {
        return Name.END_SESSION.equals(name);
    }

    public boolean isUserEnteredArea()
    {
        return Name.USER_ENTERED_AREA.equals(name);
    }

    public boolean isUserExitedArea()
    {
        return Name.USER_EXITED_AREA.equals(name);
    }

    public boolean isUserOptedOut()
    {
        return Name.USER_OPTED_OUT.equals(name);
    }

    /**
     * Builds the upload JSON. The type is sent as its ordinal, so CUSTOM becomes 2. With Android's
     * JSONObject, putting a null value drops the key, so a null user id or date leaves that key
     * out.
     */
    public JSONObject toSend()
    {
        JSONObject detailsJSON = new JSONObject();
        try
        {
            detailsJSON.put("logDate", convertDateToString());
            detailsJSON.put("logType", logType != null ? logType.ordinal() : null);
            detailsJSON.put("logUserId", userId);
            detailsJSON.put("logDetails", details.toSend());
            detailsJSON.put("logName", name);
        }
        catch(JSONException e)
        {
            // If put fails, the keys added before the failure are still returned.
            logger.e("Cannot of JSON of FALog", e);
        }
        return detailsJSON;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(databaseId);
        dest.writeLong(sessionLocalId);
        // -1 stands for a null type; on reading, fromOrdinal(-1) returns null, so a null type
        // survives the round trip.
        dest.writeInt(logType != null ? logType.ordinal() : -1);
        dest.writeLong(date.getTime());
        dest.writeString(name);
        dest.writeParcelable(details, flags);
        // 1 marks a null user id
        dest.writeByte((byte) (userId == null ? 1 : 0));
        dest.writeString(userId);
        dest.writeInt(sent ? 1 : 0);
        dest.writeLong(numberOfCharacters);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other corrupts every later field.
     */
    public Log(Parcel source)
    {
        databaseId = source.readLong();
        sessionLocalId = source.readLong();
        logType = Type.fromOrdinal(source.readInt());
        date = new Date(source.readLong());
        name = source.readString();
        details = source.readParcelable(Details.class.getClassLoader());
        // The flag is read before the string so that the null check does not depend on what
        // readString returns.
        boolean userIsNull = source.readByte() == 1;
        String userId = source.readString();
        this.userId = userIsNull ? null : userId;
        // sent travels as an int, 1 or 0, unlike the byte used for the null-user flag.
        this.sent = source.readInt() == 1;
        this.numberOfCharacters = source.readLong();
    }

    @Override
    public String toString()
    {
        // Prints every field for debugging, including the details and the user id.
        return "FALog{" + "databaseId=" + databaseId + ", sessionLocalId=" + sessionLocalId + ", logType=" + logType +
               ", date=" + date + ", name='" + name + '\'' + ", details='" + details + '\'' + ", userId='" + userId + '\'' +
               ", sent='" + sent + '\'' + ", numberOfCharacters='" + numberOfCharacters + '\'' + '}';
    }

    /**
     * The ordinals are stored in the log_type column, written to parcels and sent as logType.
     * Reordering or inserting constants would change the meaning of stored and uploaded events.
     */
    public enum Type
    {
        SYSTEM,
        ERROR,
        CUSTOM,
        AUTOMATIC;

        /**
         * Searches values() instead of indexing it, so an out-of-range ordinal returns null rather
         * than throwing. For example, 3 gives AUTOMATIC, while 4 or -1 give null.
         */
        @Nullable
        public static Type fromOrdinal(int ordinal)
        {
            Type result = null;
            for(Type type : values())
            {
                if(ordinal == type.ordinal())
                {
                    result = type;
                    break;
                }
            }
            return result;
        }
    }

    /**
     * Name strings that the predicates and shouldBeSent compare against name with equals.
     */
    public class Name
    {
        public static final String START_SESSION = "FALogNameStartSession";
        public static final String END_SESSION = "FALogNameEndSession";
        public static final String PUSH_MESSAGE_RECEIVED = "FALogNamePushMessageReceived";
        public static final String PUSH_OPENED = "FALogNameApplicationOpenedFromPushMessage";
        public static final String DID_RECEIVE_THE_CAMPAIGN = "FALogNameDidReceiveTheCampaign";
        public static final String IN_APP_DISPLAYED = "FALogNameInAppDisplayed";
        public static final String IN_APP_DISMISSED = "FALogNameInAppDismissed";
        public static final String LOCATION = "FALogNameLocation";
        public static final String UNLESS_CONDITIONS_REACHED = "FALogNameUnlessConditionsReached";
        public static final String TRIGGERS_REACHED = "FALogNameTriggersReached";
        public static final String IN_APP_TEMPLATES_DOWNLOADED = "FALogNameInAppTemplatesDownloaded";
        public static final String USER_ENTERED_AREA = "FALogNameUserEnteredArea";
        public static final String USER_EXITED_AREA = "FALogNameUserExitedArea";
        public static final String USER_OPTED_OUT = "FALogNameUserOptedOut";
        public static final String CRASH = "FALogNameCrash";
        public static final String EVALUATION_BOOSTER_POS_PRESSED = "FALogNameInAppEvaluationPosPressed";
        public static final String EVALUATION_BOOSTER_NEG_PRESSED = "FALogNameInAppEvaluationNegPressed";
        public static final String EVALUATION_BOOSTER_RATE_PRESSED = "FALogNameInAppEvaluationRatePressed";
        public static final String ENTER_BACKGROUND = "FALogNameEnterBackground";
        public static final String ENTER_FOREGROUND = "FALogNameEnterForeground";
        public static final String CAMPAIGN_ACTION = "FALogNameCampaignAction";
        public static final String CAMPAIGN_ERROR = "FALogNameCampaignError";
    }
}
