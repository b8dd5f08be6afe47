/*
 * Throws IllegalArgumentException with the given message when the condition is false; otherwise
 * returns silently.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ArgumentPreconditions {
     public static void checkArgument(boolean expression, @NonNull String errorMessage) {
    if (!expression) {
      throw new IllegalArgumentException(errorMessage);
    }
  }

}
