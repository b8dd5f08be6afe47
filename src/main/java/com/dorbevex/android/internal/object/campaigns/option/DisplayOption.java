/*
 * Builds the display settings of a campaign view (size, placement, overlay colour, padding,
 * timeout, close button, corners and entry/exit animations) from the sdk_options object of a
 * campaign's JSON, and carries them between components as a Parcelable. parseOption or
 * createOption pass that object to the private constructor, which reads the window and animation
 * sub-objects. It turns strings into Gravity flags and a Type, and calls computeDisplaySize and
 * OpacityConverter for derived values. Getters convert the stored dp values to pixels on demand.
 * writeToParcel and the Parcel constructor copy every instance field in one fixed order.
 */
package com.dorbevex.android.internal.object.campaigns.option;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.utils.ConvertType;

import org.json.JSONObject;

public class DisplayOption implements Parcelable {
    /**
     * Values held in cornerType: ROUND is set only when the corner type reads "rounded" (any
     * case), and NORMAL is the default.
     */
    public static final int ROUND = 0;
    public static final int NORMAL = 1;
    private static final String JSON_KEY_CORNER = "corner";
    private static final String JSON_KEY_CORNER_TYPE = "type";
    private static final String JSON_KEY_CORNER_DEFAULT = "normal";
    private static final String JSON_KEY_RADIUS = "radius";
    private static final String KEY_SDK_OPTION = "sdk_options";
    private static final String JSON_KEY_WINDOWS = "window";
    private static final String JSON_KEY_OVERLAY = "overlay";
    private static final String JSON_KEY_OVERLAY_COLOR = "color";
    private static final String JSON_KEY_OVERLAY_OPACITY = "opacity";
    private static final String DEFAULT_COLOR = "transparent";
    private static final String DEFAULT_OPACITY = "00";
    private static final String JSON_KEY_PADDING = "padding";
    private static final String JSON_KEY_SIZE = "size";
    private static final String JSON_KEY_SIZE_HORIZONTAL = "horizontal";
    private static final String JSON_KEY_SIZE_VERTICAL = "vertical";
    private static final String JSON_KEY_RATIO = "ratio";
    private static final String JSON_KEY_CLOSE_BUTTON = "close_button";
    private static final String JSON_KEY_CLOSE_BUTTON_APPEAR_TIME = "appear_timeout";
    private static final String JSON_KEY_POSITION = "position";
    private static final String JSON_KEY_ANIMATION = "animation";
    private static final String JSON_KEY_ENTRY = "entry";
    private static final String JSON_KEY_DELAY = "delay";
    private static final String JSON_KEY_EFFECT = "effect";
    private static final String JSON_KEY_EXIT = "exit";
    private static final String DEFAULT_VALUE_EFFECT = "fadein";
    private static final String DEFAULT_VALUE_EFFECT_FADE_OUT = "fadeout";
    private static final String DEFAULT_VALUE_POSITION = "center";
    private static final String JSON_KEY_POSITION_BOTTOM = "bottom";
    private static final String JSON_KEY_POSITION_TOP = "top";
    private static final String JSON_KEY_POSITION_LEFT = "left";
    private static final String JSON_KEY_POSITION_RIGHT = "right";
    private static final String JSON_KEY_TIMEOUT = "timeout";
    private static final String JSON_NO_TIMEOUT = "none";
    private static final String CATEGORY = "category";
    private static final String TYPE = "type";
    /**
     * Zero is the size kept when no usable size is parsed or when the request reaches or exceeds
     * the device in both dimensions.
     */
    private static final double defaultDisplaySize = 0;
    /**
     * Android rebuilds instances through the Parcel constructor, so that constructor must read
     * fields in exactly the order writeToParcel writes them.
     */
    public static final Creator<DisplayOption> CREATOR = new Creator<DisplayOption>() {
        @Override
        public DisplayOption createFromParcel(Parcel in) {
            return new DisplayOption(in);
        }

        @Override
        public DisplayOption[] newArray(int size) {
            return new DisplayOption[size];
        }
    };
    /**
     * Width and height in dp, kept as doubles and truncated to int by the getters.
     */
    private double sizeHorizontal = defaultDisplaySize;
    private double sizeVertical = defaultDisplaySize;
    private double ratio = 1;
    private int position = Gravity.CENTER;
    private double entryDelay = 0;
    private String entryEffect = DEFAULT_VALUE_EFFECT;
    private double exitDelay = 0;
    private String exitEffect = DEFAULT_VALUE_EFFECT_FADE_OUT;
    private Type type = Type.POPUP;
    private int cornerType = DisplayOption.NORMAL;
    private int cornerRadius = 0;
    private String category = null;
    /**
     * ARGB overlay colour from OpacityConverter; it stays 0 when no overlay object exists or the
     * colour fails to parse.
     */
    private int color = 0;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private int paddingLeft = 0;
    private int paddingRight = 0;
    /**
     * Milliseconds; 0 covers both a missing value and "none".
     */
    private long timeout = 0;
    private boolean hasCloseButton = true;
    /**
     * Milliseconds: the parser multiplies the JSON seconds by 1000.
     */
    private double closeButtonAppearTime = 0;
    /**
     * Set only by this default or by the Parcel constructor; the JSON parser never changes it.
     */
    private float cardElevation = 20.0f;

    public DisplayOption() {

    }

    /**
     * Receives the sdk_options object, not the whole campaign JSON.
     */
    private DisplayOption(JSONObject jsonDisplayContainer) {
        final JSONObject jsonInformationWindows = jsonDisplayContainer.optJSONObject(JSON_KEY_WINDOWS);

        // Returning here leaves every field at its default, including type and the animations,
        // which are read later from this same top-level object.
        if (null == jsonInformationWindows) {
            return;
        }

        final JSONObject jsonOverlayContainer = jsonInformationWindows.optJSONObject(JSON_KEY_OVERLAY);
        if (null != jsonOverlayContainer) {
            String opacity = jsonOverlayContainer.optString(JSON_KEY_OVERLAY_OPACITY, DEFAULT_OPACITY);
            String overlayColor = jsonOverlayContainer.optString(JSON_KEY_OVERLAY_COLOR, DEFAULT_COLOR);
            // For example, opacity "50" with colour "#FF0000" becomes ARGB 0x80FF0000; a failed
            // conversion yields 0.
            color = OpacityConverter.createColor(opacity, overlayColor);
        }

        JSONObject jsonPadding = jsonInformationWindows.optJSONObject(JSON_KEY_PADDING);
        if (null != jsonPadding) {
            // Padding values are dp, and any missing side stays 0; the getters convert them to
            // pixels.
            paddingBottom = jsonPadding.optInt(JSON_KEY_POSITION_BOTTOM, 0);
            paddingTop = jsonPadding.optInt(JSON_KEY_POSITION_TOP, 0);
            paddingLeft = jsonPadding.optInt(JSON_KEY_POSITION_LEFT, 0);
            paddingRight = jsonPadding.optInt(JSON_KEY_POSITION_RIGHT, 0);
        }

        // Type comes from the sdk_options level, beside window, and findType falls back to POPUP
        // for an empty or unknown string.
        type = findType(jsonDisplayContainer.optString(TYPE));

        // optString returns an empty string for a missing key, so the else branch runs, and optInt
        // then yields 0.
        String timeoutJsonValue = jsonInformationWindows.optString(JSON_KEY_TIMEOUT);
        if (null == timeoutJsonValue || timeoutJsonValue.equalsIgnoreCase(JSON_NO_TIMEOUT)) {
            timeout = 0;
        } else {
            // Seconds are turned into milliseconds, e.g. 5 becomes 5000; a non-numeric string
            // gives optInt's default 0.
            timeout = (jsonInformationWindows.optInt(JSON_KEY_TIMEOUT, 0)) * 1000L;
        }

        // A missing position falls back to "center", which getLayoutPosition maps to
        // Gravity.CENTER.
        String positionFromJSON = jsonInformationWindows.optString(JSON_KEY_POSITION, DEFAULT_VALUE_POSITION);
        position = getLayoutPosition(positionFromJSON);

        final JSONObject jsonSize = jsonInformationWindows.optJSONObject(JSON_KEY_SIZE);

        if (null != jsonSize) {
            //We have a display size
            double horizontal = jsonSize.optInt(JSON_KEY_SIZE_HORIZONTAL, 0);
            double vertical = jsonSize.optInt(JSON_KEY_SIZE_VERTICAL, 0);
            // optInt truncates fractional sizes (320.7 becomes 320), and both sizes must be
            // positive; otherwise the size stays 0 and ratio keeps its default of 1.
            if (horizontal > 0.1 && vertical > 0.1) {
                ratio = jsonInformationWindows.optDouble(JSON_KEY_RATIO, 1);
                computeDisplaySize(horizontal, vertical, ratio);
            }
        }

        // optString gives an empty string, not null, when category is absent.
        category = jsonInformationWindows.optString(CATEGORY);

        JSONObject jsonData = jsonInformationWindows.optJSONObject(JSON_KEY_CLOSE_BUTTON);
        if (jsonData != null) {
            // A number gives a delay, and the string "never" hides the button; any other type or
            // string leaves the button shown with no delay.
            Object timeout = jsonData.opt(JSON_KEY_CLOSE_BUTTON_APPEAR_TIME);
            if (timeout instanceof Integer || timeout instanceof Double) {
                double toDouble = 0.0D;
                try {
                    toDouble = ConvertType.toDouble(timeout);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Zero or negative values keep the button visible immediately with
                // closeButtonAppearTime 0; e.g. 2.5 seconds becomes 2500.
                if (toDouble <= 0) {
                    hasCloseButton = true;
                } else if (toDouble > 0) {
                    this.closeButtonAppearTime = toDouble * 1000;
                    this.hasCloseButton = true;
                }
            } else if (timeout instanceof String) {
                // The match is trimmed and case-insensitive, so " Never " also removes the button.
                if ("never".equals(((String) timeout).trim().toLowerCase())) {
                    this.hasCloseButton = false;
                }
            }
        }

        final JSONObject cornerJsonObject = jsonInformationWindows.optJSONObject(JSON_KEY_CORNER);
        if (null != cornerJsonObject) {
            // Only "rounded" changes the corners; the radius is read only in that case and
            // defaults to 0.
            if (cornerJsonObject.optString(JSON_KEY_CORNER_TYPE, JSON_KEY_CORNER_DEFAULT).equalsIgnoreCase("rounded")) {
                cornerType = DisplayOption.ROUND;
                cornerRadius = cornerJsonObject.optInt(JSON_KEY_RADIUS, 0);
            }
        }

        // Animation settings sit beside window in sdk_options, and a missing entry or exit object
        // keeps the fade defaults with a delay of 0.
        final JSONObject jsonAnimationContainer = jsonDisplayContainer.optJSONObject(JSON_KEY_ANIMATION);
        if (null != jsonAnimationContainer) {
            final JSONObject jsonAnimationOption = jsonAnimationContainer.optJSONObject(JSON_KEY_ENTRY);
            if (null != jsonAnimationOption) {
                entryDelay = jsonAnimationOption.optDouble(JSON_KEY_DELAY, 0);
                entryEffect = jsonAnimationOption.optString(JSON_KEY_EFFECT, DEFAULT_VALUE_EFFECT);
            }
            final JSONObject jsonExitAnimationOption = jsonAnimationContainer.optJSONObject(JSON_KEY_EXIT);
            if (null != jsonExitAnimationOption) {
                exitDelay = jsonExitAnimationOption.optDouble(JSON_KEY_DELAY, 0);
                exitEffect = jsonExitAnimationOption.optString(JSON_KEY_EFFECT, DEFAULT_VALUE_EFFECT_FADE_OUT);
            }
        }
    }

    /**
     * Compares the requested dp size with the device size from Configuration, index 0 being the
     * width and index 1 the height.
     */
    private void computeDisplaySize(final double horizontal, final double vertical, final double ratio) {
        int[] deviceDimension = Configuration.getDeviceDimensionInDp();
        int deviceWidth = deviceDimension[0];
        double deviceHeight = deviceDimension[1];

        /*
          When the requested size reaches or exceeds the device in both dimensions,
          the default size (0, 0) is used; when it fits in both, it is kept. Otherwise
          one dimension takes the device value and the other is the difference scaled
          by the ratio.
         */
        double deviceVertical = vertical - deviceHeight;
        double deviceHorizontal = horizontal - deviceWidth;
        // Example with a 400x800 dp device: a request of 500x900 gives 0x0, and 300x600 is kept as
        // is.
        if ((deviceVertical >= 0) && (deviceHorizontal >= 0)) {
            sizeHorizontal = 0;
            sizeVertical = 0;
        } else if ((deviceVertical <= 0) && (deviceHorizontal <= 0)) {
            sizeHorizontal = horizontal;
            sizeVertical = vertical;
        } else {
            // Example with the same device and ratio 1: a request of 300x900 gives deviceVertical
            // 100, so the height becomes 800 and the width 100.
            if (deviceVertical > 0) {
                sizeVertical = deviceHeight;
                sizeHorizontal = deviceVertical * ratio;
            } else {
                sizeHorizontal = deviceWidth;
                sizeVertical = deviceHorizontal * ratio;
            }
        }
    }

    /**
     * Returns null when the input is null or has no sdk_options key; parseOption turns that null
     * into a default instance.
     */
    public static DisplayOption createOption(final JSONObject jsonData) {
        if (null == jsonData || !jsonData.has(KEY_SDK_OPTION)) {
            return null;
        }

        JSONObject sdkOptions = jsonData.optJSONObject(KEY_SDK_OPTION);
        return new DisplayOption(sdkOptions);
    }

    /**
     * Compares case-insensitively against BANNER, FULLSCREEN and EMBEDDED in turn; null, empty or
     * any other text yields POPUP.
     */
    private Type findType(String type) {
        Type finalType = Type.BANNER;
        if (finalType.name().equalsIgnoreCase(type)) {
            return finalType;
        }

        finalType = Type.FULLSCREEN;
        if (finalType.name().equalsIgnoreCase(type)) {
            return finalType;
        }

        finalType = Type.EMBEDDED;
        if (finalType.name().equalsIgnoreCase(type)) {
            return finalType;
        }

        finalType = Type.POPUP;
        return finalType;
    }

    /**
     * Matching ignores case; blank, "center" and every unrecognised name give Gravity.CENTER.
     * "centerTop" yields only CENTER_HORIZONTAL, with no vertical flag.
     */
    private int getLayoutPosition(String stringPosition) {
        if (null == stringPosition || stringPosition.trim().length() == 0 || stringPosition.equalsIgnoreCase(DEFAULT_VALUE_POSITION)) {
            return Gravity.CENTER;
        } else if (stringPosition.equalsIgnoreCase("centerTop")) {
            return Gravity.CENTER_HORIZONTAL;
        } else if (stringPosition.equalsIgnoreCase("centerBottom")) {
            return Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        } else if (stringPosition.equalsIgnoreCase("topLeft")) {
            return Gravity.START | Gravity.TOP;
        } else if (stringPosition.equalsIgnoreCase("topRight")) {
            return Gravity.RIGHT | Gravity.TOP;
        } else if (stringPosition.equalsIgnoreCase("bottomLeft")) {
            return Gravity.START | Gravity.BOTTOM;
        } else if (stringPosition.equalsIgnoreCase("bottomRight")) {
            return Gravity.RIGHT | Gravity.BOTTOM;
        } else if (stringPosition.equalsIgnoreCase("centerLeft")) {
            return Gravity.START | Gravity.CENTER_VERTICAL;
        } else if (stringPosition.equalsIgnoreCase("centerRight")) {
            return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        } else {
            return Gravity.CENTER;
        }
    }

    /**
     * Never returns null: a missing or null input yields an instance holding only the field
     * defaults.
     */
    public static DisplayOption parseOption(JSONObject jsonData) {
        DisplayOption option = DisplayOption.createOption(jsonData);
        if (null == option) {
            return new DisplayOption();
        } else {
            return option;
        }
    }

    public Type getType() {
        return type;
    }

    /**
     * Truncates toward zero, so 320.9 dp reports as 320.
     */
    private int getSizeHorizontal() {
        return (Double.valueOf(sizeHorizontal)).intValue();
    }

    /**
     * Configuration.fromDp converts the truncated dp width to pixels for the current device.
     */
    public int getWidthInPx() {
        return Configuration.fromDp(getSizeHorizontal());
    }

    public int getWidthInDp() {
        return getSizeHorizontal();
    }

    private int getSizeVertical() {
        return (Double.valueOf(sizeVertical)).intValue();
    }

    public int getHeightInPx() {
        return Configuration.fromDp(getSizeVertical());
    }

    public int getHeightInDp() {
        return getSizeVertical();
    }

    public double getRatio() {
        return ratio;
    }

    @Nullable
    public Animation getEntryEffect(Context context) {
        // A delay of exactly 0, the default, means no animation and a null return; callers must
        // handle null.
        if (entryDelay == 0) {
            return null;
        }

        Animation animation = AnimationMatcher.match(entryEffect, context, JSON_KEY_ENTRY);
        // The delay in seconds becomes the duration, capped at 5 seconds: 2.5 gives 2500 ms and 8
        // gives 5000 ms.
        animation.setDuration(Double.valueOf(Math.min(entryDelay, 5) * 1000).longValue());
        return animation;
    }

    @Nullable
    public Animation getExitEffect(Context context) {
        // Same rule as the entry effect: a zero exit delay yields null.
        if (exitDelay == 0) {
            return null;
        }

        Animation anim = AnimationMatcher.match(exitEffect, context, JSON_KEY_EXIT);
        // The duration is capped at 5000 ms, as in getEntryEffect.
        anim.setDuration(Double.valueOf(Math.min(exitDelay, 5) * 1000).longValue());
        return anim;
    }

    public int getPosition() {
        return position;
    }

    public int getCornerType() {
        return cornerType;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public String getCategory() {
        return category;
    }

    public int getColor() {
        return color;
    }

    public int getPaddingTopInPx() {
        return Configuration.fromDp(paddingTop);
    }

    public int getPaddingBottomInPx() {
        return Configuration.fromDp(paddingBottom);
    }

    public int getPaddingLeftInPx() {
        return Configuration.fromDp(paddingLeft);
    }

    public int getPaddingRightInPx() {
        return Configuration.fromDp(paddingRight);
    }

    public long getTimeout() {
        return timeout;
    }

    public boolean hasCloseButton() {
        return hasCloseButton;
    }

    /**
     * Can only switch the button on; nothing except the "never" string in the JSON turns it off.
     */
    public void setHasCloseButton() {
        hasCloseButton = true;
    }

    public float getCardElevation() {
        return cardElevation;
    }

    public double getCloseButtonAppearTime() {
        return closeButtonAppearTime;
    }

    /**
     * Resetting to 0 puts the height back at the default size.
     */
    public void setSizeVertical() {
        this.sizeVertical = 0;
    }

    public void setSizeHorizontal() {
        this.sizeHorizontal = 0;
    }

    /**
     * Sets the delay to 1, in the millisecond units the parser stores.
     */
    public void setCloseButtonAppearTime() {
        this.closeButtonAppearTime = 1;
    }

    /**
     * Ordinals are written to the Parcel, so reordering these constants changes how existing
     * parcels are read back.
     */
    public enum Type {
        BANNER, EMBEDDED, FULLSCREEN, POPUP
    }

    /**
     * Reads fields in the same order writeToParcel writes them; adding a field means changing both
     * methods at the same position.
     */
    public DisplayOption(Parcel in) {
        sizeHorizontal = in.readDouble();
        sizeVertical = in.readDouble();
        ratio = in.readDouble();
        position = in.readInt();
        entryDelay = in.readDouble();
        entryEffect = in.readString();
        exitDelay = in.readDouble();
        exitEffect = in.readString();
        int typePos = in.readInt();
        // -1 marks a null type; any other value indexes Type.values() by ordinal.
        type = typePos == -1 ? null : Type.values()[typePos];
        cornerType = in.readInt();
        cornerRadius = in.readInt();
        category = in.readString();
        color = in.readInt();
        paddingTop = in.readInt();
        paddingBottom = in.readInt();
        paddingLeft = in.readInt();
        paddingRight = in.readInt();
        timeout = in.readLong();
        // The boolean travels as a single byte, and any non-zero byte reads back as true.
        hasCloseButton = in.readByte() != 0;
        closeButtonAppearTime = in.readDouble();
        cardElevation = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(sizeHorizontal);
        dest.writeDouble(sizeVertical);
        dest.writeDouble(ratio);
        dest.writeInt(position);
        dest.writeDouble(entryDelay);
        dest.writeString(entryEffect);
        dest.writeDouble(exitDelay);
        dest.writeString(exitEffect);
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeInt(cornerType);
        dest.writeInt(cornerRadius);
        dest.writeString(category);
        dest.writeInt(color);
        dest.writeInt(paddingTop);
        dest.writeInt(paddingBottom);
        dest.writeInt(paddingLeft);
        dest.writeInt(paddingRight);
        dest.writeLong(timeout);
        dest.writeByte((byte) (hasCloseButton ? 1 : 0));
        dest.writeDouble(closeButtonAppearTime);
        dest.writeFloat(cardElevation);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DisplayOption that = (DisplayOption) o;

        if (Double.compare(that.sizeHorizontal, sizeHorizontal) != 0) {
            return false;
        }
        if (Double.compare(that.sizeVertical, sizeVertical) != 0) {
            return false;
        }
        if (Double.compare(that.ratio, ratio) != 0) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        if (Double.compare(that.entryDelay, entryDelay) != 0) {
            return false;
        }
        if (Double.compare(that.exitDelay, exitDelay) != 0) {
            return false;
        }
        if (cornerType != that.cornerType) {
            return false;
        }
        if (cornerRadius != that.cornerRadius) {
            return false;
        }
        if (color != that.color) {
            return false;
        }
        if (paddingTop != that.paddingTop) {
            return false;
        }
        if (paddingBottom != that.paddingBottom) {
            return false;
        }
        if (paddingLeft != that.paddingLeft) {
            return false;
        }
        if (paddingRight != that.paddingRight) {
            return false;
        }
        if (timeout != that.timeout) {
            return false;
        }
        if (hasCloseButton != that.hasCloseButton) {
            return false;
        }
        if (closeButtonAppearTime != that.closeButtonAppearTime) {
            return false;
        }
        if (entryEffect != null ? !entryEffect.equals(that.entryEffect) : that.entryEffect != null) {
            return false;
        }
        if (exitEffect != null ? !exitEffect.equals(that.exitEffect) : that.exitEffect != null) {
            return false;
        }
        if (type != that.type) {
            return false;
        }

        return category != null ? category.equals(that.category) : that.category == null;
    }

    @Override
    public String toString() {
        return "DisplayOption{" +
                "category='" + category + '\'' +
                ", sizeHorizontal=" + sizeHorizontal +
                ", sizeVertical=" + sizeVertical +
                ", ratio=" + ratio +
                ", position=" + position +
                ", entryDelay=" + entryDelay +
                ", entryEffect='" + entryEffect + '\'' +
                ", exitDelay=" + exitDelay +
                ", exitEffect='" + exitEffect + '\'' +
                ", type=" + type +
                ", cornerType=" + cornerType +
                ", cornerRadius=" + cornerRadius +
                ", color=" + color +
                ", paddingTop=" + paddingTop +
                ", paddingBottom=" + paddingBottom +
                ", paddingLeft=" + paddingLeft +
                ", paddingRight=" + paddingRight +
                ", timeout=" + timeout +
                ", hasCloseButton=" + hasCloseButton +
                ", closeButtonAppearTime=" + closeButtonAppearTime +
                '}';
    }
}
