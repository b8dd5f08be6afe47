package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class BottomSheetScreenshotBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView textView13;

  protected BottomSheetScreenshotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button,
      ConstraintLayout container,
      CircularProgressIndicator progressBar,
      AppCompatTextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.progressBar = progressBar;
    this.textView13 = textView13;
  }

  @NonNull
  public static BottomSheetScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetScreenshotBinding>inflateInternal(inflater, R.layout.bottom_sheet_screenshot, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetScreenshotBinding>inflateInternal(inflater, R.layout.bottom_sheet_screenshot, null, false, component);
  }

  public static BottomSheetScreenshotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetScreenshotBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetScreenshotBinding)bind(component, view, R.layout.bottom_sheet_screenshot);
  }
}
