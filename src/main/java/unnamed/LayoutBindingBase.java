package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager.widget.ViewPager;
import com.cybevel.omega.exposed.InfoBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class LayoutBindingBase extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout contentAdvantages;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final InfoBanner info;

  @NonNull
  public final ConstraintLayout noAdvantage;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final MaterialButton sponsoredButton;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final Toolbar toolbar;

  protected LayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      ConstraintLayout constraintLayout2,
      ConstraintLayout contentAdvantages,
      AppCompatTextView header,
      InfoBanner info,
      ConstraintLayout noAdvantage,
      ViewPager pager,
      ContentLoadingProgressBar progressBar,
      MaterialButton sponsoredButton,
      TabLayout tabs,
      AppCompatTextView textView7,
      AppCompatTextView textView8,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.constraintLayout2 = constraintLayout2;
    this.contentAdvantages = contentAdvantages;
    this.header = header;
    this.info = info;
    this.noAdvantage = noAdvantage;
    this.pager = pager;
    this.progressBar = progressBar;
    this.sponsoredButton = sponsoredButton;
    this.tabs = tabs;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBindingBase>inflateInternal(inflater, R.layout.fragment_account_advantages, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutBindingBase>inflateInternal(inflater, R.layout.fragment_account_advantages, null, false, component);
  }

  public static LayoutBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBindingBase)bind(component, view, R.layout.fragment_account_advantages);
  }
}
