package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

public abstract class FragmentMpDeliveryRelaysBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton helpButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.google.android.material.button.MaterialButton validButton;

  protected FragmentMpDeliveryRelaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton helpButton,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.appcompat.widget.AppCompatTextView title,
      androidx.appcompat.widget.Toolbar toolbar,
      com.google.android.material.button.MaterialButton validButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpButton = helpButton;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.validButton = validButton;
  }

  @NonNull
  public static FragmentMpDeliveryRelaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMpDeliveryRelaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMpDeliveryRelaysBinding>inflateInternal(inflater, R.layout.fragment_mp_delivery_relays, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMpDeliveryRelaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMpDeliveryRelaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMpDeliveryRelaysBinding>inflateInternal(inflater, R.layout.fragment_mp_delivery_relays, null, false, component);
  }

  public static FragmentMpDeliveryRelaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMpDeliveryRelaysBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMpDeliveryRelaysBinding)bind(component, view, R.layout.fragment_mp_delivery_relays);
  }
}
