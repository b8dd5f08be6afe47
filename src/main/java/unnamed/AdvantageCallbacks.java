/*
 * Receives notices of changes at a list position, with or without a new advantage, and of an
 * advantage applied by its id.
 */
package unnamed;

public interface AdvantageCallbacks {
    void onItemChanged(int position);
    void onAdvantageChanged(int position, AdvantageViewModel advantage);

    void onAdvantageApplied(long id);
}
