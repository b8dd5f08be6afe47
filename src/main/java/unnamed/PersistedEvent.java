/*
 * Immutable value pairing a numeric id with a transport context and an event, and rejecting null
 * for either object at construction. equals accepts any PersistedEventBase with the same three
 * values read through its getters, and hashCode mixes the same three values.
 */
package unnamed;

public final class PersistedEvent extends PersistedEventBase {
    
    public final long id;
    public final com.google.android.datatransport.runtime.d transportContext;
    public final com.google.android.datatransport.runtime.c event;
    
    public PersistedEvent(final long id, final com.google.android.datatransport.runtime.d transportContext, final com.google.android.datatransport.runtime.c event) {
        this.id = id;
        // transportContext is checked first, so when both are null the exception message names
        // transportContext.
        if (transportContext != null) {
            this.transportContext = transportContext;
            if (event != null) {
                this.event = event;
                return;
            }
            throw new NullPointerException("Null event");
        }
        throw new NullPointerException("Null transportContext");
    }
    
    @Override
    public com.google.android.datatransport.runtime.c getEvent() {
        return this.event;
    }
    
    @Override
    public long getId() {
        return this.id;
    }
    
    @Override
    public com.google.android.datatransport.runtime.d getTransportContext() {
        return this.transportContext;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedEventBase) {
            final PersistedEventBase other = (PersistedEventBase)o;
            // Compares through the other object's getters, so another PersistedEventBase
            // implementation with equal values counts as equal.
            return this.id == other.getId() && this.transportContext.equals(other.getTransportContext()) && this.event.equals(other.getEvent());
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        final long id = this.id;
        // Folds the 64-bit id into 32 bits by XORing its halves (id 1 stays 1), XORs in a fixed
        // constant, then mixes in each object's hash with multiplier 1000003.
        return (((int)(id ^ id >>> 32) ^ 0xF4243) * 1000003 ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode();
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Yields text of the form PersistedEvent{id=5, transportContext=..., event=...}, using
        // each object's own toString.
        sb.append("PersistedEvent{id=").append(this.id).append(", transportContext=");
        sb.append(this.transportContext).append(", event=");
        sb.append(this.event);
        sb.append("}");
        return sb.toString();
    }
}
