package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cybevel.core.exposed.models.MPCartAdvantageSale;
import com.zalvirex.showroom.R;

// Base of SaleSelectorBinding (item_mp_chooser_advantage): one sale of the advantage chooser sheet.
public abstract class SaleSelectorBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView saleSelector;

  @Nullable
  protected MPCartAdvantageSale mSaleLabel;

  protected SaleSelectorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView labelView,
      androidx.appcompat.widget.AppCompatImageView saleSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.saleSelector = saleSelector;
  }

  public abstract void setSaleLabel(@Nullable MPCartAdvantageSale saleLabel);

  @NonNull
  public static SaleSelectorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SaleSelectorBindingBase>inflateInternal(inflater, R.layout.item_mp_chooser_advantage, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
