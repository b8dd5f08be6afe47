/*
 * View binding for a swipe-to-refresh screen that gives callers the root layout, a refresh layout
 * and a button. It is built from views that have already been found, and getRoot returns rootView,
 * which here is a SwipeRefreshLayout just as refreshLayout is.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SwipeRefreshBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshBinding(@NonNull SwipeRefreshLayout rootView,
                                @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatImageView backgroundImage,
                                @NonNull MaterialButton button, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
