package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views of the rating screen. Only four of the seven views passed to the constructor are
 * kept as fields.
 */
public final class FragmentRatingBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * appBarLayout, coordinator and toolbarTitle are accepted but never stored, so this binding
     * cannot reach them.
     */
    public FragmentRatingBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
        @NonNull CoordinatorLayout coordinator, @NonNull CircularProgressIndicator progressBar,
        @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
        @NonNull AppCompatTextView toolbarTitle) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
