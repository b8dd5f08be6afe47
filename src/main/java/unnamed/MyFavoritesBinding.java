/*
 * Abstract data-binding class for the fragment_my_favorites layout that keeps the tab strip,
 * toolbar and pager views. Each inflate overload ends in inflateInternal with that layout id, and
 * each bind overload ends in ViewDataBinding's static bind; the default component from
 * DataBindingUtil is used when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zalvirex.showroom.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MyFavoritesBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * @param dataBindingComponent The data binding component.
     * @param view                 The root view.
     * @param localFieldCount      The number of internal fields for data binding.
     * @param mAppBar              The `mAppBar` view.
     * @param mViewPager           The `mViewPager` view.
     * @param mTabs                The `mTabs` view.
     * @param mToolbar             The `mToolbar` view.
     * @param mToolbarTitle        The `mToolbarTitle` view.
     */
    public MyFavoritesBinding(Object dataBindingComponent, View view, int localFieldCount, AppBarLayout mAppBar, ViewPager mViewPager, TabLayout mTabs, Toolbar mToolbar, TextView mToolbarTitle) {
        // The base constructor receives the component, root and local field count; three of the
        // views are kept in final fields.
        super(dataBindingComponent, view, localFieldCount);

        this.tabLayout = mTabs;
        this.toolbar = mToolbar;
        this.viewPager = mViewPager;
    }

    /**
     * Always 0, assigned once in the static block.
     */
    public static final int emptyFlags;

    static {
        emptyFlags = 0;
    }

  @NonNull
  public static MyFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyFavoritesBinding>inflateInternal(inflater, R.layout.fragment_my_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static MyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent layout params are not applied and the view is left
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MyFavoritesBinding>inflateInternal(inflater, R.layout.fragment_my_favorites, null, false, component);
  }

  public static MyFavoritesBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from fragment_my_favorites.
    return (MyFavoritesBinding)bind(component, view, R.layout.fragment_my_favorites);
  }
}
