/*
 * Turns what a ValueReader supplies into a value of type T.
 */
package unnamed;

public interface Converter<T> {
    T convert(ValueReader reader);
}
