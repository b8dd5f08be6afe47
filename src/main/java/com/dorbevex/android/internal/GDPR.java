/*
 * Represents one GDPR access or erasure request, built from the current configuration and passed
 * as a Parcelable to the request worker queue for background sending. requestData builds it
 * through the private constructor, which records the configured user id and the current time and
 * derives a hex SHA-256 token from device id, user id and date. The public constructors rebuild an
 * instance from explicit values or from a Parcel, which they read in the same field order that
 * writeToParcel writes.
 */
package com.dorbevex.android.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorbevex.android.internal.service.RequestWorkerQueue;
import com.dorbevex.android.internal.utils.DateUtils;

import java.security.MessageDigest;
import java.util.Date;

public class GDPR implements Parcelable {

    private String userId;

    private String date;

    private String token;

    private TYPE typeOfRequests;

    private GDPR(TYPE typeOfRequests) {
        this.userId = Configuration.getUserId();
        this.date = DateUtils.convertDateTimeToString(new Date());
        // Only the hash input falls back to an empty string; the userId field itself stays null
        // when no user id is configured.
        String userId = this.userId != null ? this.userId : "";
        this.token = sha256(Configuration.getDeviceId() + ':' + userId + ':' + date);
        this.typeOfRequests = typeOfRequests;
    }

    public static void requestData(TYPE typeOfRequests, RequestWorkerQueue worker) {
        worker.requestGDPRDataInBackground(new GDPR(typeOfRequests));
    }

    private static String sha256(String base) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(base.getBytes("UTF-8"));
            StringBuffer hexString = new StringBuffer();

            for (byte byteHash : hash) {
                // Masking with 0xff maps a negative byte into 0..255, so byte -1 gives "ff"; a
                // value below 16 such as 0x0A gives "a" and is padded to "0a", so every byte adds
                // exactly two characters and the token is 64 characters long.
                String hex = Integer.toHexString(0xff & byteHash);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }

            return hexString.toString();
        } catch (Exception ex) {
            // A missing algorithm or encoding is rethrown unchecked, so the constructor declares
            // no checked exception.
            throw new RuntimeException(ex);
        }
    }

    public String getDate() {
        return date;
    }

    public String getToken() {
        return token;
    }

    public TYPE getTypeOfRequests() {
        return typeOfRequests;
    }

    public String getUserId() {
        return userId;
    }

    public enum TYPE {
        ACCESS_DATA, DELETE_DATA
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.date);
        dest.writeString(this.token);
        // The enum name is written last; the Parcel constructor must read userId, date, token and
        // type in this same order.
        dest.writeString(this.typeOfRequests.toString());
    }

    public GDPR(String userId, String date, String token, TYPE typeOfRequests) {
        this.userId = userId;
        this.date = date;
        this.token = token;
        this.typeOfRequests = typeOfRequests;
    }

    public GDPR(Parcel in) {
        this.userId = in.readString();
        this.date = in.readString();
        this.token = in.readString();
        // Any string other than the ACCESS_DATA name is read back as DELETE_DATA.
        this.typeOfRequests = in.readString().equals(TYPE.ACCESS_DATA.toString()) ? TYPE.ACCESS_DATA : TYPE.DELETE_DATA;
    }

    public static final Parcelable.Creator<GDPR> CREATOR = new Parcelable.Creator<GDPR>() {
        public GDPR createFromParcel(Parcel source) {
            return new GDPR(source);
        }

        public GDPR[] newArray(int size) {
            return new GDPR[size];
        }
    };

}
