/*
 * Concrete binding for a cart screen with a timer toolbar that includes a nested content_mp_cart
 * binding. The constructor maps nine slots, with slot 1 holding the included binding, registers it
 * as contained and marks everything dirty. After that, invalidating, checking pending state,
 * setting the lifecycle owner and executing bindings are each forwarded to the included binding as
 * well.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;

public class ProgressTimerBindingImpl extends MPCartBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 9 matches the slot count given to mapBindings. setIncludes places the
        // content_mp_cart layout, included directly under the root at index 0, into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"content_mp_cart"}
            , new int[] {1}
            , new int[] {R.layout.content_mp_cart});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.timerLayout, 5);
        sViewsWithIds.put(R.id.toolbarTimerIcon, 6);
        sViewsWithIds.put(R.id.toolbar_counter, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    public ProgressTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProgressTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding is observed as local field 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (ContentMpCartBinding) bindings[1]
            , (CircularProgressIndicator) bindings[8]
            , (LinearLayout) bindings[5]
            , (Toolbar) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (LottieAnimationView) bindings[6]
            , (AppCompatTextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.cartContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full invalidate bit; bit 0x1 is kept for changes reported by the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so it also rebinds from scratch.
        cartContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are zero.
        if (cartContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        cartContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBCartContent((ContentMpCartBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBCartContent(ContentMpCartBinding BCartContent, int fieldId) {
        switch (fieldId) {
            // 0: the included binding changed as a whole
            case 0: {
                synchronized(this) {
                        // E.g. a change with localFieldId 0 and fieldId 0 turns the flags from 0
                        // into 0x1 and returns true, so a rebind is requested. Any other fieldId
                        // returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the included binding runs its own pending bindings.
        executeBindingsOn(cartContent);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
