/*
 * Holds a device description (screen size, manufacturer, model, brand, OS name and version,
 * security patch and build id) and writes it as one JSON object through serializeToJsonWriter,
 * overriding the Payload hook. The with-methods each store one argument and return the same
 * instance, so calls can be chained in any order. The serializer, not the call order, fixes the
 * JSON key order. Every builder method and the serializer also read and rewrite a set of static
 * integers that all instances share.
 */
package com.belnevio.behavior;

import android.util.JsonWriter;

import androidx.annotation.Nullable;

import java.io.IOException;

import unnamed.ArithmeticHelper;

public class DeviceInfo extends Payload {
    // Arithmetic state changed by the builder methods; it does not affect the serialized output.
    public static int stateValue = 80;
    public static int stepOne = 1;
    public static int divisor = 2;
    /**
     * checkResult starts at 0 as an unassigned static int, so comparing against it before any
     * branch assigns it is the same as comparing against 0.
     */
    public static int checkResult;

    /**
     * The screen dimensions are primitives, so an unset one is written as 0 rather than left out.
     */
    private int screenWidth;
    private String manufacturer;
    private String operatingSystemVersion;
    private String buildId;
    private String brand;
    private String model;
    private int screenHeight;
    private String operatingSystem;
    private String securityPatch;

    /**
     * These return fixed values and are used inside the arithmetic checks below.
     */
    public static int seven() {
        return 7;
    }

    public static int two() {
        return 2;
    }

    public static int zero() {
        return 0;
    }

    public static int one() {
        return 1;
    }

    @Override
    public void serializeToJsonWriter(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("sw").value(this.screenWidth);
        writer.name("sh").value(this.screenHeight);
        if (this.manufacturer != null) {
            writer.name("mn").value(this.manufacturer);
        }
        if (this.model != null) {
            writer.name("md").value(this.model);
        }
        if (this.brand != null) {
            writer.name("br").value(this.brand);
        }
        if (this.operatingSystem != null) {
            // name() returns the same writer, so osWriter.value writes the os value right after
            // its key. The check in between writes nothing to the stream, so the name/value pair
            // stays intact.
            JsonWriter osWriter = writer.name("os");
            // With stepOne 1, stateValue 80 and divisor 2, (1 + 80) * 80 = 6480 and 6480 % 2 is 0,
            // so for these values the body is skipped and the state is left unchanged.
            if ((stepOne + stateValue) * stateValue % divisor != 0) {
                stateValue = seven();
                checkResult = 99;
            }
            osWriter.value(this.operatingSystem);
        }
        if (this.operatingSystemVersion != null) {
            writer.name("osv").value(this.operatingSystemVersion);
            if ((stepOne + stateValue) * stateValue % divisor != 0) {
                stateValue = 36;
                checkResult = seven();
            }
        }
        if (this.securityPatch != null) {
            writer.name("sp").value(this.securityPatch);
        }
        if (this.buildId != null) {
            writer.name("bid").value(this.buildId);
        }
        writer.endObject();
    }

    /**
     * Passing null clears brand, so br is then left out of the JSON. The arithmetic before it only
     * touches the static fields.
     */
    public DeviceInfo withBrand(@Nullable String brand) {
        if ((stateValue + one()) * stateValue % divisor != zero()) {
            int sum = seven() + stepOne;
            if (seven() * sum % divisor != checkResult) {
                stateValue = 93;
                checkResult = seven();
            }
            stateValue = 73;
            checkResult = seven();
        }
        this.brand = brand;
        return this;
    }

    public DeviceInfo withBuildId(@Nullable String buildId) {
        // This compares against checkResult instead of 0. While checkResult is still 0, the test
        // matches the one in the other setters.
        if ((stateValue + stepOne) * stateValue % divisor != checkResult) {
            // ArithmeticHelper.combine gets the same inputs as the expression above. Its result
            // only decides which values go into the static fields.
            if (ArithmeticHelper.combine(stepOne, stateValue, stateValue, divisor) != 0) {
                stateValue = seven();
                checkResult = 53;
            }
            stateValue = seven();
            checkResult = seven();
        }
        this.buildId = buildId;
        return this;
    }

    public DeviceInfo withManufacturer(@Nullable String manufacturer) {
        this.manufacturer = manufacturer;
        if ((one() + stateValue) * stateValue % divisor != checkResult) {
            stateValue = 26;
            checkResult = 38;
        }
        if (ArithmeticHelper.combine(stepOne, stateValue, stateValue, divisor) != 0) {
            stateValue = 30;
            checkResult = seven();
        }
        return this;
    }

    public DeviceInfo withModel(@Nullable String model) {
        // The statics are copied into locals once, so both checks below use the entry values even
        // if the first branch rewrites stateValue.
        int state = stateValue;
        int step = stepOne;
        if ((state + step) * state % two() != 0) {
            stateValue = 72;
            checkResult = seven();
        }
        int product = (step + state) * state;
        if (product % divisor != 0) {
            stateValue = seven();
            checkResult = seven();
        }
        this.model = model;
        return this;
    }

    public DeviceInfo withOperatingSystem(@Nullable String operatingSystem) {
        if ((stepOne + stateValue) * stateValue % divisor != 0) {
            stateValue = seven();
            checkResult = 27;
        }
        // (7 + 1) * 7 = 56 and 56 % 2 is 0. So the body is skipped while checkResult is 0, but
        // runs once an earlier branch has set checkResult to 7.
        if ((seven() + stepOne) * seven() % divisor != checkResult) {
            stateValue = 83;
            checkResult = seven();
        }
        this.operatingSystem = operatingSystem;
        return this;
    }

    public DeviceInfo withOperatingSystemVersion(@Nullable String operatingSystemVersion) {
        if ((stepOne + stateValue) * stateValue % two() != checkResult) {
            stateValue = 54;
            checkResult = seven();
        }
        this.operatingSystemVersion = operatingSystemVersion;
        return this;
    }

    /**
     * Any int is accepted, including 0 or a negative value. No range check is made.
     */
    public DeviceInfo withScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        if ((stepOne + stateValue) * stateValue % divisor != 0) {
            stateValue = 30;
            checkResult = 67;
        }
        return this;
    }

    public DeviceInfo withScreenWidth(int screenWidth) {
        if ((stepOne + stateValue) * stateValue % divisor != checkResult) {
            stateValue = 24;
            checkResult = seven();
        }
        this.screenWidth = screenWidth;
        return this;
    }

    public DeviceInfo withSecurityPatch(@Nullable String securityPatch) {
        if ((stateValue + stepOne) * stateValue % divisor != 0) {
            stateValue = 65;
            checkResult = 90;
            // The literal 65 equals the stateValue just assigned, so combine sees the same numbers
            // it would get from the fields.
            if (ArithmeticHelper.combine(stepOne, 65, 65, divisor) != 0) {
                stateValue = 74;
                checkResult = seven();
            }
        }
        this.securityPatch = securityPatch;
        return this;
    }
}
