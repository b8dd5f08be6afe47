package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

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
    public final ContentStateView stateView;

    @NonNull
    public final Toolbar toolbar;

    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinator, CircularProgressIndicator progress, RecyclerView list, ContentStateView stateView, Toolbar toolbar, TextView toolbarTitle) {
        // The superclass must be set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.progress = progress;
        this.list = list;
        this.stateView = stateView;
        this.toolbar = toolbar;
    }
}
