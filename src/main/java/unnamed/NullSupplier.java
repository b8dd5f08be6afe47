/*
 * Provider5 whose get never returns; throw null raises a NullPointerException.
 */
package unnamed;

public final class NullSupplier implements Provider5 {

    @Override
    public final Object get() {
        throw null;
    }
}
