/*
 * Maps each action to the string stored for it, and parses such strings back, giving NONE for
 * null, blank or unknown input.
 */
package com.dorbevex.android.internal.attribute;

public enum Action {
    SET_ADD("ADD"),
    SET_REMOVE("REMOVE"),
    SET_EMPTY("DEL"),
    NONE("none");

    public final String action;

    Action(final String action) {
        this.action = action;
    }

    public static Action fromString(String action) {
        if (action == null || action.trim().length() == 0) {
            return NONE;
        }
        for (Action ac : values()) {
            // Compares against the stored string, ignoring case, so "del" returns SET_EMPTY.
            if (action.equalsIgnoreCase(ac.getAction())) {
                return ac;
            }
        }
        return NONE;
    }

    public String getAction() {
        return action;
    }
}
