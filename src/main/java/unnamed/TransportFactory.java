package unnamed;

/**
 * Has one abstract method, so a lambda can implement it.
 */
public interface TransportFactory {

    /**
     * Creates a delivery backend.
     */
    DeliveryBackend create(com.google.android.datatransport.runtime.backends.c backendRegistry);
}
