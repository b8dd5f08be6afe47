/*
 * Holds one analytics session: its ids, start and end dates, closed and opt-in flags, the app and
 * device settings captured when it began, and optionally its logs. It is built in one of three
 * ways: fresh from the current time and Configuration values, from a database cursor row, or from
 * a Parcel. writeToParcel and the Parcel constructor must keep one field order. save inserts a row
 * into the sessions table. updateEndDate derives the end date from the attached logs, so setLogs
 * must be called first for it to return anything other than the start date. equals compares every
 * field, including logs.
 */
package com.dorbevex.android.internal.logger;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.storage.Database;
import com.dorbevex.android.internal.utils.Ln;
import com.dorbevex.android.internal.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class Session implements Parcelable {

    // session information
    @Nullable
    private String sessionId = null;

    /**
     * 0 for a locally created session. Only the cursor constructor takes the row's _id.
     */
    private final long databaseId;
    private final long localId;
    private final Date startDate;
    /**
     * Set only by updateEndDate or read from a parcel. The cursor and local constructors leave it
     * null.
     */
    private @Nullable Date endDate;
    private boolean closed = false;
    /**
     * Null for local and cursor-built sessions until setLogs is called. The Parcel constructor
     * always creates a list.
     */
    private @Nullable List<Log> logs;
    @Nullable
    private final String appVersion;
    private final int sessionTimeOut;
    private final int buildNumber;
    private final String osVersion;
    private final String languageCode;
    @Nullable
    private final String countryCode;
    private final int timeZoneOffset;
    private final String timeZoneName;
    private final String sdkVersion;
    private final int mobileCountryCode;
    private final int mobileNetworkCode;
    private final boolean isOptIn;

    private final Ln logger = new Ln(Session.class);

    /**
     * Used to construct the object from a parcel as passed between processes.
     *
     * @param in the parcel containing the property values to apply to the new Session instance
     */
    public Session(Parcel in) {
        databaseId = in.readLong();
        localId = in.readLong();
        sessionId = in.readString();
        startDate = new Date(in.readLong());
        // The flag byte is inverted: 0x01 means endDate is null and no timestamp follows, while
        // 0x00 means a long of milliseconds comes next.
        endDate = in.readByte() == 0x01 ? null : new Date(in.readLong());
        closed = in.readInt() == 0x01;
        logs = new ArrayList<>();
        // readList fills the new list with the Log objects written by writeList. Log's class
        // loader is passed so they can be rebuilt.
        in.readList(logs, Log.class.getClassLoader());
        appVersion = in.readString();
        sessionTimeOut = in.readInt();
        buildNumber = in.readInt();
        osVersion = in.readString();
        languageCode = in.readString();
        countryCode = in.readString();
        timeZoneOffset = in.readInt();
        timeZoneName = in.readString();
        sdkVersion = in.readString();
        mobileCountryCode = in.readInt();
        mobileNetworkCode = in.readInt();
        // Any int other than 0x01 reads as opt-out, matching the 0x01 or 0x00 written by
        // writeToParcel.
        isOptIn = in.readInt() == 0x01;
    }

    /**
     * Used to construct the object from a database row.
     *
     * @param in: cursor from which the object is instantiated
     */
    public Session(Cursor in) {
        // Columns are looked up by name. The row's end date and logs are not read, so endDate and
        // logs start as null.
        databaseId = in.getLong(in.getColumnIndex("_id"));
        localId = in.getLong(in.getColumnIndex("session_local_id"));
        sessionId = in.getString(in.getColumnIndex("session_id"));
        startDate = new Date(in.getLong(in.getColumnIndex("start_date")));
        // Any positive stored value counts as closed, and the same goes for is_opt_in below.
        closed = in.getInt(in.getColumnIndex("closed")) > 0;
        appVersion = in.getString(in.getColumnIndex("appVersion"));
        sessionTimeOut = in.getInt(in.getColumnIndex("sessionTimeOut"));
        buildNumber = in.getInt(in.getColumnIndex("buildNumber"));
        osVersion = in.getString(in.getColumnIndex("osVersion"));
        languageCode = in.getString(in.getColumnIndex("languageCode"));
        countryCode = in.getString(in.getColumnIndex("countryCode"));
        timeZoneOffset = in.getInt(in.getColumnIndex("timeZoneOffset"));
        timeZoneName = in.getString(in.getColumnIndex("timeZoneName"));
        sdkVersion = in.getString(in.getColumnIndex("sdkVersion"));
        mobileCountryCode = in.getInt(in.getColumnIndex("mobileCountryCode"));
        mobileNetworkCode = in.getInt(in.getColumnIndex("mobileNetworkCode"));
        isOptIn = in.getInt(in.getColumnIndex("is_opt_in")) > 0;
    }

    /**
     * Instantiate a local FASession object
     * whose local id and start date come from the current time,
     * with the given session time out and opt-in state
     */
    public Session(int timeOut, boolean isOptIn) {
        databaseId = 0L;
        // localId is the creation time in milliseconds, and startDate is built from the same
        // value, so for a local session the two always match.
        localId = TimeUtils.getCurrentTimeMillis();
        startDate = new Date(localId);
        appVersion = Configuration.getBundleVersionName();
        sessionTimeOut = timeOut;
        buildNumber = Configuration.getBuildNumber();
        osVersion = Configuration.getOs();
        languageCode = Configuration.getLang();
        countryCode = Configuration.getCountryCode();
        timeZoneOffset = Configuration.getTimezoneOffset();
        timeZoneName = Configuration.getTimeZoneName();
        sdkVersion = NorleNor.getSDKVersion();
        mobileCountryCode = Configuration.getMcc();
        mobileNetworkCode = Configuration.getMnc();
        this.isOptIn = isOptIn;
    }

    private void setEndDate(@NonNull Date date) {
        this.endDate = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Session.class != o.getClass()) return false;

        Session that = (Session) o;

        if (databaseId != that.databaseId) return false;
        if (localId != that.localId) return false;
        if (closed != that.closed) return false;
        if (sessionTimeOut != that.sessionTimeOut) return false;
        if (buildNumber != that.buildNumber) return false;
        if (timeZoneOffset != that.timeZoneOffset) return false;
        if (mobileCountryCode != that.mobileCountryCode) return false;
        if (mobileNetworkCode != that.mobileNetworkCode) return false;
        if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null) return false;
        // Start dates are compared by millisecond value.
        if (startDate.getTime() != that.startDate.getTime()) return false;
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) return false;
        // Lists are compared with List.equals, so a session with logs attached is not equal to the
        // same session with logs left null.
        if (logs != null ? !logs.equals(that.logs) : that.logs != null) return false;
        if (appVersion != null ? !appVersion.equals(that.appVersion) : that.appVersion != null)
            return false;
        if (!osVersion.equals(that.osVersion)) return false;
        if (!languageCode.equals(that.languageCode)) return false;
        if (countryCode != null ? !countryCode.equals(that.countryCode) : that.countryCode != null)
            return false;
        if (!timeZoneName.equals(that.timeZoneName)) return false;
        if (!sdkVersion.equals(that.sdkVersion)) return false;
        if (this.isOptIn != that.isOptIn) return false;
        return true;
    }

    /**
     * @return the version name of the application
     */
    @Nullable
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * @return the build number of the application
     */
    public int getBuildNumber() {
        return buildNumber;
    }

    /**
     * Calculates the size in bytes of the session id.
     *
     * @return the number of bytes of the session id, or 0 if it is not set
     */
    public long getByteSizeForPayload() {
        // The length is counted on getBytes() in the platform default charset. For example, "ab1"
        // gives 3, while a non-ASCII character counts as more than one byte under UTF-8.
        if (sessionId != null) {
            return String.valueOf(sessionId).getBytes().length;
        }
        return 0L;
    }

    /**
     * @return the country code
     */
    @Nullable
    public String getCountryCode() {
        return countryCode;
    }

    public long getDatabaseId() {
        return databaseId;
    }

    /**
     * @return the date at which the session ends
     */
    @Nullable
    public Date getEndDate() {
        return endDate;
    }

    /**
     * @return the language code
     */
    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * @return the session's local id
     */
    public long getLocalId() {
        return localId;
    }

    /**
     * @return the logs of the object Session
     */
    public List<Log> getLogs() {
        return logs;
    }

    /**
     * @return the mobile country code
     */
    public int getMobileCountryCode() {
        return mobileCountryCode;
    }

    /**
     * @return the mobile network code
     */
    public int getMobileNetworkCode() {
        return mobileNetworkCode;
    }

    /**
     * @return the logs that have not been sent
     */
    public List<Log> getNotSentLogs() {
        // A new list is always returned, empty when no logs are attached, and it keeps the order
        // of logs.
        List<Log> result = new ArrayList<>();
        if (logs == null) {
            return result;
        }
        for (Log log : logs) {
            if (!log.isSent()) {
                result.add(log);
            }
        }
        return result;
    }

    /**
     * @return the version of the device's OS
     */
    public String getOsVersion() {
        return osVersion;
    }

    /**
     * @return the sdk version
     */
    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * @return the session's id
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * @return the session time out
     */
    public int getSessionTimeOut() {
        return sessionTimeOut;
    }

    /**
     * @return the date at which the session started
     */
    @NonNull
    public Date getStartDate() {
        return startDate;
    }

    /**
     * @return the name of the time zone
     */
    public String getTimeZoneName() {
        return timeZoneName;
    }

    /**
     * @return the difference between GMT and the session's time zone
     */
    public int getTimeZoneOffset() {
        return timeZoneOffset;
    }

    /**
     * Returns whether the this session contains a end session log
     *
     * @return true if it contains a end session log
     */
    public boolean hasEndSessionLog() {

        // With logs null, this logs an error and returns false, so logs must be set before the
        // answer means anything.
        if (getLogs() != null) {
            for (Log l : getLogs()) {
                if (l.isEndSession())
                    return true;
            }
        } else
            logger.e("called hasEndSession on an empty or null session : ");

        return false;
    }

    /**
     * @return whether the session has been closed
     */
    public boolean isClosed() {
        return closed;
    }

    /**
     * @return Whether this session corresponds to a opt-in state
     */
    public boolean isOptIn() {
        return isOptIn;
    }

    /**
     * This method saves the current session to the database
     *
     * @param database a database object
     * @return true if the session has been saved, false otherwise
     */
    public boolean save(@NonNull Database database){
        // Locks on the Database object, so saves through the same instance do not interleave. The
        // insert returns the new row id, or -1 on failure, which is turned into the boolean.
        // Neither sessionId nor endDate is written to the row.
        synchronized (database) {
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("start_date", startDate.getTime());
            contentvalues.put("session_local_id", localId);
            contentvalues.put("closed", closed ? 1 : 0);
            contentvalues.put("appVersion ", appVersion);
            contentvalues.put("sessionTimeOut ", sessionTimeOut);
            contentvalues.put("buildNumber ", buildNumber);
            contentvalues.put("osVersion ", osVersion);
            contentvalues.put("languageCode ", languageCode);
            contentvalues.put("countryCode ", countryCode);
            contentvalues.put("timeZoneOffset ", timeZoneOffset);
            contentvalues.put("timeZoneName ", timeZoneName);
            contentvalues.put("sdkVersion ", sdkVersion);
            contentvalues.put("mobileCountryCode ", mobileCountryCode);
            contentvalues.put("mobileNetworkCode ", mobileNetworkCode);
            contentvalues.put("is_opt_in ", isOptIn ? 1 : 0);
            long rowId = database.getDb().insert("sessions", null, contentvalues);
            return rowId != -1;
        }
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setLogs(List<Log> mLogs) {
        this.logs = mLogs;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FASession{");
        sb.append("databaseId=").append(databaseId);
        sb.append(", sessionLocalId=").append(localId);
        sb.append(", sessionId='").append(sessionId).append('\'');
        sb.append(", startDate=").append(startDate.toString());
        sb.append(", endDate=").append((Object) null);
        sb.append(", closed=").append(closed);
        sb.append(", logs=").append(logs);
        sb.append(", appVersion=").append(appVersion);
        sb.append(", sessionTimeOut=").append(sessionTimeOut);
        sb.append(", buildNumber=").append(buildNumber);
        sb.append(", osVersion=").append(osVersion);
        sb.append(", languageCode=").append(languageCode);
        sb.append(", countryCode=").append(countryCode);
        sb.append(", timeZoneOffset=").append(timeZoneOffset);
        sb.append(", timeZoneName=").append(timeZoneName);
        sb.append(", sdkVersion=").append(sdkVersion);
        sb.append(", mobileCountryCode=").append(mobileCountryCode);
        sb.append(", mobileNetworkCode=").append(mobileNetworkCode);
        sb.append(", isOptIn=").append(isOptIn);
        sb.append('}');
        return sb.toString();
    }

    /**
     * @return the updated end date
     */
    @NonNull
    public Date updateEndDate() {
        Date date;

        // The start date is the fallback result when no logs are attached or none ends the
        // session.
        long endDateMoreRecent = this.getStartDate().getTime();

        if (logs == null || logs.isEmpty()) {
            logger.e("empty session found with id : " + this.getLocalId());
        } else {
            // The scan stops at the first end-session log and returns its date. Otherwise the
            // result is the date of the last log in list order. For example, logs at 10, 30 and 20
            // ms with no end log give 20, while 10, an end log at 25, then 40 give 25.
            for (Log log : logs) {
                if (log.isEndSession()) {
                    setEndDate(log.getDate());
                    return log.getDate();
                } else {
                    endDateMoreRecent = log.getDate().getTime();
                }
            }
        }
        date = new Date(endDateMoreRecent);
        setEndDate(date);
        return date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order and types here must match the Parcel constructor exactly. A new field has to
        // be written and read at the same position.
        dest.writeLong(databaseId);
        dest.writeLong(localId);
        dest.writeString(sessionId);
        dest.writeLong(startDate.getTime());
        // 0x01 is written for a null endDate, and only a non-null one adds the timestamp,
        // mirroring the read side.
        dest.writeByte((byte) (endDate == null ? 0x01 : 0x00));
        if (endDate != null) {
            dest.writeLong(endDate.getTime());
        }
        dest.writeInt(closed ? 0x01 : 0x00);
        // A null logs list is written as a null list. The receiving side then holds an empty list
        // rather than null.
        dest.writeList(logs);
        dest.writeString(appVersion);
        dest.writeInt(sessionTimeOut);
        dest.writeInt(buildNumber);
        dest.writeString(osVersion);
        dest.writeString(languageCode);
        dest.writeString(countryCode);
        dest.writeInt(timeZoneOffset);
        dest.writeString(timeZoneName);
        dest.writeString(sdkVersion);
        dest.writeInt(mobileCountryCode);
        dest.writeInt(mobileNetworkCode);
        dest.writeInt(isOptIn ? 0x01 : 0x00);
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild sessions from a Parcel. It
     * delegates to the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Session createFromParcel(Parcel in) {
            return new Session(in);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };
}
