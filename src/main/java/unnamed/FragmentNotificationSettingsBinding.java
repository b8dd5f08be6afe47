package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/** View binding of fragment_notification_settings. */
public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final View progress;
  @NonNull
  public final RecyclerView recyclerview;

  private FragmentNotificationSettingsBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.progress = rootView.findViewById(R.id.progress);
    this.recyclerview = rootView.findViewById(R.id.recyclerview);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return new FragmentNotificationSettingsBinding(
        inflater.inflate(R.layout.fragment_notification_settings, parent, attachToParent));
  }
}
