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

/**
 * Abstract binding of fragment_delivery_map (impl: DeliveryMapBindingImpl): the relay list under
 * the map, the address card and the toolbar.
 */
public abstract class DeliveryMapBinding extends ViewDataBinding {
    @NonNull public final AppBarLayout appBar;
    @NonNull public final CoordinatorLayout coordinator;
    @NonNull public final RecyclerView relayList;
    @NonNull public final ButtonCardBinding mapAddressContainer;
    @NonNull public final CircularProgressIndicator progressView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView titleText;

    protected DeliveryMapBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar, CoordinatorLayout coordinator, RecyclerView relayList,
            ButtonCardBinding mapAddressContainer, CircularProgressIndicator progressView, Toolbar toolbar,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.relayList = relayList;
        this.mapAddressContainer = mapAddressContainer;
        this.progressView = progressView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @NonNull
    public static DeliveryMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_map, root, attachToRoot);
    }
}
