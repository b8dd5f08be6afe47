/*
 * Singleton ValueObserver whose accept throws NullPointerException on every call, whatever the
 * argument.
 */
package unnamed;

import java.util.Objects;

public final class NullObserver implements ValueObserver {

    public static final ValueObserver INSTANCE = new NullObserver();

    @Override
    public final void accept(ObservedValue value) {
        Objects.requireNonNull(value);
        Objects.requireNonNull(null);
        throw null;
    }
}
