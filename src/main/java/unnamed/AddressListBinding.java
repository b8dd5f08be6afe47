package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/**
 * The views of fragment_address_list.
 */
public final class AddressListBinding implements ViewBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    @NonNull
    public final android.widget.ProgressBar progress;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView infoBanner;

    @NonNull
    public final android.widget.FrameLayout listContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.button.MaterialButton addButton;

    private AddressListBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.coordinator = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.title = rootView.findViewById(R.id.title);
        this.progress = rootView.findViewById(R.id.progress);
        this.infoBanner = rootView.findViewById(R.id.infoBanner);
        this.listContainer = rootView.findViewById(R.id.listContainer);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.addButton = rootView.findViewById(R.id.addButton);
    }

    @Override
    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressListBinding bind(@NonNull View rootView) {
        return new AddressListBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView);
    }
}
