package unnamed;

import java.util.TreeMap;

/**
 * The type Tree map factory.
 */
public class TreeMapFactory
        implements ValueSupplier<Object> {
    /**
     * The argument is ignored. Each get returns a new, empty TreeMap.
     */
    public TreeMapFactory(final ContextHolder constructor) {
    }

    @Override
    public Object get() {
        return new TreeMap<Object, Object>();
    }
}
