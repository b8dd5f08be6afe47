/*
 * Binds a layout with a title and a content text view that has nothing to observe. The constructor
 * finds both views by id and passes them to the base class. executeBindings only clears the dirty
 * flag, so the flag methods just record whether a rebind was requested, and setVariable ignores
 * its value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zalvirex.showroom.R;

public class AdvantageConditionBinding
        extends AdvantageConditionBaseBinding {

    /**
     * Maps the title id to slot 1 and the content id to slot 2 of the three-slot array that
     * mapBindings returns; slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray TEXT_IDS;

    static {
        TEXT_IDS = new SparseIntArray();
        TEXT_IDS.put(R.id.advantage_condition_title, 1);
        TEXT_IDS.put(R.id.advantage_condition_content, 2);
    }

    // Dirty flag
    public long mDirtyFlags = -1L;

    public AdvantageConditionBinding(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(bindingComponent, root, mapBindings(
                bindingComponent,
                root,
                3,
                null,
                TEXT_IDS
        ));
    }

    private AdvantageConditionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (content) is passed before slot 1 (title); 0 is the local field count, matching
        // an onFieldChange that handles nothing.
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[2],
                (TextView) bindings[1]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending, and 1 is the only bit this class sets.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
                                 final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object obj) {
        return true;
    }
}
