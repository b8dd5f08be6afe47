/*
 * Callback contract for changes in a group of adapter items: insertions, removals and moves by
 * position, changes with or without a payload, and a selection, each naming the group affected.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface AdapterObserver {
    void onInserted(@NonNull ViewHolderRef group, int positionStart, int itemCount);

    void onRemoved(@NonNull ViewHolderRef group, int positionStart, int itemCount);

    void onMoved(@NonNull ViewHolderRef group, int fromPosition, int toPosition);

    void onChanged(@NonNull ViewHolderRef group, int position, Object payload);

    void onChangedWithPayload(@NonNull ViewHolderRef group, int positionStart, int itemCount, Object payload);

    void onItemSelected(@NonNull ViewHolderRef group, int position);
}
