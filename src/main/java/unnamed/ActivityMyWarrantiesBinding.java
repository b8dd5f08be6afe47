package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class ActivityMyWarrantiesBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView durationLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView durationText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView endDateText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView expiredDescription;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout expiredLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView expiredTitle;

  @NonNull
  public final android.widget.LinearLayout linkMore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView perimeterText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView typeText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout validLayout;

  @NonNull
  public final android.webkit.WebView warrantyWebview;

  protected ActivityMyWarrantiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton actionButton,
      androidx.appcompat.widget.AppCompatTextView durationLabel,
      androidx.appcompat.widget.AppCompatTextView durationText,
      androidx.appcompat.widget.AppCompatTextView endDateText,
      androidx.appcompat.widget.AppCompatTextView expiredDescription,
      androidx.constraintlayout.widget.ConstraintLayout expiredLayout,
      androidx.appcompat.widget.AppCompatTextView expiredTitle,
      android.widget.LinearLayout linkMore,
      androidx.appcompat.widget.AppCompatTextView perimeterText,
      androidx.appcompat.widget.Toolbar toolbar,
      androidx.appcompat.widget.AppCompatTextView typeText,
      androidx.constraintlayout.widget.ConstraintLayout validLayout,
      android.webkit.WebView warrantyWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.durationLabel = durationLabel;
    this.durationText = durationText;
    this.endDateText = endDateText;
    this.expiredDescription = expiredDescription;
    this.expiredLayout = expiredLayout;
    this.expiredTitle = expiredTitle;
    this.linkMore = linkMore;
    this.perimeterText = perimeterText;
    this.toolbar = toolbar;
    this.typeText = typeText;
    this.validLayout = validLayout;
    this.warrantyWebview = warrantyWebview;
  }

  @NonNull
  public static ActivityMyWarrantiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWarrantiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWarrantiesBinding>inflateInternal(inflater, R.layout.activity_my_warranties, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWarrantiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWarrantiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWarrantiesBinding>inflateInternal(inflater, R.layout.activity_my_warranties, null, false, component);
  }

  public static ActivityMyWarrantiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWarrantiesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyWarrantiesBinding)bind(component, view, R.layout.activity_my_warranties);
  }
}
