/*
 * Holds a batch of events plus an optional extras byte array as a BackendRequest with value
 * semantics: equality and hashing follow the events' own equals and hashCode and the extras'
 * contents, not array identity.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.BackendRequest;

import java.util.Arrays;

public final class EventsBackendRequest extends BackendRequest {

    public final byte[] extras;
    public final Iterable<EventInternal> events;

    public EventsBackendRequest(Iterable events, byte[] extras, Builder builder) {

        this.events = events;
        this.extras = extras;
    }

    @Override
    public final Iterable<EventInternal> getEvents() {
        return this.events;
    }

    @Override
    @Nullable
    public final byte[] getExtras() {
        return this.extras;
    }

    @Override
    public final boolean equals(Object object) {

        if (object == this) {
            return true;
        }

        if (object instanceof BackendRequest) {

            final BackendRequest request = (BackendRequest) object;

            if (this.events.equals(request.getEvents())) {
                // Reads the field directly when the other side is this class and falls back to
                // getExtras() for any other BackendRequest, so requests of different classes can
                // still compare equal.
                byte[] otherExtras = request instanceof EventsBackendRequest ? ((EventsBackendRequest) request).extras : request.getExtras();

                // Arrays.equals counts two null extras as equal and null against non-null as
                // different.
                if (Arrays.equals(this.extras, otherExtras)) {
                    return true;
                }
            }

            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {

        int e, arrayHashcode;
        int hashcode = this.events.hashCode();

        // The result is (events hash ^ 1000003) * 1000003 ^ extras hash, with int overflow
        // wrapping; an events hash of 0 with null extras gives 1000003 * 1000003 = -721379959.
        e = (hashcode ^ 1000003);

        if (this.extras == null) {
            arrayHashcode = 0;
        } else {
            arrayHashcode = Arrays.hashCode(this.extras);
        }
        hashcode = e * 1000003 ^ arrayHashcode;

        return hashcode;
    }

    @Override
    public final String toString() {

        final StringBuilder stringBuilder = new StringBuilder("BackendRequest{events=");

        stringBuilder.append(this.events);
        stringBuilder.append(", extras=");
        stringBuilder.append(Arrays.toString(this.extras));
        stringBuilder.append("}");

        return stringBuilder.toString();
    }
}
