package unnamed;

/**
 * Sets the injected members of an already built instance.
 */
public interface Helper<T> {
    void injectMembers(T instance);
}
