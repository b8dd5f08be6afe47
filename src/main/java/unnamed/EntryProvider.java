/*
 * Exposes a non-null set of RequestManager2 entries.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

public interface EntryProvider
{

    /**
     * @return entries
     */
    @NonNull
    public abstract Set<RequestManager2> getEntries();

}
