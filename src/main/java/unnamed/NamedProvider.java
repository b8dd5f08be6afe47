/*
 * Looks up a provided value by name; the result may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface NamedProvider {
    @Nullable
    ProvidedValue get(String name);
}
