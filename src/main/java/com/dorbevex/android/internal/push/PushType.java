package com.dorbevex.android.internal.push;

/**
 * The push service a token belongs to; getValue is what the server receives as "pushType".
 */
public enum PushType {
    FCM("FCM"),
    HMS("HMS");

    private final String value;

    PushType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
