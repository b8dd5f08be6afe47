package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Exposes only the TabLayout. No bindable variables are declared at this level.
 */
public abstract class TabsBinding2 extends ViewDataBinding {

    public static final int layoutId = 0;

    @NonNull
    public final TabLayout tabs;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields.
     */
    public TabsBinding2(Object bindingComponent, View root, int localFieldCount, TabLayout tabs)
    {
        super(bindingComponent, root, localFieldCount);

        this.tabs = tabs;
    }

}
