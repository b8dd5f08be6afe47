package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;
import com.cybevel.omega.exposed.CartTimeLine;

/**
 * Binding base of fragment_delivery. The phone layout has no timeline, address panel, guideline
 * or address container (null here); the sw600dp layout has them all.
 */
public abstract class FragmentDeliveryBinding extends ViewDataBinding {
    @NonNull public final AppBarLayout appBar;
    @Nullable public final CartTimeLine timeline;
    @Nullable public final LinearLayout addressesLayout;
    @NonNull public final RecyclerView recyclerView;
    @Nullable public final Guideline guideline;
    @Nullable public final ButtonCardBinding binding;
    @NonNull public final ItemDeliveryConfirmBinding footer;
    @NonNull public final FloatingActionButton map;
    @NonNull public final CircularProgressIndicator progress;
    @NonNull public final View shadow;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView title;
    @NonNull public final MaterialButton noDeliveryButton;

    public FragmentDeliveryBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar, CartTimeLine timeline, LinearLayout addressesLayout,
            RecyclerView recyclerView, Guideline guideline, ButtonCardBinding binding,
            ItemDeliveryConfirmBinding footer, FloatingActionButton map,
            CircularProgressIndicator progress, View shadow, Toolbar toolbar, TextView title,
            MaterialButton noDeliveryButton) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.timeline = timeline;
        this.addressesLayout = addressesLayout;
        this.recyclerView = recyclerView;
        this.guideline = guideline;
        this.binding = binding;
        this.footer = footer;
        this.map = map;
        this.progress = progress;
        this.shadow = shadow;
        this.toolbar = toolbar;
        this.title = title;
        this.noDeliveryButton = noDeliveryButton;
    }

    @NonNull
    public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<FragmentDeliveryBinding>inflateInternal(inflater, R.layout.fragment_delivery, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
