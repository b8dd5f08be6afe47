/*
 * Binding for a rating layout with a divider, a rating bar and a review link; it has no variables,
 * so a binding pass only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;
import com.cybevel.omega.exposed.UnderlinedTextView;

public class ReviewRatingBinding extends ProductRatingBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Maps view ids to slots in the bindings array; slot 0 is the root layout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.divider, 1);
        viewIdMap.put(R.id.reviewRatingBar, 2);
        viewIdMap.put(R.id.reviewLink, 3);
    }
    public long dirtyFlags = -1L;

    public ReviewRatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ReviewRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow viewIdMap: 1 is the divider, 3 the review link and 2 the rating bar; the
        // root's tag is cleared.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (UnderlinedTextView) bindings[3]
                , (AppCompatRatingBar) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a binding pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
