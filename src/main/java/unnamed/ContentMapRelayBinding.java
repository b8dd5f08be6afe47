/*
 * Binds a layout with no variables of its own whose LinearLayout holds two included layouts, with
 * their bindings as headerLayout and footerLayout. The class mostly forwards lifecycle owner,
 * invalidation, pending checks and execution to those two children. The children are watched as
 * local fields 0 and 1. A whole change reported by either one sets dirty bit 0x1 or 0x2, and
 * invalidateAll sets 0x4.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalvirex.showroom.R;

public class ContentMapRelayBinding extends MapRelayBinding  {

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = -1;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, LinearLayout 1, the includes 2 and 3, and the two id-only views 4 and
        // 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both layouts are included inside slot 1; the names, indexes 2 and 3, and layout ids pair
        // up by position.
        sIncludes.setIncludes(1, 
            new String[] {"content_map_relay_info", "content_map_relay_hour"},
            new int[] {2, 3},
            new int[] {R.layout.content_map_relay_info,
                R.layout.content_map_relay_hour});
        // Views that have ids but no expressions still get slots, 4 and 5, so the constructor can
        // pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapSeparator, 4);
        sViewsWithIds.put(R.id.mapRelayHoursClose, 5);
    }

    public ContentMapRelayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentMapRelayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 lets the two included bindings be watched as fields 0 and 1.
        super(bindingComponent, root, 2
            , (RelayInfoBinding) bindings[3]
            , (MapRelayView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (View) bindings[4]
            );
        // Registers each include as a child of this binding.
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.footerLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full refresh reaches their views and not only
        // this binding's flags.
        footerLayout.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or either child has any.
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so every id is ignored and true is still returned.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the MapRelayView include and field 1 is the RelayInfoBinding; other ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContainingBinding1((MapRelayView) object, fieldId);
            case 1 :
                return onChangeContainingBinding((RelayInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainingBinding(RelayInfoBinding ContainingBinding, int fieldId) {
        // Only fieldId 0 marks this binding dirty; other ids return false and leave the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainingBinding1(MapRelayView ContainingBinding1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions of its own, this binding only clears its flags; the set bits
            // merely cause this pass to run.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings as part of this pass.
        executeBindingsOn(footerLayout);
        executeBindingsOn(headerLayout);
    }

    /**
     * Sets the lifecycle owner that watches LiveData expressions.
     *
     * @param lifecycleOwner The LifecycleOwner to use.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData in the included layouts is observed with the same
        // owner.
        footerLayout.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }
}
