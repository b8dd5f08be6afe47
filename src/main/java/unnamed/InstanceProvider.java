/*
 * Generic source of a T value, read through get.
 */
package unnamed;

public interface InstanceProvider<T> {

  T get();
}
