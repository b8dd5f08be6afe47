package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalvirex.showroom.R;

public class SaleBandeauBinding extends StoryItemBindingBase  {

    /**
     * Maps layout ids to slots 1 to 7 of the bindings array; slot 0 is the root layout.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.background, 1);
        viewIdMap.put(R.id.storyButton, 2);
        viewIdMap.put(R.id.icon_left, 3);
        viewIdMap.put(R.id.brand, 4);
        viewIdMap.put(R.id.icon_right, 5);
        viewIdMap.put(R.id.storyGroup, 6);
        viewIdMap.put(R.id.podiumGroup, 7);
    }

    public SaleBandeauBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest slot, 7, plus one, so the array covers every mapped view and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    private SaleBandeauBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.cybevel.holo2.exposed.HoloView) bindings[4]
            , (com.cybevel.holo2.exposed.HoloView) bindings[3]
            , (com.cybevel.holo2.exposed.HoloView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            );
        // rootLayout is bindings[0]; its tag is cleared before setRootTag claims the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 exists; any nonzero value means a pass is pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so a pass only clears the flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
