/*
 * Data-binding holder for a list row with title, subtitle and value texts, a switch and a nested
 * RecyclerView, plus a bindable ConsentItemModel. The constructor stores the views and passes root
 * and localFieldCount to ViewDataBinding. setItem is abstract, so a concrete binding must
 * implement it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ListItemBinding extends ViewDataBinding {
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final AppCompatTextView titleView;
   @NonNull
   public final AppCompatTextView subtitleView;
   @NonNull
   public final AppCompatTextView valueView;
   @NonNull
   public final SwitchMaterial switchView;
   @Bindable
   public ConsentItemModel item;
   public static final int layoutId;

   public ListItemBinding(Object component, View root, int localFieldCount, Barrier barrier, RecyclerView recyclerView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView valueView, SwitchMaterial switchView) {
      super(component, root, localFieldCount);
      this.recyclerView = recyclerView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.valueView = valueView;
      this.switchView = switchView;
   }

   public abstract void setItem(@Nullable ConsentItemModel item);

   static {
      layoutId = 0;
   }
}
