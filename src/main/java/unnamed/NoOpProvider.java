/*
 * Implements BaseProvider and adds no members of its own.
 */
package unnamed;

public final class NoOpProvider implements BaseProvider {
}
