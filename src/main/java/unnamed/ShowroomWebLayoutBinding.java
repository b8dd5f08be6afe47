/*
 * View binding for a screen whose root is a ConstraintLayout holding an add button, a nested
 * content layout binding, a web view, a circular progress indicator and a recycler view. It only
 * keeps references: each field is the view passed to the constructor, and getRoot returns the
 * ConstraintLayout.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.widget.CustomWebView;

public final class ShowroomWebLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final ContentSkeletonBinding contentLayout;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomWebView webView;

    /**
     * The parameter order puts webView before progressIndicator and recyclerView, unlike the field
     * order, so callers must pass arguments by this signature.
     */
    public ShowroomWebLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton addButton,
                                    @NonNull ContentSkeletonBinding contentLayout, @NonNull CustomWebView webView,
                                    @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.contentLayout = contentLayout;
        this.webView = webView;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
