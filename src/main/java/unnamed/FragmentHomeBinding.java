package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvirex.showroom.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabsBinding2 tabs;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ContentHomeErrorBinding contentHomeError;

  @NonNull
  public final ContentSkeletonBinding contentSkeleton;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.ImageView toolbarLogo;

  @NonNull
  public final ToolbarSearchBinding toolbarSearch;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabsBinding2 tabs,
      @NonNull ViewPager2 viewPager, @NonNull ContentHomeErrorBinding contentHomeError,
      @NonNull ContentSkeletonBinding contentSkeleton, @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull android.widget.ImageView toolbarLogo, @NonNull ToolbarSearchBinding toolbarSearch,
      @NonNull android.widget.TextView toolbarTitle) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabs = tabs;
    this.viewPager = viewPager;
    this.contentHomeError = contentHomeError;
    this.contentSkeleton = contentSkeleton;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
    this.toolbarSearch = toolbarSearch;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tabs;
      View tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      TabsBinding2 binding_tabs = TabsBinding2.bind(tabs);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, swipeRefreshLayout, binding_tabs,
          viewPager, ContentHomeErrorBinding.bind(rootView.findViewById(R.id.contentHomeError)),
          ContentSkeletonBinding.bind(rootView.findViewById(R.id.contentSkeleton)),
          rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.toolbarLogo),
          ToolbarSearchBinding.bind(rootView.findViewById(R.id.toolbarSearch)),
          rootView.findViewById(R.id.toolbarTitle));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
