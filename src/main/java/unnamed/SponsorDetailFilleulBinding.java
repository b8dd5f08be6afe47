package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class SponsorDetailFilleulBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView brandName;

  @NonNull
  public final android.widget.CheckBox checkbox;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mailName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView name;

  protected SponsorDetailFilleulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView brandName,
      android.widget.CheckBox checkbox,
      androidx.appcompat.widget.AppCompatTextView mailName,
      androidx.appcompat.widget.AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandName = brandName;
    this.checkbox = checkbox;
    this.mailName = mailName;
    this.name = name;
  }

  @NonNull
  public static SponsorDetailFilleulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorDetailFilleulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SponsorDetailFilleulBinding>inflateInternal(inflater, R.layout.sponsor_detail_filleul, root, attachToRoot, component);
  }

  @NonNull
  public static SponsorDetailFilleulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorDetailFilleulBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SponsorDetailFilleulBinding>inflateInternal(inflater, R.layout.sponsor_detail_filleul, null, false, component);
  }

  public static SponsorDetailFilleulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SponsorDetailFilleulBinding bind(@NonNull View view, @Nullable Object component) {
    return (SponsorDetailFilleulBinding)bind(component, view, R.layout.sponsor_detail_filleul);
  }
}
