package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zalvirex.showroom.R;

/**
 * Binding of fragment_filters, the filter drawer's start screen: the applied filters, the facets,
 * the reset and submit buttons and the loading overlay.
 */
public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final Toolbar toolbar;
  @NonNull public final RecyclerView filtersList;
  @NonNull public final RecyclerView facetsList;
  @NonNull public final MaterialButton buttonReset;
  @NonNull public final MaterialButton buttonSubmit;
  @NonNull public final FrameLayout loadingLayout;

  private FragmentFiltersBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    filtersList = rootView.findViewById(R.id.filtersList);
    facetsList = rootView.findViewById(R.id.facetsList);
    buttonReset = rootView.findViewById(R.id.buttonReset);
    buttonSubmit = rootView.findViewById(R.id.buttonSubmit);
    loadingLayout = rootView.findViewById(R.id.loadingLayout);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return new FragmentFiltersBinding((FrameLayout) inflater.inflate(R.layout.fragment_filters, parent, attachToParent));
  }
}
