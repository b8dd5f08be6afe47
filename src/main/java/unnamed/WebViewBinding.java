/*
 * Concrete WebviewInfinityBinding for a toolbar, button, web view and progress indicator.
 * mapBindings fills a 5-slot array, the private constructor casts the slots into the base class,
 * and one flag value tracks whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;
import com.zalvirex.showroom.widget.CustomWebView;

public class WebViewBinding extends WebviewInfinityBinding
{
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        // Slots 1 to 4 are filled by view id, and slot 0 is the root coordinator. The button id
        // comes from a different R class than the others.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(com.facebook.login.R.id.button, 2);
        viewsWithIds.put(R.id.webview, 3);
        viewsWithIds.put(R.id.progressBar, 4);
    }

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, 
                (MaterialButton) bindings[2], 
                (CoordinatorLayout) bindings[0], 
                (CircularProgressIndicator) bindings[4], 
                (Toolbar) bindings[1], 
                (CustomWebView) bindings[3]
        );
        // All bits stay set until invalidateAll below resets them to 1.
        this.dirtyFlags = -1L;
        this.coordinator.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions and no included bindings, executing only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value this binding uses.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and every change is refused.
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable id as handled; the value is not stored.
        switch (variableId) {
            default: {
                return true;
            }
        }
    }
}
