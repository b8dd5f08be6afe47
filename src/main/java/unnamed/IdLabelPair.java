package unnamed;

/**
 * Both values are fixed at construction and accepted as given, null included.
 */
public final class IdLabelPair implements FirebaseTokenResult {
    public final String label;
    public final String id;

    public IdLabelPair(String id, String label) {
        super();
        this.id = id;
        this.label = label;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final String getId() {
        return this.id;
    }
}
