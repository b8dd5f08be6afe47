/*
 * Abstract data binding for the item_delivery_tab layout. It holds an icon view, a title view and
 * a subtitle view, plus a bindable Boolean flag and DeliveryHelpMode info set through abstract
 * setters. The single inflate method inflates that layout through ViewDataBinding with the default
 * binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE;
  @NonNull
  public final AppCompatImageView iconView;
  @Bindable
  public Boolean mFlag;
  @Bindable
  public DeliveryHelpMode mInfo;
  @NonNull
  public final AppCompatTextView subtitleView;
  @NonNull
  public final AppCompatTextView titleView;
  
  static
  {
    DEFAULT_VALUE = 0;
  }
  
  /**
   * Views arrive in the order icon, title, subtitle and are stored unchanged.
   */
  public StatusBinding(Object paramObject, View paramView, int paramInt, AppCompatImageView paramAppCompatImageView, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2)
  {
    super(paramObject, paramView, paramInt);
    this.iconView = paramAppCompatImageView;
    this.titleView = paramAppCompatTextView1;
    this.subtitleView = paramAppCompatTextView2;
  }
  
  public abstract void setFlag(@Nullable Boolean paramBoolean);
  
  public abstract void setInfo(@Nullable DeliveryHelpMode paramDeliveryHelpMode);

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<StatusBinding>inflateInternal(inflater, com.zalvirex.showroom.R.layout.item_delivery_tab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
