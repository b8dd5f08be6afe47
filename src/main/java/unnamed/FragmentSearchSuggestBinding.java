package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.R;

/**
 * Binding of fragment_search_suggest: the search field in the toolbar with its erase and voice
 * buttons, the suggestions list and the progress indicator.
 */
public final class FragmentSearchSuggestBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout coordinatorLayout;
  @NonNull public final Toolbar toolbar;
  @NonNull public final AppCompatEditText toolbarSearch;
  @NonNull public final AppCompatImageView toolbarErase;
  @NonNull public final AppCompatImageView toolbarTts;
  @NonNull public final RecyclerView searchSuggestList;
  @NonNull public final CircularProgressIndicator progressBar;

  private FragmentSearchSuggestBinding(@NonNull CoordinatorLayout rootView) {
    coordinatorLayout = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    toolbarSearch = rootView.findViewById(R.id.toolbarSearch);
    toolbarErase = rootView.findViewById(R.id.toolbarErase);
    toolbarTts = rootView.findViewById(R.id.toolbarTts);
    searchSuggestList = rootView.findViewById(R.id.searchSuggestList);
    progressBar = rootView.findViewById(R.id.progressBar);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return coordinatorLayout;
  }

  @NonNull
  public static FragmentSearchSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    CoordinatorLayout root = (CoordinatorLayout) inflater.inflate(R.layout.fragment_search_suggest, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FragmentSearchSuggestBinding(root);
  }
}
