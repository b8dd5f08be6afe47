/*
 * Generic contract for one no-argument method returning a value of type T.
 */
package unnamed;

public interface Provider3<T> {
    T get();
}
