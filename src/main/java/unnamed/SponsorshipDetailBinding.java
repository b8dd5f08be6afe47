package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvirex.showroom.R;

/**
 * Base binding of fragment_sponsor_detail (the sponsorship detail list); SponsorsActivityBinding
 * implements it.
 */
public abstract class SponsorshipDetailBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView sponsorsRv;

  @NonNull
  public final Toolbar toolbar;

  protected SponsorshipDetailBinding(Object bindingComponent, View root, int localFieldCount,
      CoordinatorLayout coordinatorLayout, RecyclerView sponsorsRv, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.sponsorsRv = sponsorsRv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SponsorshipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_sponsor_detail, root, attachToRoot);
  }

  @NonNull
  public static SponsorshipDetailBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
