/*
 * Concrete data binding for a category list item with no variables. Its id table puts the
 * container, title and icon in slots 1 to 3 of the four-element array from mapBindings, with slot
 * 0 being the root LinearLayout. A single dirty flag tracks whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.ui.R;

public class ItemCategoryBinding extends ItemCategoryBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The container id comes from the navigation UI library's R class, while the other two
        // come from the app's own R.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.title, 2);
        sViewsWithIds.put(com.zalvirex.showroom.R.id.item_category_icon, 3);
    }

    public ItemCategoryBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, ItemCategoryBinding.sViewsWithIds));
    }

    private ItemCategoryBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (LinearLayout) bindings[1], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction, because invalidateAll sets the flag, and stays true
            // until executeBindings clears it.
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts every variable id and stores nothing.
        return true;
    }


}
