/*
 * Subclass of BaseAdapter2 that always passes null to the superclass constructor.
 */
package unnamed;

public class BaseAdapterImpl extends BaseAdapter2 {

    protected BaseAdapterImpl() {
        super(null);
    }
}
