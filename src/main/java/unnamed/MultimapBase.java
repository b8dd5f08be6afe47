/*
 * Abstract K, V base that adds no members of its own to the class it extends.
 */
package unnamed;

public abstract class MultimapBase<K, V> extends com.google.common.collect.b<K, V> {
}
