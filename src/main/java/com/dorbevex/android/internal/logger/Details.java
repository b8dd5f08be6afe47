package com.dorbevex.android.internal.logger;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.dorbevex.android.internal.utils.Ln;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class provides the serialization, unserialization and
 * the verification of the details object
 */
public final class Details implements Parcelable {

    /**
     * Compared with charactersLength(), which counts keys and leaf values only, not the length of
     * the serialized JSON.
     */
    @VisibleForTesting
    public static final int MAXIMUM_SIZE_DETAILS_CHARACTERS = 65535;

    private final JSONObject details;

    private static final Ln logger = new Ln(Details.class);

    private Details(@NonNull JSONObject details) {
        this.details = details;
    }

    /**
     * Recursively counts the characters of a Details value.
     * Keys of objects count by their length, nested objects and arrays are
     * walked through, any other value counts by the byte length of its string form.
     *
     * @param json is the Object we are checking
     * @return the total count for the given value
     * @see JSONObject
     * @see JSONArray
     */
    private int countCharactersLength(Object json) {
        // Quotes, braces, colons and commas are not counted. Example: {"ab":"cé", "n":12.5} counts
        // 2 + 3 bytes for "cé" in UTF-8 + 1 + 4 = 10.
        int length = 0;
        if (null == json) {
            // Null value is 0 bytes
            return length;
        }

        if (json instanceof JSONObject) {
            JSONObject obj = (JSONObject) json;
            for (Iterator iterator = obj.keys(); iterator.hasNext(); ) {
                String key = (String) iterator.next();
                try {
                    length += key.length() + countCharactersLength(obj.get(key));
                } catch (JSONException exception) {
                    // An entry that cannot be read adds nothing to the count.
                    length += 0;
                }
            }
        } else if (json instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) json;
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                try {
                    length += countCharactersLength(jsonArray.get(i));
                } catch (JSONException exception) {
                    length += 0;
                }
            }
        } else {
            // Leaf values count by the byte length of their string form in the default charset, so
            // non-ASCII characters count more than once. JSONObject.NULL counts as the 4 bytes of
            // "null".
            length = String.valueOf(json).getBytes().length;
        }
        return length;
    }


    /**
     * Returns a Details instance
     *
     * @param details a JSONObject representing the Details
     * @return a Details object
     */
    public static Details create(JSONObject details) {
        return new Details(details);
    }

    /**
     * Checks if class type are authorized
     *
     * @param value value to verify type
     * @return true if valid, false otherwise
     */
    private boolean isTypeValid(Object value) {
        // Only values at the top level are checked by isValid. A JSONArray is rejected there,
        // while nested values are not type-checked.
        return value instanceof Boolean
                || value instanceof Double
                || value instanceof Float
                || value instanceof Integer
                || value instanceof Date
                || value instanceof String
                || value instanceof Long
                || value instanceof JSONObject;
    }

    /**
     * Transforms a string to Details object
     *
     * @param details details string
     * @return Details object
     */
    @NonNull
    public static Details unserialize(String details) {
        JSONObject object;
        try {
            // Unparsable input, or JSON that is not an object, gives empty details with a warning
            // instead of an exception.
            object = new JSONObject(details);
        } catch (JSONException e) {
            logger.w("Problem with unserializing the Details string : " + details);
            object = new JSONObject();
        }
        return new Details(object);
    }

    /**
     * Count string length of Details object
     *
     * @return the total count of characters inside the Details object
     * @see Details#countCharactersLength(Object)
     */
    public int charactersLength() {
        return countCharactersLength(details);
    }

    /**
     * Returns the details object
     *
     * @return Details the details object
     */
    @NonNull
    public JSONObject getDetails() {
        return this.details;
    }

    /**
     * Checks if the details content a simple string
     *
     * @return true if it contains a simple string, false otherwise
     */
    @VisibleForTesting
    public boolean isAString() {
        if (details.length() != 1) {
            return false;
        }
        // A single empty-string key is the form create(String) and create(Object) produce.
        // Example: {"":"hi"} is true, {"":"hi","a":1} is false.
        return details.keys().next().isEmpty();
    }

    /**
     * Checks if the Details is valid according to NorleNor rules <br>
     * <ol>
     * <li>A characters length exceed the limit of 65535</li>
     * <li>Check if all keys types is allowed</li>
     * </ol>
     *
     * @return true if valid, false otherwise
     */
    public boolean isValid() {
        // The size check failing does not stop the type check. The type loop stops at the first
        // bad value, so only that one is logged.
        boolean valid = true;
        // Check characters length
        if (charactersLength() > MAXIMUM_SIZE_DETAILS_CHARACTERS) {
            logger.e("Maximum size limit exceeded. NorleNor SDK limit is 65535 of characters");
            valid = false;
        }

        // Check the type, accepts numbers, dates, strings, booleans and sub-dictionary
        Iterator<String> keys = details.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                Object value = details.get(key);
                if (!isTypeValid(value)) {
                    valid = false;
                    logger.e("The value : " + value
                            + " associated to the following key " + key
                            + " is not correctly typed\n NorleNor SDK only accepts those types : ");
                    break;
                }
            } catch (JSONException e) {
                // should never happen since simple getter of the object
            }
        }
        return valid;
    }

    /**
     * Serializes details object to a string
     *
     * @return Details string
     */
    @NonNull
    public String serialize() {
        return this.details.toString();
    }

    /**
     * The value to send: null when empty, the single string when the details
     * hold only a string, otherwise the JSON object
     *
     * @return The value to send
     */
    @Nullable
    public Object toSend() throws JSONException {
        // We do not send empty details
        if ("{}".equals(details.toString())) {
            return null;
        } else if (isAString()) {
            // Single string
            return details.get("");
        }

        // In any other case: JSON
        return details;
    }

    // Java Object Model //
    @Override
    public String toString() {
        if (isAString()) {
            // optString returns "" when the value cannot be read as a string.
            return details.optString("");
        }

        return details.toString();
    }

    /**
     * Create a Details instance from an Map object
     *
     * @param map Map object containing details
     * @return Details
     */
    public static Details create(Map<String, Object> map) {
        JSONObject object = new JSONObject();
        try {
            // A NullPointerException from the constructor leaves the details empty instead of
            // failing the call.
            object = new JSONObject(map);
        } catch (NullPointerException e) {
            logger.e(e.getLocalizedMessage());
        }

        return new Details(object);

    }

    /**
     * Create empty Details instance
     *
     * @return Details
     */
    public static Details create() {
        return new Details(new JSONObject());
    }

    /**
     * Create Details instance
     *
     * @param string string to save in Details
     * @return Details
     */
    public static Details create(String string) {
        JSONObject object = new JSONObject();
        try {
            // The empty key marks the details as a plain string for isAString and toSend.
            object.put("", string);
        } catch (JSONException e) {
            logger.d(e.getLocalizedMessage());
        }

        return new Details(object);
    }

    /**
     * Create Details instance
     *
     * @param value value to save in Details
     * @return Details
     */
    public static Details create(Object value) {
        JSONObject object = new JSONObject();

        try {
            // A non-finite number makes put throw, which leaves the details empty. A null value
            // just removes the mapping.
            object.put("", value);
        } catch (JSONException e) {
            logger.e("Type invalid : " + value.toString() + "\n Exception thrown : " + e.getLocalizedMessage());
        }

        return new Details(object);
    }

    // Android Parcelable Model //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries only the serialized JSON. The Parcel constructor parses it back, and
        // falls back to empty details if that fails.
        dest.writeString(details.toString());
    }

    public static final Creator CREATOR = new Creator() {

        @Override
        public Details createFromParcel(Parcel source) {
            return new Details(source);
        }

        @Override
        public Details[] newArray(int size) {
            return new Details[size];
        }
    };

    public Details(Parcel source) {
        JSONObject readObject;
        try {
            readObject = new JSONObject(source.readString());
        } catch (JSONException e) {
            // Might happens on corrupted parcels
            readObject = new JSONObject();
        }
        details = readObject;
    }
}
