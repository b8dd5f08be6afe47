package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;
import com.cybevel.holo2.exposed.HoloView;

/** View binding of item_notification_section: one section of the notification settings. */
public final class SectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final HoloView picto;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final RecyclerView itemsList;
  @NonNull
  public final RecyclerView buttonsList;

  private SectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.picto = rootView.findViewById(R.id.picto);
    this.title = rootView.findViewById(R.id.title);
    this.subtitle = rootView.findViewById(R.id.subtitle);
    this.itemsList = rootView.findViewById(R.id.itemsList);
    this.buttonsList = rootView.findViewById(R.id.buttonsList);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return new SectionBinding(inflater.inflate(R.layout.item_notification_section, parent, attachToParent));
  }
}
