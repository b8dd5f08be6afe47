/*
 * Immutable InstanceIdResult holding an id and a label. getToken returns the label and getId
 * returns the id.
 */
package unnamed;

import com.google.firebase.iid.InstanceIdResult;

public final class IdLabelPair implements InstanceIdResult {
    public final String label;
    public final String id;

    public IdLabelPair(String id, String label) {
        super();
        this.id = id;
        this.label = label;
    }

    @Override
    public final String getToken() {
        return this.label;
    }

    @Override
    public final String getId() {
        return this.id;
    }
}
