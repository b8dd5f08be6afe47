/*
 * Job that receives UiEvent values; Kotlin callers get a compile error using it.
 */
package unnamed;

import kotlin.DeprecationLevel;

@kotlin.Deprecated(level = DeprecationLevel.ERROR,
            message = "This is internal API and may be removed in the future releases")
public interface InternalApiListener extends Job {

  void handleEvent(UiEvent event);
}
