/*
 * Boolean operators that fold per-event trigger results into one value, each with the value a fold
 * should start from.
 */
package com.dorbevex.android.internal.object.campaigns.trigger;

public enum BooleanLogic {
    AND("and", true),
    OR("or", false),
    THEN("then", true);

    private final String representation;
    /**
     * The identity value for process: true for AND and THEN, so a fold starts from true, and false
     * for OR.
     */
    private final boolean neutral;

    BooleanLogic(String rep, boolean neutral) {
        this.representation = rep;
        this.neutral = neutral;
    }

    /**
     * Matches the text against each representation, ignoring case, so "AND" gives AND. Unknown or
     * empty text returns null.
     */
    public static BooleanLogic fromString(String text) {
        for (BooleanLogic operator : BooleanLogic.values()) {
            if (operator.getRepresentation().equalsIgnoreCase(text)) {
                return operator;
            }
        }
        return null;
    }

    public boolean getNeutral() {
        return neutral;
    }

    public String getRepresentation() {
        return representation;
    }

    public boolean process(boolean b1, boolean b2) {
        switch (this) {
            case AND:
            // THEN combines exactly like AND here, so the order of the two inputs has no effect.
            case THEN:
                return b1 && b2;
            case OR:
                return b1 || b2;
            default:
                return false;
        }
    }
}
