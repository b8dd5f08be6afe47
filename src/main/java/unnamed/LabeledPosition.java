/*
 * Immutable list entry pairing a label string with an integer position.
 */
package unnamed;

public final class LabeledPosition implements ListItem {
    public final String label;
    public final int position;

    public LabeledPosition(String label, int position) {
        this.label = label;
        this.position = position;
    }
}
