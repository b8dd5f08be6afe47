/*
 * Picks a channel implementation from a capacity code: 0 gives a zero-capacity channel, -1 a
 * latest-value channel, Integer.MAX_VALUE an unlimited one, and -2 a bounded channel of the
 * default capacity. Any other value gives a bounded channel of that size. Bounded channels suspend
 * senders when full.
 */
package unnamed;

import java.util.Objects;

import kotlin.DeprecationLevel;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelFactory {
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.4.0, binary compatibility with earlier versions")
    public static final CoroutineChannel createChannel(int capacity) {
        CoroutineChannel channel;
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity == 0) {
                    channel = new ZeroCapacityChannel(null);
                }
                else if (capacity != Integer.MAX_VALUE) {
                    channel = new BoundedChannel(capacity, BufferOverflow.SUSPEND, null);
                }
                else {
                    channel = new UnlimitedChannel(null);
                }
            } else {
                channel = new LatestValueChannel(null);
            }
        } else {
            // The size comes from the static DEFAULT_CAPACITY; the factory instance is only
            // checked for null.
            Objects.requireNonNull(CoroutineChannel.factory);
            channel = new BoundedChannel(CoroutineChannel.Factory.DEFAULT_CAPACITY, BufferOverflow.SUSPEND, null);
        }
        return channel;
    }
}
