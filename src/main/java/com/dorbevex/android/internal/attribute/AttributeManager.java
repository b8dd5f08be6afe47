package com.dorbevex.android.internal.attribute;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.norlenor.NorleNor;
import com.norlenor.internal.OptInAnalyticsState;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.service.RequestWorkerQueue;
import com.dorbevex.android.internal.storage.Database;
import com.dorbevex.android.internal.utils.ConvertType;
import com.dorbevex.android.internal.utils.DateUtils;
import com.dorbevex.android.internal.utils.Ln;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

/**
 * Validates user attribute calls, stamps them with the current customer id and type, and saves
 * them to the database. Every public setter returns false when the input is rejected or analytics
 * opt-in is off.
 */
public class AttributeManager {

    @VisibleForTesting
    public static final long MAXIMUM_NUMBER_ALLOWED_IN_SERVER = 9223372036854775807L;
    public static final String CUSTOMER_ID_TYPE_DEVICE = "device_id";
    private static final String CUSTOMER_ID_TYPE_USER = "user_id";

    @VisibleForTesting
    public static final int MAXIMUM_KEY_LENGTH = 256;

    @VisibleForTesting
    public static final int MAXIMUM_STRING_LENGTH = 256;
    public static final int MAX_SIZE_ACCEPTED = 450;
    private static final String SOR_SDK_ANDROID = "SOR-SDK_";

    private static final String USER_CITY = "city";
    private static final String USER_COUNTRY = "country";
    private static final String USER_DATE_OF_BIRTH = "date_of_birth";
    private static final String USER_EMAIL = "email";
    private static final String USER_FIRST_NAME = "first_name";
    private static final String USER_GENDER = "gender";
    private static final String USER_LAST_NAME = "last_name";
    private static final String USER_PROFILE_PICTURE_URL = "profile_picture_url";
    private static final String USER_REGION = "region";

    private static final Ln logger = new Ln(AttributeManager.class);

    private final OptInAnalyticsState optInAnalyticsState;
    private final Database database;

    private String customerId;
    private String customerIdType = CUSTOMER_ID_TYPE_USER;
    private String sor;
    private RequestWorkerQueue mRequestWorkerQueue;

    public AttributeManager(@NonNull final Context appContext, @NonNull final Database database, @NonNull final OptInAnalyticsState optInAnalyticsState) {
        this.database = database;
        // The SOR is "SOR-SDK_" followed by the 32 hex digits of the digest, so it is fixed for a
        // given platform and package.
        sor = SOR_SDK_ANDROID + md5(NorleNor.getSDKPlatform() + appContext.getPackageName());

        customerId = Configuration.getUserId();
        // A stored user id equal to the device id, ignoring case, counts as no user id, so the
        // type becomes device_id.
        if (customerId == null || customerId.equalsIgnoreCase(Configuration.getDeviceId())) {
            customerIdType = CUSTOMER_ID_TYPE_DEVICE;
            customerId = Configuration.getDeviceId();
        }
        this.optInAnalyticsState = optInAnalyticsState;
    }

    /**
     * Encode md5 hexadecimal value
     *
     * @param in that string can used for md5 method
     * @return md5 value
     */
    private static String md5(final String in) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(in.getBytes());
            byte[] a = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte value : a) {
                // Masking with 0xFF stops negative bytes from sign-extending. For example, byte -1
                // gives "ff", not "ffffffff".
                StringBuilder value2 = new StringBuilder(Integer.toHexString(value & 0xFF));
                // Pads single digits so every byte takes exactly two characters. For example, 0x0A
                // gives "0a".
                while (value2.length() < 2)
                    value2.insert(0, "0");
                sb.append(value2);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return in.replace(".", "");
    }

    private boolean setObject(String key, Object value, AttributeType attributeType) {
        return putAttribute(key, value, Action.NONE, attributeType);
    }

    /**
     * Add a new item in string into a user profile set attribute.
     *
     * @param key   that string can used for set name.
     * @param value the new item string add in set.
     */
    public boolean add(String key, String value) {
        // Called before the add is saved, with the opposite action SET_REMOVE and the same value
        // for this customer.
        database.deleteAttribute(key, customerId, Action.SET_REMOVE, value);
        return addObject(key, value);
    }

    @VisibleForTesting
    public boolean addObject(String key, String value) {
        if (value == null) {
            logger.d("Cannot add value null to set: " + key);
            return false;
        }
        if (!isStringLengthAccepted(value)) {
            logger.d("Cannot add value : " + value + " from this set : " + key + ". Due to limitation in length restrictions : "
                    + AttributeManager.MAXIMUM_STRING_LENGTH + ".");
            return false;
        }
        return putAttribute(key, value, Action.SET_ADD, AttributeType.STRING);
    }

    /**
     * Delete a user attribute or a tag.
     * Delete a specific user attribute or tag from the user profile.
     *
     * @param key Name of user attribute to delete
     */
    public boolean delete(String key) {
        // Passes NONE, so the saved entry carries a null value and action NONE.
        database.deleteAttribute(key, customerId, Action.NONE);
        return putAttribute(key, null, Action.NONE, null);
    }

    /**
     * Empty a user set attribute.
     * Empty all items of a string set for a user profile.
     *
     * @param key that string can user for set name.
     */
    public boolean empty(String key) {
        // Called with only key and customer, before the SET_EMPTY entry is saved.
        database.deleteAttribute(key, customerId);
        return putAttribute(key, null, Action.SET_EMPTY, null);
    }

    /**
     * Get the SOR value built from the SDK platform and the package name.
     *
     * @return the SOR value.
     */
    public String getSor() {
        return sor;
    }

    @SuppressWarnings("unused")
    public String getUserId() {
        return Configuration.getUserId();
    }

    /**
     * Only exact, case-sensitive matches are reserved; "Current_User" passes.
     */
    @VisibleForTesting
    public boolean isKeyAllowedToBeStored(final String key) {
        if (key.compareTo("current_device") == 0) {
            logger.d("Cannot add key " + key + ". Keyword reserved in NorleNor SDK");
            return false;
        }
        if (key.compareTo("current_user") == 0) {
            logger.d("Cannot add key " + key + ". Keyword reserved in NorleNor SDK");
            return false;
        }
        return true;
    }

    /**
     * Null passes, so setters can clear a value. The value goes through toString, so a Double such
     * as 1.0E19 parses and is rejected. The limit equals Long.MAX_VALUE, so Integer and Long
     * values always pass.
     */
    @VisibleForTesting
    public boolean isNumberAllowedToBeStored(@Nullable final Number number) {
        if ((number instanceof Double || number instanceof Float)
                && (Double.isNaN(number.doubleValue()) || Double.isInfinite(number.doubleValue()))) {
            return false;
        }
        return number == null || new BigDecimal(number.toString()).compareTo(BigDecimal.valueOf(AttributeManager.MAXIMUM_NUMBER_ALLOWED_IN_SERVER)) <= 0;
    }

    /**
     * Length is counted after trimming, so surrounding whitespace does not count toward the 256
     * limit.
     */
    @VisibleForTesting
    public boolean isStringLengthAccepted(@NonNull String string) {
        return string.trim().length() <= MAXIMUM_STRING_LENGTH;
    }

    @VisibleForTesting
    public boolean putAttribute(final String key, final Object value, final Action action, final AttributeType attributeType) {
        // The null check must come first, because isKeyAllowedToBeStored dereferences the key.
        if (key == null || !isKeyAllowedToBeStored(key)) {
            return false;
        }
        // The trimmed key must have 1 to 256 characters. A key of only spaces is rejected.
        int keyLength = key.trim().length();
        if (keyLength == 0 || keyLength > MAXIMUM_KEY_LENGTH) {
            logger.d("Attribute key " + key + " cannot be empty or null.");
            return false;
        }
        // Validation runs before the opt-in check. When opted out, the attribute is only logged
        // and nothing is saved.
        if (!optInAnalyticsState.getOptInAnalytics()) {
            logger.d("Attribute: " + key + " ,Type: " + attributeType + " ,Value: " + ConvertType.toString(
                    value) + " discarded.");
            return false;
        }
        FAAttribute attribute = new FAAttribute(customerId, customerIdType);
        attribute.setAttributeKey(key);
        // A null value becomes a plain delete (NONE) unless the set is being emptied.
        attribute.setActionType(value == null && action != Action.SET_EMPTY ? Action.NONE : action);
        attribute.setAttributeType(attributeType);
        attribute.setAttributeValue(value);

        database.save(attribute);

        // The queue may not be attached yet. The attribute stays saved and is not announced.
        if (mRequestWorkerQueue != null) {
            mRequestWorkerQueue.notifyPendingActionAdded(false);
        }
        return true;
    }


    /**
     * Remove a previously string added in set in user profile.
     *
     * @param key   that string can used for set name.
     * @param value the item string already add in set.
     */
    public boolean remove(String key, String value) {
        // Called before the removal is saved, with the opposite action SET_ADD and the same value.
        database.deleteAttribute(key, customerId, Action.SET_ADD, value);
        return removeObject(key, value);
    }

    @VisibleForTesting
    public boolean removeObject(String key, String value) {
        if (value == null) {
            logger.d("Cannot remove value null from set: " + key);
            return false;
        }
        if (!isStringLengthAccepted(value)) {
            logger.d("Cannot remove value : " + value + " from this set : " + key + ". Due to limit length restrictions : "
                    + AttributeManager.MAXIMUM_STRING_LENGTH + ".");
            return false;
        }
        return putAttribute(key, value, Action.SET_REMOVE, AttributeType.STRING);
    }

    /**
     * Set the birth date of the user
     *
     * @param date   that date can saved in server.
     */
    public boolean setBirthDate(Date date) {
        return setDate(USER_DATE_OF_BIRTH, date);
    }

    /**
     * Create or set a boolean attribute for the app user.
     *
     * @param key   that string can used for user attribute key.
     * @param value the new/update attribute value in server.
     */
    public boolean setBoolean(String key, Boolean value) {
        return setObject(key, value, AttributeType.BOOLEAN);
    }

    /**
     * Set the user city.
     *
     * @param city that city of user.
     */
    public boolean setCity(String city) {
        return setString(USER_CITY, city);
    }

    /**
     * Set the country of the user
     *
     * @param country that country of user.
     */
    public boolean setCountry(String country) {
        return setString(USER_COUNTRY, country);
    }

    /**
     * Create or set a Data attribute for the app user.
     *
     * @param key   that string can used for user attribute key.
     * @param value the new/update attribute value in server.
     */
    public boolean setDate(String key, Date value) {
        return setObject(key, DateUtils.convertDateToString(value), AttributeType.STRING);
    }

    /**
     * Create or set a datetime attribute for the app user.
     *
     * @param key that string can used for user attribute key.
     * @param value the new/update attribute datetime value in server.
     */
    public boolean setDateTime(String key, Date value) {
        return setObject(key, DateUtils.convertDateTimeToString(value), AttributeType.STRING);
    }

    /**
     * Set the user email address.
     *
     * @param email that email of user.
     */
    public boolean setEmail(String email) {
        return setString(USER_EMAIL, email);
    }

    /**
     * Set the first name of the user
     *
     * @param firstName that firstname of user.
     */
    public boolean setFirstName(String firstName) {
        return setString(USER_FIRST_NAME, firstName);
    }

    /**
     * Set the gender of the user
     *
     * @param gender user gender.
     */
    public boolean setGender(NorleNor.Gender gender) {
        return setNumber(USER_GENDER, gender != null ? gender.getNumber() : null);
    }

    /**
     * Set the last name of the user
     *
     * @param lastName that lastname of user.
     */
    public boolean setLastName(String lastName) {
        return setString(USER_LAST_NAME, lastName);
    }

    /**
     * A null value passes the range check and is saved as a null with action NONE.
     */
    public boolean setNumber(String key, Integer value) {
        return isNumberAllowedToBeStored(value) && setObject(key, value, AttributeType.INTEGER);
    }

    public boolean setNumber(String key, Long value) {
        return isNumberAllowedToBeStored(value) && setObject(key, value, AttributeType.LONG);
    }

    /**
     * Create or set a number attribute for the app user.
     * The number should not exceed 9223372036854775807.
     *
     * @param key   that string can used for user attribute key.
     * @param value the new/update attribute value in server.
     */
    public boolean setNumber(String key, Double value) {
        return isNumberAllowedToBeStored(value) && setObject(key, value, AttributeType.DOUBLE);
    }

    public boolean setNumber(String key, Float value) {
        return isNumberAllowedToBeStored(value) && setObject(key, value, AttributeType.FLOAT);
    }

    public boolean setNumber(String key, BigDecimal value) {
        return isNumberAllowedToBeStored(value) && setObject(key, value, AttributeType.BIG_DECIMAL);
    }

    /**
     * Set the profile picture of the user
     *
     * @param url that URL of user's profile picture.
     */
    public boolean setProfilePictureUrl(String url) {
        return setString(USER_PROFILE_PICTURE_URL, url);
    }

    /**
     * Set the region of the user
     *
     * @param region that region of user.
     */
    public boolean setRegion(String region) {
        return setString(USER_REGION, region);
    }

    public void setRequestWorkerQueue(RequestWorkerQueue requestWorkerQueue) {
        mRequestWorkerQueue = requestWorkerQueue;
    }

    /**
     * Create or set a string attribute for the app user.
     * The string should have a maximum of 256 characters.
     *
     * @param key   that string can used for user attribute key.
     * @param value the new/update attribute value in server.
     */
    public boolean setString(String key, String value) {
        // Null skips the length check and clears the attribute.
        if (value == null || isStringLengthAccepted(value)) {
            return setObject(key, value, AttributeType.STRING);
        } else {
            logger.d("Cannot add value : " + value + " from this key : " + key + ". Due to limitation in length restrictions : "
                    + AttributeManager.MAXIMUM_STRING_LENGTH + ".");
            return false;
        }
    }

    /**
     * Set new User ID
     *
     * @param userId that string can used customerId of user.
     */
    public boolean setUserId(String userId) {
        // Returns false and keeps customerId when the id is null, blank, or equal to the stored
        // user id. The log still prints the current customerId.
        boolean success = false;
        if (userId != null && userId.trim().length() > 0) {
            String currentDefinedUserId = Configuration.getUserId();

            if (currentDefinedUserId == null || !currentDefinedUserId.equals(userId)) {
                customerId = userId;
                customerIdType = CUSTOMER_ID_TYPE_USER;
                Configuration.saveUserId(userId);
                success = true;
            }
        }

        logger.d(" Set userId  " + customerId);
        return success;
    }

    /**
     * Remove old User ID
     */
    public boolean unsetUserId() {
        boolean success = false;
        // Falls back to the device id only when a non-blank user id is stored. Otherwise nothing
        // changes and the result is false.
        if (Configuration.getUserId() != null && Configuration.getUserId().trim().length() > 0) {
            customerId = Configuration.getDeviceId();
            customerIdType = CUSTOMER_ID_TYPE_DEVICE;
            Configuration.saveUserId(null);
            success = true;
            logger.d("Removed customerId  " + customerId);
        }
        return success;
    }

    /**
     * Set the gender of the user
     *
     * @param gender that integer for gender (1, 2 or 3).
     */
    public boolean setGender(Integer gender) {
        // Null passes through and clears the gender. Any value other than 1, 2 or 3 is refused.
        if (gender != null && gender != 1 && gender != 2 && gender != 3) {
            logger.d("Gender value must be 1, 2, or 3");
            return false;
        }
        return setNumber(USER_GENDER, gender);
    }

}
