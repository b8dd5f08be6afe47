/*
 * Formats objects as debugging text: simple class name, identity hash in hex, and a continuation
 * description that still works when toString throws.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class DebugStringsKt {
    public static final String simpleClassName(Object o) {
        return o.getClass().getSimpleName();
    }

    public static final String identityHex(Object o) {
        // Uses the identity hash rather than an overridden hashCode; a value of 255 gives "ff".
        return Integer.toHexString(System.identityHashCode(o));
    }

    /**
     * Uses {@code toString()} for an {@link ExceptionPolicy}, otherwise "toString@identityHex";
     * falls back to "className@identityHex" if {@code toString()} throws.
     */
    public static final String coroutineToString(Continuation<?> continuation) {
        String text;
        if (continuation instanceof ExceptionPolicy) {
            text = continuation.toString();
        } else {
            Object outcome;
            try {
                Result.Companion companion = Result.Companion;
                // The concatenation calls continuation.toString(), so a throw there lands in the
                // catch and becomes a failed Result.
                outcome = Result.constructor_impl(continuation + "@" + identityHex(continuation));
            } catch (Throwable e) {
                Result.Companion companion = Result.Companion;
                outcome = Result.constructor_impl(ResultKt.createFailure(e));
            }
            // On failure the class's full name takes the place of toString, still followed by "@"
            // and the hex hash.
            text = (String) (Result.exceptionOrNull_impl(outcome) != null
                    ? continuation.getClass().getName() + "@" + identityHex(continuation) : outcome);
        }
        return text;
    }
}
