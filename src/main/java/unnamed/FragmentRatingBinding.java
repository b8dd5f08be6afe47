/*
 * Binds the rating screen layout. inflate builds the view tree from R.layout.fragment_rating and
 * passes its root to bind. bind looks up each required child by id and stops at the first one that
 * is missing. The root itself serves as the coordinator layout, and every lookup must succeed
 * before the binding object is built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;

/**
 * Holds the views of the rating screen. Five of the seven views passed to the constructor are
 * kept as fields.
 */
public final class FragmentRatingBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final RecyclerView ratingDetailRecyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * appBarLayout and toolbarTitle are accepted but never stored, so this binding cannot reach
     * them.
     */
    public FragmentRatingBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
        @NonNull CoordinatorLayout coordinator, @NonNull CircularProgressIndicator progressBar,
        @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
        @NonNull AppCompatTextView toolbarTitle) {
        this.rootView = rootView;
        // When the binding is created through bind, this is the same object as rootView.
        this.coordinatorLayout = coordinator;
        this.progressBar = progressBar;
        this.ratingDetailRecyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards means the result is
        // always the layout's own root, which bind casts to CoordinatorLayout. parent must be
        // non-null when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRatingBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still set to the view that was
        // missing, so the error below can name it.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            // The root is cast, not looked up. A root that is not a CoordinatorLayout throws
            // ClassCastException here.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.ratingDetailRecyclerView;
            RecyclerView ratingDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (ratingDetailRecyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // toolbarTitle is required even though the binding does not store it, so a layout
            // without it still fails.
            id = R.id.toolbarTitle;
            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }
            return new FragmentRatingBinding((CoordinatorLayout) rootView, appBarLayout,
                coordinatorLayout, progressBar, ratingDetailRecyclerView, toolbar, toolbarTitle);
        }
        // This point is reached only by a break. For example, if R.id.progressBar is absent, id
        // still holds that value and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
