/*
 * Deprecated callback for player events and player state changes.
 */
package unnamed;

@Deprecated
public interface PlayerListener {
    void onEventsChanged(PlayerEvent playerEvent);

    void onPlayerStateChanged(int i, boolean z);
}
