package unnamed;

import android.os.Handler;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Lets listeners be added together with a handler and removed again.
 */
public interface ListenerRegistry {

    @Nullable
    PlaybackSession getCurrentSession();

    /**
     * A listener that can be added to the registry.
     */
    interface Listener {

        /**
         * Holds added listeners together with their handlers.
         */
        final class ListenerSet {

            public final CopyOnWriteArrayList<ListenerHolder> holders = new CopyOnWriteArrayList<>();

            /**
             * Removes the listener and marks its holders as released.
             *
             * @param listener The listener to remove.
             */
            public void removeListener(Listener listener) {
                // The loop walks a snapshot of the list, so removing inside it is allowed and
                // every holder is still visited.
                for (ListenerHolder listenerHolder : holders) {
                    // Matches by identity, not equals; every holder for this listener is removed,
                    // including duplicates.
                    if (listenerHolder.listener == listener) {
                        // Marked before removal so anyone still holding this holder can see it no
                        // longer applies.
                        listenerHolder.released = true;
                        holders.remove(listenerHolder);
                    }
                }
            }

            public static final class ListenerHolder {

                public final Listener listener;
                public final Handler handler;
                public boolean released;

                public ListenerHolder(Handler handler, Listener listener) {
                    this.handler = handler;
                    this.listener = listener;
                }
            }
        }
    }

    /**
     * Adds a listener.
     *
     * @param handler The handler.
     * @param listener The listener.
     */
    void addListener(Handler handler, Listener listener);

    /**
     * Removes a listener.
     *
     * @param listener The listener.
     */
    void removeListener(Listener listener);
}
