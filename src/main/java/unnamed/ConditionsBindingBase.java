package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class ConditionsBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView combinable;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView conditions;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout header;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView limit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView minNumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView minPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView noCondition;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nonCombinable;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView price;

  @NonNull
  public final com.google.android.material.radiobutton.MaterialRadioButton radiobutton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  protected ConditionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView combinable,
      androidx.appcompat.widget.AppCompatImageView conditions,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
      androidx.constraintlayout.widget.ConstraintLayout header,
      androidx.appcompat.widget.AppCompatTextView limit,
      androidx.appcompat.widget.AppCompatTextView minNumber,
      androidx.appcompat.widget.AppCompatTextView minPrice,
      androidx.appcompat.widget.AppCompatTextView noCondition,
      androidx.appcompat.widget.AppCompatTextView nonCombinable,
      androidx.appcompat.widget.AppCompatTextView price,
      com.google.android.material.radiobutton.MaterialRadioButton radiobutton,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.combinable = combinable;
    this.conditions = conditions;
    this.constraintLayout = constraintLayout;
    this.header = header;
    this.limit = limit;
    this.minNumber = minNumber;
    this.minPrice = minPrice;
    this.noCondition = noCondition;
    this.nonCombinable = nonCombinable;
    this.price = price;
    this.radiobutton = radiobutton;
    this.title = title;
  }

  @NonNull
  public static ConditionsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConditionsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConditionsBindingBase>inflateInternal(inflater, R.layout.item_advantage_list, root, attachToRoot, component);
  }

  @NonNull
  public static ConditionsBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConditionsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ConditionsBindingBase>inflateInternal(inflater, R.layout.item_advantage_list, null, false, component);
  }

  public static ConditionsBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConditionsBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (ConditionsBindingBase)bind(component, view, R.layout.item_advantage_list);
  }
}
