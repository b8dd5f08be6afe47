package com.belnevio.behavior;

/** Kind of a recorded behaviour event; its code is written as the record's "type". */
public enum EventType2 {
    SCREEN_START("screen_start"),
    SCREEN_END("screen_end"),
    SESSION("session"),
    ORIENTATION("orientation"),
    KEYBOARD_TYPE("keyboard_type"),
    KEY_PRESS("key_press"),
    AUTOFILL("autofill"),
    PASTE("paste"),
    BUTTON_CLICK("button_click"),
    TAP("tap"),
    GESTURE("gesture"),
    ERROR("error"),
    APP_MINIMIZE("app_minimize"),
    APP_RESTORE("app_restore"),
    BIOMETRIC("biometric");

    public final String code;

    EventType2(String code) {
        this.code = code;
    }

    /** Type of a payload logged through Uba.logEvent; null for payloads that can't be logged so. */
    public static EventType2 from(Class<?> payloadClass) {
        if (payloadClass == BiometricPayload.class) return BIOMETRIC;
        return null;
    }
}
