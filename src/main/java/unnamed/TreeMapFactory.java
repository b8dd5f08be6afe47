package unnamed;

import java.util.TreeMap;

/**
 * The type Tree map factory.
 */
public class TreeMapFactory
        implements ValueSupplier<Object> {
    /**
     * The argument is ignored. Each create returns a new, empty TreeMap.
     */
    public TreeMapFactory(final ContextHolder constructor) {
    }

    @Override
    public Object create() {
        return new TreeMap<Object, Object>();
    }
}
