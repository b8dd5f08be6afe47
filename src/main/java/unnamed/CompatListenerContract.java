/*
 * Deprecated interface that combines Listener and CompatCallback and adds no members.
 */
package unnamed;

@Deprecated
public interface CompatListenerContract extends Listener, CompatCallback {
}
