/*
 * Holds the views of the fragment_universes layout as final fields that the constructor sets once:
 * the app bar, coordinator, progress indicator, list, included search bar binding, state view and
 * toolbar. The static inflate and bind methods both resolve against that same layout id with the
 * default binding component and return the result as this abstract type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;

public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final CircularProgressIndicator progress;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SearchBarCategoriesBinding searchBarCategories;

    @NonNull
    public final ContentStateView stateView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The first three arguments go to ViewDataBinding, and each view argument that has a field of
     * the same name is stored in it.
     */
    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinator, CircularProgressIndicator progress, RecyclerView list, SearchBarCategoriesBinding searchBarCategories, ContentStateView stateView, Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.progress = progress;
        this.list = list;
        this.searchBarCategories = searchBarCategories;
        this.stateView = stateView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Inflates fragment_universes into root, attaching it only when attachToRoot is true, and
      // returns the binding created for that layout.
      return ViewDataBinding.<ContentBinding>inflateInternal(inflater, R.layout.fragment_universes, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContentBinding bind(@NonNull View view) {
      // The view must be the root of a fragment_universes layout, and the generic bind result is
      // cast to this type.
      return (ContentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_universes);
    }
}
