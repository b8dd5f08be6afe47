/*
 * Has a single abstract method that maps a reflective Type to a T, so it can be a lambda.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeResolver<T> {

  T resolve(Type type);
}
