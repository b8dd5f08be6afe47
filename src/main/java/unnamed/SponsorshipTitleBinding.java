package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class SponsorshipTitleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView gainNumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView information2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  protected SponsorshipTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView gainNumber,
      androidx.appcompat.widget.AppCompatTextView information2,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gainNumber = gainNumber;
    this.information2 = information2;
    this.title = title;
  }

  @NonNull
  public static SponsorshipTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorshipTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SponsorshipTitleBinding>inflateInternal(inflater, R.layout.sponsor_detail_title, root, attachToRoot, component);
  }

  @NonNull
  public static SponsorshipTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorshipTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SponsorshipTitleBinding>inflateInternal(inflater, R.layout.sponsor_detail_title, null, false, component);
  }

  public static SponsorshipTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SponsorshipTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (SponsorshipTitleBinding)bind(component, view, R.layout.sponsor_detail_title);
  }
}
