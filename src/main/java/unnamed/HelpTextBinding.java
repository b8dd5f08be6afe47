/*
 * Binds the single help text view in a LinearLayout-rooted layout. mapBindings fills a two-slot
 * array, with the root at 0 and the help text at 1 as listed in sViewsWithIds, and the constructor
 * passes that array on to the superclass. One dirty-flag word under this object's lock tracks
 * pending work: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.zalvirex.showroom.R;

public class HelpTextBinding extends ItemTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_help, 1);
    }

    /**
     * -1 sets every bit, so a fresh binding reports pending work until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public HelpTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 2 slots: the root layout plus the one view in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HelpTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Setting the flag under the lock before requestRebind means hasPendingBindings already
        // returns true when the rebind is scheduled.
        requestRebind();    }
}
