/*
 * Comparison operators for trigger thresholds, each tied to the symbol used in campaign JSON; the
 * non-strict names are inclusive, so GREATER_THAN means >= and LESSER_THAN means <=.
 */
package com.dorbevex.android.internal.object.campaigns.trigger;

public enum Operator
{

    LESSER_THAN("<="),
    GREATER_THAN(">="),
    STRICT_LESSER_THAN("<"),
    STRICT_GREATER_THAN(">"),
    EQUAL("=");

    private final String representation;

    Operator(final String representation)
    {
        this.representation = representation;
    }

    public String getRepresentation()
    {
        return representation;
    }

    /**
     * The lookup ignores case, and null, empty or unknown input falls back to GREATER_THAN, so the
     * result is never null.
     */
    public static Operator fromString(final String representation)
    {
        for(Operator operator : Operator.values())
        {
            if(operator.getRepresentation().equalsIgnoreCase(representation))
            {
                return operator;
            }
        }

        // GREATER_THAN is default
        return GREATER_THAN;
    }

}
