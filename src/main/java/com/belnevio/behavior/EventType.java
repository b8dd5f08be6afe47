package com.belnevio.behavior;

/** Where a behaviour-tracking failure happened; its code is sent in the ERROR event. */
public enum EventType {
    ATTACH_DELEGATES(1),
    BUILD_EVENTS_JSON(2),
    COLLECT_KEYBOARD_INFO(3),
    DISPATCH_EXCEPTION(4),
    DISPATCH_INTERRUPTED(5),
    FLUSH_DISPATCH_INTERRUPTED(6),
    ON_TOUCH_EVENT(7),
    ORIENTATION_MONITOR(8),
    PROCESS_UI(9),
    START_ORIENTATION_MONITOR(10);

    public final int code;

    EventType(int code) {
        this.code = code;
    }
}
